/*
 * Drives the login screen as a user would, against the stub server. Each test starts the app,
 * opens LoginActivity from the 我的 tab and types and taps its fields. It then checks the toast, the
 * screen that opens next, and what was saved in preferences or stored on the server. Codes sent by
 * SMS are read back from the server by phone and by the value each flow uses ("1" for login and
 * binding, "2" for a reset).
 */
package com.ixretro.teenagerapp.account;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.AgreementActivity;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.activity.ParentIndexActivity;
import com.ixretro.teenagerapp.activity.StudentIndexActivity;
import com.ixretro.teenagerapp.activity.mine.ResetPwdActivity;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.WxOpenIdBean;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.utils.SignUtils;
import com.ixretro.teenagerapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ixretro.teenagerapp.account.Flow.*;
import static org.junit.Assert.*;

/** Logging in by SMS code, password, WeChat and QQ (the WeChat registration branch is in RegisterTest); the agreement; resetting a password. */
public class LoginTest extends AppTestBase {

    /** The index screen, logged out: 我的 opens the login screen. */
    static LoginActivity loginScreen() throws Exception {
        Activity index = start();
        mine(index);
        // go passes over permission prompts the index screen may start before the login screen.
        return go(index, LoginActivity.class);
    }

    static WxOpenIdBean openid(String id) {
        WxOpenIdBean b = new WxOpenIdBean();
        b.openid = id;
        return b;
    }

    @Test
    public void loginWithSmsCode() throws Exception {
        LoginActivity login = loginScreen();
        // With no phone typed, the code button and the login button each give their own toast;
        // tapFor waits for each in turn.
        tapFor(login, R.id.tv_get_code, "请输入手机号");
        tapFor(login, R.id.ll_login, "请输入手机号码");
        type(login, R.id.et_phone, STUDENT);
        tapFor(login, R.id.tv_get_code, "验证码发送成功");
        // After a successful send the button text switches to a resend countdown.
        assertTrue(text(login, R.id.tv_get_code).contains("重发"));
        type(login, R.id.et_code, "000000");
        // A wrong code is rejected before the real one is tried.
        tapFor(login, R.id.ll_login, "验证码错误");
        type(login, R.id.et_code, server.lastCode(STUDENT, "1"));
        tapFor(login, R.id.ll_login, "登录成功");
        go(login, StudentIndexActivity.class);
        assertTrue(login.isFinishing());
        // Role 18 and studentid "13" belong to the student account. The parent account in
        // loginWithPassword saves role 17 and an empty studentid.
        assertEquals(18, SharePrefsUtil.getInstance().getInt("role", 0));
        assertEquals("13", SharePrefsUtil.getInstance().getString("studentid"));
        assertTrue(DemoApplication.getInstance().isLogin);
    }

    @Test
    public void loginWithPassword() throws Exception {
        LoginActivity login = loginScreen();
        // In code mode the forgot-password link is hidden; tv_change switches to password mode,
        // which swaps the two input rows.
        assertEquals(View.GONE, login.findViewById(R.id.tv_forget).getVisibility());
        tap(login, R.id.tv_change);
        assertEquals("验证码登录", text(login, R.id.tv_change));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_pwd).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rl_code).getVisibility());
        type(login, R.id.et_phone, PARENT);
        type(login, R.id.et_pwd, "654321");
        tap(login, R.id.cb_show);
        // Ticking cb_show switches the field to a visible-password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) login.findViewById(R.id.et_pwd)).getInputType());
        tapFor(login, R.id.ll_login, "账号或密码错误");
        tap(login, R.id.iv_close);
        assertEquals("", text(login, R.id.et_pwd));
        // Clearing the password with iv_close leaves the login button not clickable.
        assertFalse(login.findViewById(R.id.ll_login).isClickable());
        type(login, R.id.et_pwd, PASSWORD);
        tapFor(login, R.id.ll_login, "登录成功");
        go(login, ParentIndexActivity.class);
        assertEquals(17, SharePrefsUtil.getInstance().getInt("role", 0));
        assertEquals("", SharePrefsUtil.getInstance().getString("studentid"));
        assertFalse(SharePrefsUtil.getInstance().getString("token").isEmpty());
    }

    @Test
    public void loginWithWechatBindsPhone() throws Exception {
        LoginActivity login = loginScreen();
        // Robolectric has no WeChat installed, so the button only gives its toast; the answers are
        // fed to the app directly below.
        tapFor(login, R.id.ll_wx, "用户未安装微信");
        // What WeChat's answers make WXEntryActivity post: a denied authorisation ...
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // The denied answer is passed to WXEntryActivity's callback, as the login SDK would pass
        // it, and produces the 登录失败 toast.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(denied);
        assertEquals("登录失败", lastToast());
        // ... and the openid of an account not bound yet (its lookup at api.weixin.qq.com can't run here).
        EventBus.getDefault().post(new EventBusBean<>(3, 31, openid("wx-open-1")));
        // An openid with no account behind it makes the app ask for a phone number in the bind
        // dialog.
        waitFor(() -> "请先绑定手机号".equals(lastToast()));
        View bind = dialog();
        tapText(bind, "确定");
        // Confirming with no code gives its toast at once, without a server call to wait for.
        assertEquals("请输入验证码", lastToast());
        ((EditText) bind.findViewById(R.id.et_phone)).setText(STUDENT);
        tapText(bind, "获取验证码");
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.lastCode(STUDENT, "1"));
        tapText(bind, "确定");
        waitFor(() -> "绑定成功".equals(lastToast()));
        go(login, StudentIndexActivity.class);
        // The server now stores the openid on the student account, and the saved role shows the
        // student index was reached.
        assertEquals("wx-open-1", server.account(STUDENT).get("weixin"));
        assertEquals(18, SharePrefsUtil.getInstance().getInt("role", 0));
    }

    @Test
    public void loginWithQq() throws Exception {
        LoginActivity login = loginScreen();
        // As with WeChat, no QQ app is installed here, so only the not-installed toast can be
        // checked.
        tapFor(login, R.id.ll_qq, "用户未安装QQ");
    }

    @Test
    public void readAgreement() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.tv_agreement);
        Activity agreement = go(login, AgreementActivity.class);
        assertTrue(allText(agreement).contains("用户协议"));
        tap(agreement, R.id.fl_back);
        // The back button finishes the agreement screen.
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = loginScreen();
        // The forgot-password link shows only in password mode.
        tap(login, R.id.tv_change);
        tap(login, R.id.tv_forget);
        ResetPwdActivity reset = go(login, ResetPwdActivity.class);
        tapFor(reset, R.id.tv_code, "请输入手机号");
        type(reset, R.id.et_phone, PARENT);
        tapFor(reset, R.id.tv_code, "验证码发送成功");
        type(reset, R.id.et_code, server.lastCode(PARENT, "2"));
        type(reset, R.id.et_pwd, "abc123");
        type(reset, R.id.et_again, "abc124");
        // A confirmation that does not match is rejected before the matching one is accepted.
        tapFor(reset, R.id.ll_next, "二次密码不一致请重新输入");
        type(reset, R.id.et_again, "abc123");
        tapFor(reset, R.id.ll_next, "重置成功");
        // The server stores the new password MD5-hashed, as login sends it.
        assertEquals(SignUtils.md5("abc123"), server.account(PARENT).get("password"));
    }
}
