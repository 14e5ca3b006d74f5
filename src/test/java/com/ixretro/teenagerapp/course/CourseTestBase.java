package com.ixretro.teenagerapp.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.IndexActivity;
import com.ixretro.teenagerapp.activity.LaunchActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;



import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course screens: the app's start up to the index screen, course detail by id, and view lookups by text. */
abstract class CourseTestBase extends AppTestBase {

    /** LaunchActivity routes to the index screen for the saved role (as StartApp does). */
    static IndexActivity startIndex() throws ClassNotFoundException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        Class<? extends IndexActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(IndexActivity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the index screen's tab 1 (课程). */
    static void courseTab(IndexActivity index) {
        tap(index.findViewById(R.id.tl_main), "课程");
        waitFor(() -> find(index.getWindow().getDecorView(), "综合") != null);
    }

    /** Opens a course's detail as the course lists do (extra kc_item_id; teachWay 0 = web screen) and waits for it. */
    static Activity detail(String id, boolean web) {
        Intent intent = new Intent().putExtra("kc_item_id", id);
        Activity a = web ? open(KeChengDesWebActivity.class, intent) : open(KeChengDesActivity.class, intent);
        waitFor(() -> find(a.findViewById(R.id.stb_nav), "课程评价") != null);
        settle(300);
        return a;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        return fragment(a.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T fragment(List<Fragment> list, Class<T> type) {
        for (Fragment f : list) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T inner = fragment(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** First shown TextView with exactly the text, else the first whose text contains it, or null. */
    static TextView find(View root, String text) {
        TextView exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    private static TextView find(View root, String text, boolean exact) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView) {
            String t = ((TextView) root).getText().toString();
            if (exact ? t.equals(text) : t.contains(text)) return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text, exact);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view showing the text, as a finger does: the nearest clickable view (or list row) around it. */
    static void tap(View root, String text) {
        TextView t = find(root, text);
        assertNotNull("no view shows " + text, t);
        tap(t);
    }

    static void tap(View v) {
        View child = v;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners() || p instanceof CompoundButton) {
                p.performClick();
                settle(100);
                return;
            }
            if (p instanceof AdapterView && child != p) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(child);
                list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                settle(100);
                return;
            }
            child = p;
        }
        throw new AssertionError("nothing to tap at " + v);
    }

    /** The window of the dialog or popup shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    static String shown(Activity a) {
        return allText(a);
    }

    /** Waits until the screen shows the text; on time-out tells what it shows. */
    static void waitText(Activity a, String text) {
        try {
            waitFor(() -> shown(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not shown: " + shown(a));
        }
    }
}
