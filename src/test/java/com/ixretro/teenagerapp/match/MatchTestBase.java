package com.ixretro.teenagerapp.match;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.IndexActivity;
import com.ixretro.teenagerapp.activity.LaunchActivity;
import com.ixretro.teenagerapp.activity.pay.PayCenterActivity;
import com.ixretro.teenagerapp.entity.WXPayResultBean;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activity and match screens: the app's start up to the index screen, and lookups and taps by shown text. */
@Config(qualifiers = "w400dp-h1400dp")
abstract class MatchTestBase extends AppTestBase {

    /** LaunchActivity routes to the index screen for the saved role. */
    static IndexActivity startIndex() throws ClassNotFoundException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        Class<? extends IndexActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(IndexActivity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a tab of the index screen (活动 or 赛事) and waits for its first category page to show the row. */
    static View tab(IndexActivity index, String title, Class<? extends Fragment> type, String row) {
        tap(index.findViewById(R.id.tl_main), title);
        View page = fragment(index, type).getView();
        waitText(page, row);
        return page;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        return fragment(a.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T fragment(List<Fragment> list, Class<T> type) {
        for (Fragment f : list) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            if (f.isAdded()) {
                T inner = fragment(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** First shown TextView whose text contains the given text, or null. */
    static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until the text shows, letting the looper's clock run so list rows get laid out. */
    static TextView waitText(View root, String text) {
        waitFor(() -> {
            frames();
            return find(root, text) != null;
        });
        return find(root, text);
    }

    /** Runs the next layout frames (Robolectric's looper clock stands still otherwise). */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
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
            if (p.hasOnClickListeners() || p instanceof android.widget.CompoundButton) {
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

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue("dialog not shown", d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** The one unpaid order the server holds for that kind; checks its students and pay way. */
    Map<String, Object> unpaidOrder(String kind, String studentIds, String payWay) {
        Map<String, Object> order = null;
        for (Map<String, Object> o : server.orders(null, kind)) {
            if (!Boolean.TRUE.equals(o.get("paid"))) {
                order = o;
            }
        }
        assertNotNull("no unpaid " + kind + " order", order);
        assertEquals(studentIds, String.valueOf(order.get("studentIds")));
        assertEquals(payWay, order.get("payWay"));
        return order;
    }

    /**
     * The test pays the order on the server, then WeChat's answer reaches the paying screen as
     * WXPayEntryActivity's EventBus post would deliver it (the SDK can't pay here).
     */
    void payAndReport(Map<String, Object> order, PayCenterActivity screen) {
        assertTrue(server.markPaid(String.valueOf(order.get("id"))));
        WXPayResultBean result = new WXPayResultBean();
        result.resultCode = 0;
        screen.messageEventBus(result);
        settle(200);
    }
}
