package com.ixretro.teenagerapp.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.LaunchActivity;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.runtime.Permission;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the account and profile tests share: the app's start, typing, tapping, dialogs, the picture picker. */
public final class Flow {
    private Flow() {
    }

    /** LaunchActivity until it routes, then the index screen it routes to. */
    public static Activity start() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppTestBase.waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits for the screen the given one starts and opens it (as AppTestBase.next); system
     * permission prompts (intents with no component, e.g. the index screen's camera request) are passed over.
     */
    public static <T extends Activity> T go(Activity from, Class<T> type) {
        AppTestBase.waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return i != null;
        });
        return AppTestBase.next(from, type);
    }

    /** Taps the 我的 tab and lets its page load. */
    public static Activity mine(Activity index) {
        tap(((ViewGroup) index.findViewById(R.id.tl_main)).getChildAt(4));
        AppTestBase.settle(800);
        return index;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap as a user makes it: only on a shown, clickable view. */
    public static void tap(View v) {
        assertTrue("not tappable", v.isShown() && v.isClickable());
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps the toast-producing view and waits for the given toast. */
    public static void tapFor(Activity a, int id, String toast) {
        tap(a, id);
        AppTestBase.waitFor(() -> toast.equals(AppTestBase.lastToast()));
    }

    /** The root view of the dialog shown last (popups, the bind dialog). */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue("dialog not showing", d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Waits for a shown dialog with this text (e.g. a list the server's answer fills) and taps the text. */
    public static void tapInDialog(String text) {
        AppTestBase.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && byText(d.getWindow().getDecorView(), text) != null;
        });
        tapText(dialog(), text);
    }

    /** The first shown view with this text under root. */
    public static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    public static void tapText(View root, String text) {
        View v = byText(root, text);
        assertNotNull("nothing shows " + text, v);
        v.performClick();
    }

    /**
     * Taps the view that opens the picture selector (storage granted, as after the prompt). The
     * selector can't pick here: hand an image file to the result callback the app registered with
     * it, as the selector does after picking and compressing. A user takes more than the selector's
     * 800 ms double-tap guard between two picks, hence the pause.
     */
    public static void pickImage(Activity a, int id) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        AppTestBase.settle(900);
        PictureSelectionConfig.listener = null;
        tap(a, id);
        assertNotNull("no picture selector started", PictureSelectionConfig.listener);
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(m)));
        // the upload's progress dialog closes when the server has answered
        AppTestBase.waitFor(() -> ((BaseAppCompatActivity) a).pd == null);
    }
}
