package com.ixretro.teenagerapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixretro.teenagerapp.entity.LoginBean;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh stub server per test, the app's base URL setting pointed at it, and
 * helpers to wait for the server's answers on the main looper, follow started activities and read
 * what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PARENT = "13800000001";
    public static final String STUDENT = "13800000002";
    public static final String PASSWORD = "123456";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("teenagerapp.api", server.baseUrl());
        // ButterKnife's click debounce is static and re-enabled by a main-looper post that a
        // test's end discards: without this, a test's first @OnClick tap could be swallowed.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // The default EventBus outlives a test: screens of earlier tests must not answer this one's events.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    @After
    public void stopServer() {
        server.stop();
        // Answers still on their way (OkHttp, Glide) reach the main looper while this test's app runs,
        // not in the next test's set-up.
        settle(300);
    }

    /** Runs the main looper until the condition holds; the server answers on OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper run for a while (for answers that change nothing a test can poll). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls a list's refresh layout up for its next page, as a swipe at the end does, and waits
     * for rows to be added; returns the list's row count then.
     */
    public static int loadMore(View layout, androidx.recyclerview.widget.RecyclerView rows) {
        int before = rows.getAdapter().getItemCount();
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) layout).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> rows.getAdapter().getItemCount() > before);
        settle(300);
        return rows.getAdapter().getItemCount();
    }

    /** Logs in through the server's login endpoint and saves the answer as the app does. */
    protected void login(String phone) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "student/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            String body = "{\"telPhone\":\"" + phone + "\",\"password\":\"" + SignUtils.md5(PASSWORD) + "\"}";
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            LoginBean bean = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), LoginBean.class);
            assertNotNull("login failed", bean.data);
            SharePrefsUtil.getInstance().savedUserInfo(bean.data);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the activity the given one starts next (waiting for a server's answer that starts it), as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        try {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            fail("nothing started from " + from.getClass().getSimpleName());
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Starts an activity with its intent's extras. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown in a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static String allText(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
