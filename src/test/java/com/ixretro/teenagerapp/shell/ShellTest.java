/*
 * Robolectric tests for the app's shell: the index activity chosen at start, the bottom tabs with
 * the login gate on 我的, exit by double back, the city and palace picker that filters the home,
 * activity and match tabs, QR scanning, the update prompt, and an expired session followed by
 * logout. Tabs are read by position from tl_main and pages from vp_main. pageText reads a page's
 * texts through the pager's adapter rather than from what is on screen. Values written to
 * SharePrefsUtil before start, such as the token and the city, decide what the started index
 * shows.
 */
package com.ixretro.teenagerapp.shell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.IndexActivity;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.activity.ParentIndexActivity;
import com.ixretro.teenagerapp.activity.ScanActivity;
import com.ixretro.teenagerapp.activity.StudentIndexActivity;
import com.ixretro.teenagerapp.activity.mine.SettingActivity;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.ixretro.teenagerapp.shell.Ui.byText;
import static com.ixretro.teenagerapp.shell.Ui.click;
import static com.ixretro.teenagerapp.shell.Ui.clickInDialog;
import static com.ixretro.teenagerapp.shell.Ui.start;
import static com.ixretro.teenagerapp.shell.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the tabs, exit, city and palace, scanning, update and session expiry. */
public class ShellTest extends AppTestBase {

    private static View tab(Activity index, int i) {
        // Tab i is the i-th child of the tab layout; the positions used here run from 1 to 4, and
        // 4 is 我的.
        return ((ViewGroup) index.findViewById(R.id.tl_main)).getChildAt(i);
    }

    /** What the index's page i shows. */
    private static String pageText(Activity index, int i) {
        ViewPager vp = index.findViewById(R.id.vp_main);
        // Takes the fragment for page i from the adapter and joins its view's texts with | for the
        // contains checks.
        return String.join("|", texts(((FragmentStatePagerAdapter) vp.getAdapter()).getItem(i).getView()));
    }

    private static int page(Activity index) {
        return ((ViewPager) index.findViewById(R.id.vp_main)).getCurrentItem();
    }

    @Test
    public void startRoutesBySavedRole() throws Exception {
        Activity parent = start();
        // With no saved login, start routes to the parent index.
        assertTrue(parent instanceof ParentIndexActivity);
        settle(1500);
        String shown = allText(parent);
        assertTrue(shown, shown.contains("全国") && shown.contains("首页") && shown.contains("春季课程报名须知"));

        // A student's login and a city picked before are restored at the next start.
        login(STUDENT);
        SharePrefsUtil.getInstance().putString("index_cityname", "上海");
        SharePrefsUtil.getInstance().putString("index_citycode", "310100");
        Activity student = start();
        // After a student login, the same start routes to the student index.
        assertTrue(student instanceof StudentIndexActivity);
        assertEquals("上海", ((TextView) student.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void tabsAndLoginGate() throws Exception {
        Activity index = start();
        tap(tab(index, 2));
        assertEquals(2, page(index));

        tap(tab(index, 4));
        ShadowActivity.IntentForResult login = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Tapping 我的 without a login starts LoginActivity for a result with request code 999. The
        // pager still moves to page 4 after 300 ms.
        assertEquals(999, login.requestCode);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(4, page(index));

        // Back from login: the index returns to the tab shown before 我的.
        LoginActivity screen = open(LoginActivity.class, login.intent);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        // Delivering the back-closed login's result sends the index to the earlier tab 2 and shows
        // the header again.
        shadowOf(index).receiveResult(login.intent, shadowOf(screen).getResultCode(), null);
        assertEquals(2, page(index));
        assertEquals(View.VISIBLE, index.findViewById(R.id.fl_header).getVisibility());

        // A tab reached by swiping counts as the one shown before 我的 too.
        ((ViewPager) index.findViewById(R.id.vp_main)).setCurrentItem(3);
        tap(tab(index, 4));
        login = shadowOf(index).getNextStartedActivityForResult();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        screen = open(LoginActivity.class, login.intent);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(index).receiveResult(login.intent, shadowOf(screen).getResultCode(), null);
        // The page reached by swiping, 3, is where the index returns.
        assertEquals(3, page(index));
    }

    @Test
    public void doubleBackExits() throws Exception {
        Activity index = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(index.isFinishing());
        // The first back only toasts; a second back right after it finishes the index.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(index.isFinishing());
    }

    @Test
    public void pickCityAndPalace() throws Exception {
        FragmentActivity index = (FragmentActivity) start();
        settle(1000);
        tap(tab(index, 1));

        tap(index.findViewById(R.id.rl_city));
        View picker = picker(index);
        click(picker, "上海");
        // Picking 上海 swaps the class list, adding that city's course and dropping the other city's
        // art course.
        waitFor(() -> pageText(index, 1).contains("Scratch动画编程（网课）") && !pageText(index, 1).contains("少儿创意美术"));
        assertEquals("上海", ((TextView) index.findViewById(R.id.tv_city)).getText().toString());
        // The city code is saved as well, so a later start can restore the choice.
        assertEquals("310100", SharePrefsUtil.getInstance().getString("index_citycode"));
        assertTrue(pageText(index, 1).contains("少儿钢琴基础"));
        // The activity and match tabs show the city's too.
        tap(tab(index, 2));
        waitFor(() -> pageText(index, 2).contains("自然博物馆奇妙夜") && !pageText(index, 2).contains("春季研学·走进科技馆"));
        tap(tab(index, 3));
        waitFor(() -> pageText(index, 3).contains("编程马拉松") && !pageText(index, 3).contains("机器人创客挑战赛"));

        // The palace list of the city: 全部青少年宫, 上海市少年宫, 浦东新区青少年活动中心.
        tap(index.findViewById(R.id.rl_city));
        ListView gongs = picker(index).findViewById(com.zaaach.citypicker.R.id.cp_gong_list);
        assertEquals(3, gongs.getAdapter().getCount());
        byText(gongs, "上海市少年宫");
        // Choosing position 1 saves palace id 3 and narrows the classes: the online course goes
        // while the piano course stays.
        gongs.performItemClick(gongs.getChildAt(1), 1, 1);
        assertEquals("3", SharePrefsUtil.getInstance().getString("index_gongid"));
        waitFor(() -> !pageText(index, 1).contains("Scratch动画编程（网课）"));
        assertTrue(pageText(index, 1).contains("少儿钢琴基础"));

        // Locating runs up to AMap's client, which can't reach its service here.
        tap(index.findViewById(R.id.rl_city));
        click(picker(index), "点击定位");
        // Only the in-progress label is checked after the tap.
        byText(picker(index), "正在定位…");
        // Closing the picker without a choice.
        click(picker(index), "取消");
        // Cancelling the picker toasts 取消选择.
        assertEquals("取消选择", lastToast());
    }

    private static View picker(FragmentActivity index) {
        // Idling first runs the pending fragment transaction, so the CityPicker fragment can be
        // found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) index.getSupportFragmentManager().findFragmentByTag("CityPicker");
        assertNotNull(f);
        View root = f.getView();
        root.measure(0, 0);
        return root;
    }

    @Test
    public void scanQrCode() throws Exception {
        IndexActivity index = (IndexActivity) start();
        tap(index.findViewById(R.id.iv_right));
        // The scan button starts ScanActivity for a result.
        ShadowActivity.IntentForResult scan = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        Intent result = new Intent().putExtra("SCAN_RESULT", "https://example.org/sign?id=7");
        shadowOf(index).receiveResult(scan.intent, Activity.RESULT_OK, result);
        // An OK result with a SCAN_RESULT extra toasts the scanned text; a cancelled result toasts
        // Cancelled.
        assertEquals("Scanned: https://example.org/sign?id=7", lastToast());
        shadowOf(index).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled", lastToast());

        // The camera refused at the start.
        index.onRequestPermissionsResult(267, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(lastToast(), lastToast().startsWith("您拒绝本应用使用相机"));
    }

    @Test
    public void offeredUpdateWhenServerIsNewer() throws Exception {
        Activity same = start();
        settle(1000);
        // With the installed version not older, no dialog shows; the first index is finished
        // before the second start.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        same.finish();

        // The installed app is older than the server's versionCode 1.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Setting PackageInfo.versionCode to 0 makes the installed app older than the server's
        // version.
        info.versionCode = 0;
        Activity index = start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        byText(dialog.getWindow().getDecorView(), "检测到有新版本，要去更新吗？");
        clickInDialog("确定");
        Intent view = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Confirming starts an ACTION_VIEW intent for the APK file under the server's base URL.
        assertEquals(server.baseUrl() + "files/teenager-1.0.0.apk", view.getDataString());
    }

    @Test
    public void sessionExpiredThenLogout() throws Exception {
        // A saved token that the server refuses.
        SharePrefsUtil.getInstance().putString("token", "no-longer-valid");
        Activity index = start();
        // The home page asks for the unread messages with the saved token: the server answers 401.
        waitFor(() -> "登录已过期,请重新登录".equals(lastToast()));
        // The expiry toast is followed by the index starting LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        // Logged in again, on 赛事, the user logs out in the settings: the index goes back to 首页.
        login(PARENT);
        tap(tab(index, 3));
        assertEquals(3, page(index));
        // Settings is opened on its own while the index stays alive; logging out there sends the
        // index back to page 0 and empties the token.
        SettingActivity settings = open(SettingActivity.class, new Intent());
        tap(settings.findViewById(R.id.tv_out));
        clickInDialog("确定");
        waitFor(() -> "退出成功".equals(lastToast()));
        assertEquals(0, page(index));
        assertEquals("", SharePrefsUtil.getInstance().getString("token"));
    }
}
