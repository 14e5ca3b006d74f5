/*
 * Drives the registration screens end to end under Robolectric against the test server, then
 * checks what the server stored and what the app kept in its shared preferences. Each test starts
 * at the login screen and reaches the role picker, then follows one path: parent account, parent
 * info, child info; or student account, student info, parent info. SMS codes are read back from
 * the server by phone and a type string ("0" on the account screens, "1" for the child's phone and
 * the WeChat bind dialog), so each step depends on the previous code request having gone through.
 */
package com.ixretro.teenagerapp.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.activity.ParentIndexActivity;
import com.ixretro.teenagerapp.activity.StudentIndexActivity;
import com.ixretro.teenagerapp.activity.register.RegisterParentActivity;
import com.ixretro.teenagerapp.activity.register.RegisterParentInfo2Acitivity;
import com.ixretro.teenagerapp.activity.register.RegisterParentInfoAcitivity;
import com.ixretro.teenagerapp.activity.register.RegisterStudentActivity;
import com.ixretro.teenagerapp.activity.register.RegisterStudentInfo2Acitivity;
import com.ixretro.teenagerapp.activity.register.RegisterStudentInfoActivity;
import com.ixretro.teenagerapp.activity.register.SelectedRoleActivity;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import static com.ixretro.teenagerapp.account.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a role and registering as a parent or as a student. */
public class RegisterTest extends AppTestBase {

    /** Picks a grade in the popup the grade button opens (its list comes from the server). */
    static void pickGrade(Activity a, String name) {
        // The popup is read right after the tap, so its grade list may still be empty while the
        // server request is in flight.
        tap(a, R.id.btn_grade);
        ListView lv = dialog().findViewById(R.id.lv_grade);
        // The scan waits for at least one row; with an empty list the loop would find nothing and
        // the test would fail below.
        waitFor(() -> lv.getAdapter().getCount() > 0);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Rows are built from the adapter with no recycled view, so a grade is found even if
            // its row is not laid out on screen.
            View row = lv.getAdapter().getView(i, null, lv);
            if (byText(row, name) != null) {
                // performItemClick with the built row and its position runs the popup's item
                // listener as a real tap would.
                lv.performItemClick(row, i, i);
                return;
            }
        }
        fail("no grade " + name);
    }

    /** Sends an SMS code from the screen's code button and types it in. */
    void code(Activity a, int button, String phone, String type) {
        // The code is read only after the success toast, so the send request has finished before
        // the server is asked for it.
        tapFor(a, button, "验证码发送成功");
        // The type must be the one the screen sent for this phone, for example "0" on the account
        // screen and "1" on the child screen.
        type(a, R.id.et_code, server.lastCode(phone, type));
    }

    @Test
    public void chooseRole() throws Exception {
        LoginActivity login = LoginTest.loginScreen();
        tap(login, R.id.ll_register);
        SelectedRoleActivity role = go(login, SelectedRoleActivity.class);
        tap(role, R.id.civ_parent);
        // The parent screen is started for a result, so it comes from the started-for-result
        // queue; the intent is kept to answer it at the end.
        ShadowActivity.IntentForResult parent = shadowOf(role).getNextStartedActivityForResult();
        assertEquals(RegisterParentActivity.class.getName(), parent.intent.getComponent().getClassName());
        // receiveResult below answers this request through the same intent, so the role screen
        // sees request code 101.
        assertEquals(101, parent.requestCode);
        tap(role, R.id.civ_child);
        RegisterStudentActivity student = go(role, RegisterStudentActivity.class);
        assertTrue(allText(student).contains("获取验证码"));
        // A RESULT_OK with no data for the parent request makes the role screen finish, even
        // though the child screen was opened after it.
        shadowOf(role).receiveResult(parent.intent, Activity.RESULT_OK, null);
        assertTrue(role.isFinishing());
    }

    @Test
    public void registerAsParent() throws Exception {
        // Two unused numbers: one for the new parent account, one for the child's own login.
        String phone = "13900000011", child = "13900000012";
        LoginActivity login = LoginTest.loginScreen();
        tap(login, R.id.ll_register);
        SelectedRoleActivity role = go(login, SelectedRoleActivity.class);
        tap(role, R.id.civ_parent);
        RegisterParentActivity account = go(role, RegisterParentActivity.class);
        // With no phone the code button only prompts; with PARENT, an existing account, it reports
        // the number as taken, so both checks come before the new number.
        tapFor(account, R.id.tv_code, "请输入手机号");
        type(account, R.id.et_phone, PARENT);
        tapFor(account, R.id.tv_code, "该手机号已注册");
        type(account, R.id.et_phone, phone);
        code(account, R.id.tv_code, phone, "0");
        type(account, R.id.et_pwd, "pw1234");
        // Next stays unclickable until the confirmation is typed, so it is checked between the two
        // password fields.
        assertFalse(account.findViewById(R.id.ll_next).isClickable());
        type(account, R.id.et_again, "pw1234");
        tap(account, R.id.ll_next);
        RegisterParentInfoAcitivity info = go(account, RegisterParentInfoAcitivity.class);
        // The account exists once the first screen is done, with the password stored as the MD5
        // that SignUtils computes.
        assertEquals(SignUtils.md5("pw1234"), server.account(phone).get("password"));

        type(info, R.id.et_realname, "王芳");
        type(info, R.id.et_idcard, "110101198505051234");
        // Name and ID alone are not enough: the screen asks for a head image first, so the image
        // is picked after this check.
        tapFor(info, R.id.ll_next, "请先上传您的头像");
        pickImage(info, R.id.iv_header);
        tap(info, R.id.ll_next);
        RegisterStudentInfoActivity kid = go(info, RegisterStudentInfoActivity.class);

        pickImage(kid, R.id.iv_header);
        type(kid, R.id.et_realname, "王小宝");
        type(kid, R.id.et_idcard, "110101201505051234");
        pickGrade(kid, "二年级");
        assertEquals("二年级", text(kid, R.id.et_grade));
        // The fl_wuman choice is what the server later stores as sex 2.
        tap(kid, R.id.fl_wuman);
        type(kid, R.id.et_phone, child);
        // The child screen checks its fields in order: first the code, then the password, each
        // with its own toast.
        tapFor(kid, R.id.ll_next, "请输入验证码");
        code(kid, R.id.tv_code, child, "1");
        tapFor(kid, R.id.ll_next, "请输入密码");
        type(kid, R.id.et_pwd, "kid123");
        tap(kid, R.id.ll_next);
        // The screen finishes only after the server answers, so the test waits before looking for
        // the parent home screen and the result code.
        waitFor(kid::isFinishing);
        go(kid, ParentIndexActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(kid).getResultCode());

        Map<String, Object> parent = server.account(phone);
        assertEquals("王芳", parent.get("realname"));
        // The uploaded head image is stored as a URL on the test server's own base URL.
        assertTrue(String.valueOf(parent.get("headimgurl")).startsWith(server.baseUrl()));
        List<Map<String, Object>> kids = server.children(phone);
        assertEquals(1, kids.size());
        assertEquals("王小宝", kids.get(0).get("realname"));
        // The picked "二年级" is stored as grade 2.
        assertEquals(2, ((Number) kids.get(0).get("grade")).intValue());
        assertEquals(2, ((Number) kids.get(0).get("sex")).intValue());
        assertEquals(SignUtils.md5("kid123"), server.account(child).get("password"));
        // After registration the app keeps role 17 and a non-empty token in preferences, so it is
        // logged in as the parent.
        assertEquals(17, SharePrefsUtil.getInstance().getInt("role", 0));
        assertFalse(SharePrefsUtil.getInstance().getString("token").isEmpty());
    }

    /** Registering as a student, reached from WeChat: an unbound openid, then a phone not registered yet (answer -2). */
    @Test
    public void registerAsStudentAfterWechat() throws Exception {
        String phone = "13900000021", parentPhone = "13900000022";
        LoginActivity login = LoginTest.loginScreen();
        tapFor(login, R.id.ll_wx, "用户未安装微信");
        // Robolectric has no WeChat app, so the button only toasts; the WeChat login answer is
        // then posted by hand on EventBus with the openid wx-open-2.
        EventBus.getDefault().post(new EventBusBean<>(3, 31, LoginTest.openid("wx-open-2")));
        // The openid has no account bound, so the app asks for a phone in a bind dialog.
        waitFor(() -> "请先绑定手机号".equals(lastToast()));
        View bind = dialog();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        tapText(bind, "获取验证码");
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.lastCode(phone, "1"));
        tapText(bind, "确定");
        // The phone has no account yet, so the app leaves the dialog for the role picker, which is
        // then looked up from the login screen.
        waitFor(() -> "改手机号尚未注册，请先注册".equals(lastToast()));
        SelectedRoleActivity role = go(login, SelectedRoleActivity.class);

        tap(role, R.id.civ_child);
        RegisterStudentActivity account = go(role, RegisterStudentActivity.class);
        type(account, R.id.et_phone, phone);
        code(account, R.id.tv_code, phone, "0");
        type(account, R.id.et_pwd, "st1234");
        type(account, R.id.et_again, "st1234");
        tap(account, R.id.ll_next);
        // From the student account screen the order is reversed: student info comes before the
        // parent's.
        RegisterStudentInfo2Acitivity info = go(account, RegisterStudentInfo2Acitivity.class);

        pickImage(info, R.id.iv_header);
        type(info, R.id.et_realname, "赵小龙");
        type(info, R.id.et_idcard, "110101201101011234");
        // "初二" is stored as grade 8, as checked at the end.
        pickGrade(info, "初二");
        tap(info, R.id.ib_man);
        tap(info, R.id.ll_next);
        RegisterParentInfo2Acitivity parent = go(info, RegisterParentInfo2Acitivity.class);

        type(parent, R.id.et_realname, "赵刚");
        type(parent, R.id.et_idcard, "110101198001011111");
        // The parent form checks for the head image first and then for the parent's phone.
        tapFor(parent, R.id.ll_next, "请先上传您的头像");
        pickImage(parent, R.id.iv_header);
        tapFor(parent, R.id.ll_next, "请输入手机号码");
        type(parent, R.id.et_mobile, parentPhone);
        tap(parent, R.id.ll_next);
        waitFor(parent::isFinishing);
        go(parent, StudentIndexActivity.class);

        Map<String, Object> me = server.account(phone);
        // The student account has role 18 and keeps the posted openid in weixin, so the WeChat
        // binding survives the detour through registration.
        assertEquals(18, ((Number) me.get("role")).intValue());
        assertEquals("赵小龙", me.get("realname"));
        assertEquals("wx-open-2", me.get("weixin"));
        // The child record is listed under the phone typed into et_mobile on the parent form.
        List<Map<String, Object>> kids = server.children(parentPhone);
        assertEquals("赵小龙", kids.get(0).get("realname"));
        assertEquals(8, ((Number) kids.get(0).get("grade")).intValue());
        // The app keeps the new student's id under "studentid" as a string.
        assertEquals(String.valueOf(me.get("studentId")), SharePrefsUtil.getInstance().getString("studentid"));
    }
}
