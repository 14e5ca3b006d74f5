package com.ixretro.teenagerapp.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.activity.LaunchActivity;
import com.ixretro.teenagerapp.base.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app on tab 4 (我的) and finds and taps what a user sees (on a tall screen, so lists show whole). */
@Config(qualifiers = "h3000dp")
abstract class MineTestBase extends AppTestBase {

    /** Seed parent 赵刚, whose one child 赵小雨 has an ended activity and match and a match under way. */
    static final String ZHAO = "13800000004";

    protected Activity index;
    protected View mine;

    /** Logs in through the server, starts the app from LaunchActivity and taps the 我的 tab. */
    protected void openMine(String phone) throws Exception {
        login(phone);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        index = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ((OnTabSelectListener) index).onTabSelect(4);
        settle(300);
        while (shadowOf(index).getNextStartedActivity() != null) {
            // drops what the index screen started by itself (permission requests)
        }
        for (Fragment f : ((FragmentActivity) index).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getPackage().getName().endsWith(".fragment.mine")) {
                mine = ((BaseFragment) f).rootView;
            }
        }
        assertNotNull(mine);
    }

    /** Taps a row of 我的 and opens the screen it starts. */
    protected <T extends Activity> T row(int id, Class<T> type) {
        tap(mine.findViewById(id));
        return next(index, type);
    }

    /** Like next(), keeping the controller to take the screen through pause and resume. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps like a user; a list row is tapped once its list has laid it out after the latest data. */
    static void tap(View v) {
        View row = v;
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row != null) {
            View r = row;
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
                return ((RecyclerView) r.getParent()).getChildAdapterPosition(r) != RecyclerView.NO_POSITION;
            });
        }
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every text shows on the screen, and still shows once answers still on their way are in. */
    static void shows(Activity a, String... wanted) {
        shown(a, wanted);
        settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        shown(a, wanted);
    }

    private static void shown(Activity a, String... wanted) {
        try {
            waitFor(() -> {
            String all = allText(a);
            for (String w : wanted) {
                if (!all.contains(w)) {
                    return false;
                }
            }
            return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + allText(a) + " | toast: " + lastToast());
        }
    }

    /** The first shown TextView with exactly this text. */
    static TextView view(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View view(Activity a, String text) {
        View v = view(a.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, v);
        return v;
    }

    /** Taps the text's view. */
    static void tapText(Activity a, String text) {
        tap(view(a, text));
    }

    /** Taps the list row that shows the text. */
    static void tapItem(Activity a, String text) {
        View v = view(a, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(v);
    }
}
