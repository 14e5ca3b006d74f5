/*
 * Robolectric tests for the profile pages: a student's own profile, a parent editing a child and
 * giving it its own login, the user's info and avatar, settings with cache, update check and
 * logout, password change, feedback, and about us. mineAs logs in, starts the app, opens 我的 and
 * keeps the index activity in a field. row taps an entry of the 我的 view and follows the activity
 * started from that index, so each test must call mineAs first. Checks look both at the screens
 * and at the server's tables, read through student and server.account.
 */
package com.ixretro.teenagerapp.profile;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.AboutUsActivity;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.activity.mine.ChangePwdActivity;
import com.ixretro.teenagerapp.activity.mine.FeedbackActivity;
import com.ixretro.teenagerapp.activity.mine.SettingActivity;
import com.ixretro.teenagerapp.activity.mine.SettingStuPhoneActivity;
import com.ixretro.teenagerapp.activity.mine.SomeOneStudentActivity;
import com.ixretro.teenagerapp.activity.mine.StudentInfoActivity;
import com.ixretro.teenagerapp.activity.mine.UserInfoActivity;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.utils.SignUtils;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static com.ixretro.teenagerapp.account.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Profiles, a child's login, settings, password, feedback, about us. */
public class ProfileTest extends AppTestBase {

    /**
     * Set by mineAs; row follows started activities from it, and settingsAndLogout reads its
     * pager.
     */
    private Activity index;

    /** Logged in through the server, the app started and 我的 shown; returns that page's view. */
    private View mineAs(String phone) throws Exception {
        login(phone);
        index = mine(start());
        for (Fragment f : ((FragmentActivity) index).getSupportFragmentManager().getFragments()) {
            // The 我的 page is whichever of the two fragment classes the role's index holds, matched
            // by simple class name; if neither is there, the method throws.
            if (f.getClass().getSimpleName().matches("StudentFragment|ParentsFragment")) return f.getView();
        }
        throw new AssertionError("no 我的 page");
    }

    private <T extends Activity> T row(View mine, int id, Class<T> type) {
        tap(mine.findViewById(id));
        return go(index, type);
    }

    private Map<String, Object> student(Object id) {
        // Compares string forms, so an id stored as a number matches whether the test passes 13 or
        // "13"; no match throws.
        for (Map<String, Object> s : server.table("students")) if (String.valueOf(s.get("id")).equals(String.valueOf(id))) return s;
        throw new AssertionError("no student " + id);
    }

    private static int num(Object o) {
        // Throws ClassCastException for a non-number and NullPointerException when the field is
        // missing.
        return ((Number) o).intValue();
    }

    @Test
    public void editMyStudentProfile() throws Exception {
        StudentInfoActivity info = row(mineAs(STUDENT), R.id.rl_child, StudentInfoActivity.class);
        waitFor(() -> allText(info).contains("李明"));
        assertTrue(allText(info), allText(info).contains("初一") && allText(info).contains(STUDENT));
        // A student can't change the phone number from this page: its row is not clickable.
        assertFalse(info.findViewById(R.id.rl_phone).isClickable());
        pickImage(info, R.id.id_select_img);
        waitFor(() -> "修改成功".equals(lastToast()));
        // The uploaded avatar is saved as a URL on the server itself.
        assertTrue(String.valueOf(student(13).get("headimgurl")).startsWith(server.baseUrl()));
        tap(info, R.id.rl_grade);
        tapInDialog("初二");
        // Picking 初二 stores grade 8, and the sex field keeps its value 1.
        waitFor(() -> num(student(13).get("grade")) == 8);
        assertEquals("初二", text(info, R.id.tv_grade));
        assertEquals(1, num(student(13).get("sex")));
    }

    @Test
    public void parentEditsChildAndGivesItALogin() throws Exception {
        View mine = mineAs(PARENT);
        waitFor(() -> byText(mine, "张小明") != null);
        View card = byText(mine, "张小明");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        tap(card);
        SomeOneStudentActivity child = go(index, SomeOneStudentActivity.class);
        waitFor(() -> allText(child).contains("三年级"));
        assertEquals("未设置", text(child, R.id.tv_student_mobile));
        tap(child, R.id.rl_sex);
        tapInDialog("女");
        waitFor(() -> "修改成功".equals(lastToast()));
        // Choosing 女 stores sex 2 for child 11.
        assertEquals(2, num(student(11).get("sex")));

        tap(child, R.id.rl_phone);
        SettingStuPhoneActivity phone = go(child, SettingStuPhoneActivity.class);
        // Asking for a code before a phone is typed only gives the prompt toast.
        tapFor(phone, R.id.tv_code, "请输入手机号");
        type(phone, R.id.et_phone, "13900000031");
        tapFor(phone, R.id.tv_code, "验证码发送成功");
        // The code is read back from the server for this number; the second argument is passed
        // unchanged.
        type(phone, R.id.et_code, server.lastCode("13900000031", "0"));
        type(phone, R.id.et_pwd, "xm1234");
        type(phone, R.id.et_again, "xm1235");
        tapFor(phone, R.id.ll_next, "二次密码不一致请重新输入");
        type(phone, R.id.et_again, "xm1234");
        // With the pair matching, the expected toast is ===.
        tapFor(phone, R.id.ll_next, "===");
        assertTrue(phone.isFinishing());
        Map<String, Object> acc = server.account("13900000031");
        // The new account stores the MD5 of the password and is linked to child 11.
        assertEquals(SignUtils.md5("xm1234"), acc.get("password"));
        assertEquals("11", String.valueOf(acc.get("studentId")));
        // The phone screen's result is handed to the child page by hand, and the page then shows
        // the new number.
        shadowOf(child).receiveResult(phone.getIntent(), shadowOf(phone).getResultCode(), null);
        waitFor(() -> "13900000031".equals(text(child, R.id.tv_student_mobile)));
    }

    @Test
    public void myInfoAndAvatar() throws Exception {
        UserInfoActivity info = row(mineAs(PARENT), R.id.civ_header, UserInfoActivity.class);
        waitFor(() -> allText(info).contains("张伟"));
        assertTrue(allText(info).contains(PARENT));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_parent_msg).getVisibility());
        Object before = server.account(PARENT).get("headimgurl");
        pickImage(info, R.id.id_select_img);
        waitFor(() -> !before.equals(server.account(PARENT).get("headimgurl")));
        assertTrue(String.valueOf(server.account(PARENT).get("headimgurl")).startsWith(server.baseUrl()));
    }

    @Test
    public void settingsAndLogout() throws Exception {
        View mine = mineAs(STUDENT);
        settle(1500); // the page's pictures reach Glide's disk cache first
        // The cache then holds one known 4 KB file.
        com.ixretro.teenagerapp.utils.CleanDataUtils.clearAllCache(org.robolectric.RuntimeEnvironment.getApplication());
        java.nio.file.Files.write(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img.cache").toPath(), new byte[4096]);
        SettingActivity settings = row(mine, R.id.ll_setting, SettingActivity.class);
        waitFor(() -> STUDENT.equals(text(settings, R.id.tv_mobile)));
        assertEquals("未绑定", text(settings, R.id.tv_wechat_account));
        assertEquals("未绑定", text(settings, R.id.tv_qq_account));
        // 4096 bytes shows as 4.0KB (4096 / 1024 = 4.0); after clearing, the label reads 0K.
        assertEquals("4.0KB", text(settings, R.id.tv_clear_cache));
        tap(settings, R.id.ll_clear_cache);
        assertEquals("0K", text(settings, R.id.tv_clear_cache));
        tap(settings, R.id.ll_check_update);
        settle(500);
        // the server's version is not newer: no update prompt
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        tap(settings, R.id.tv_out);
        // Logout asks for confirmation. Afterwards the token is emptied, the login screen follows
        // and the index's pager is back on its first page.
        tapInDialog("确定");
        waitFor(() -> "退出成功".equals(lastToast()));
        go(settings, LoginActivity.class);
        assertEquals("", SharePrefsUtil.getInstance().getString("token"));
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) index.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void changePassword() throws Exception {
        SettingActivity settings = row(mineAs(PARENT), R.id.ll_setting, SettingActivity.class);
        tap(settings, R.id.ll_modify_password);
        ChangePwdActivity change = go(settings, ChangePwdActivity.class);
        // This screen uses the et_phone field for the old password.
        type(change, R.id.et_phone, PASSWORD);
        type(change, R.id.et_pwd, "new123");
        type(change, R.id.et_again, "new124");
        // A mismatched pair is reported even with the right old password. A wrong old password is
        // reported only once the new pair matches.
        tapFor(change, R.id.ll_next, "二次密码不一致请重新输入");
        type(change, R.id.et_again, "new123");
        type(change, R.id.et_phone, "wrong1");
        tapFor(change, R.id.ll_next, "原密码错误");
        type(change, R.id.et_phone, PASSWORD);
        tapFor(change, R.id.ll_next, "修改成功");
        assertTrue(change.isFinishing());
        // The stored password becomes the MD5 of the new one.
        assertEquals(SignUtils.md5("new123"), server.account(PARENT).get("password"));
    }

    @Test
    public void sendFeedback() throws Exception {
        FeedbackActivity feedback = row(mineAs(STUDENT), R.id.ll_yjfk, FeedbackActivity.class);
        // An empty submit is refused before any content is typed.
        tapFor(feedback, R.id.btn_submit, "请输入反馈内容");
        pickImage(feedback, R.id.iv_img);
        type(feedback, R.id.et_feedback, "希望增加更多编程课");
        type(feedback, R.id.et_mobile, "13911112222");
        tapFor(feedback, R.id.btn_submit, "反馈成功");
        List<Map<String, Object>> all = server.table("feedback");
        // The newest feedback is the last row of the table.
        Map<String, Object> f = all.get(all.size() - 1);
        assertEquals("希望增加更多编程课", f.get("content"));
        assertEquals("13911112222", f.get("contact"));
        assertTrue(String.valueOf(f.get("fileList")).startsWith(server.baseUrl()));
    }

    @Test
    public void aboutUs() throws Exception {
        AboutUsActivity about = row(mineAs(STUDENT), R.id.ll_gywm, AboutUsActivity.class);
        // The about page shows its title and a version line starting with 版本号：V.
        assertTrue(allText(about).contains("关于我们") && allText(about).contains("版本号：V"));
    }
}
