package com.ixretro.teenagerapp;

import android.app.Activity;
import android.content.Intent;

import com.ixretro.teenagerapp.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (see README): the stub server on a free port, LaunchActivity in Robolectric, its
 * routing after the delay to the index screen for the saved role, and what that screen shows.
 * Not a test (surefire's default includes skip it); run it with -Dtest=StartApp.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity index = Robolectric.buildActivity(type, intent).setup().get();
        settle(2000);
        System.out.println("Screen: " + index.getClass().getSimpleName());
        for (String text : texts(index.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
