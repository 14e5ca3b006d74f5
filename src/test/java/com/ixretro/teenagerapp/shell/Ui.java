package com.ixretro.teenagerapp.shell;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.activity.LaunchActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the shell and home tests share: the app's start and finding a view by its text. */
public final class Ui {
    private Ui() {
    }

    /** Runs LaunchActivity until it routes, and opens the index screen it routes to. */
    public static Activity start() throws ClassNotFoundException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppTestBase.waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first shown view whose text is the given one. */
    public static View byText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        return v;
    }

    public static void click(View root, String text) {
        byText(root, text).performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
