package com.ixretro.teenagerapp.shell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.activity.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the shell and home tests share: the app's start and finding a view by its text. */
public final class Ui {
    private Ui() {
    }

    /** Runs LaunchActivity until it routes, and opens the index screen it routes to. */
    public static Activity start() throws ClassNotFoundException {
        drain();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppTestBase.waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Forgets the activities started so far (they are kept app-wide). */
    public static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The activity started last; it must be of this class. */
    public static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName());
        return intent;
    }

    /** The first shown view whose text is the given one. */
    public static View byText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        return v;
    }

    public static void click(View root, String text) {
        tap(byText(root, text));
    }

    /** Taps a view, then lets the main looper run (ButterKnife re-enables clicks through it). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row (list item or clickable parent) that shows this text. */
    public static void clickRow(View root, String text) {
        View v = byText(root, text);
        while (!v.hasOnClickListeners()) {
            ViewParent parent = v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            assertNotNull("nothing to tap at " + text, parent);
            v = (View) parent;
        }
        tap(v);
    }

    /** Clicks the view showing this text in the last shown dialog that has one. */
    public static void clickInDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) {
                tap(v);
                return;
            }
        }
        fail("no dialog shows " + text);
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
