/*
 * Runs a login screen that accepts phone plus password, phone plus SMS code, or QQ or WeChat
 * authorization. The login_type flag decides which input row changeState shows, which fields
 * afterTextChanged and isAllRight require, and which endpoint the login row calls. Third-party
 * sign-in produces an openid (QQ through QQLoginListener, WeChat through messageEventBus) that
 * getUserInfoByOpenid sends to the server. A -1 reply opens the bind-phone dialog, whose OK button
 * passes openid, type, phone and code to toBandOpenid. Each successful reply saves the returned
 * user and opens the parent home when studentId is empty, otherwise the student home.
 */
package com.ixretro.teenagerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.ResetPwdActivity;
import com.ixretro.teenagerapp.activity.register.SelectedRoleActivity;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.dialog.BindPhoneDialog;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.LoginBean;
import com.ixretro.teenagerapp.entity.RegisterFirstBean;
import com.ixretro.teenagerapp.entity.WxOpenIdBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.BandOpenidReq;
import com.ixretro.teenagerapp.http.request.GetCodeReq;
import com.ixretro.teenagerapp.http.request.LoginReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseAppCompatActivity implements TextWatcher,
        View.OnFocusChangeListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tip_phone)
    View tipPhone;
    @BindView(R.id.tip_pwd)
    View tipPwd;
    @BindView(R.id.tip_code)
    View tipCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    @BindView(R.id.cb_show)
    CheckBox cbShow;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * false selects SMS-code login and true selects password login; changeState runs only from the
     * toggle, so the rows shown first come from the layout.
     */
    private boolean login_type = false;
    private CountDownManager count;
    private UserInfo mInfo;
    /**
     * One listener instance is used both by loginQQ and by onActivityResult, so the SDK result
     * delivered through the activity result reaches the same handler.
     */
    private QQLoginListener baseUiListener = new QQLoginListener();
    private BindPhoneDialog bindDialog;
    /**
     * loginType is set when the QQ or WeChat row is tapped, and the bind dialog's OK handler later
     * sends it as the open type.
     */
    private String name, figureurl, loginType;
    /**
     * openid is filled by initOpenIdAndToken for QQ or by messageEventBus for WeChat; bindPhone
     * and code are read from the dialog just before binding.
     */
    private String openid, bindPhone, code;
    /**
     * These codes go to the server as openType and are not display values.
     */
    private final static String TYPE_QQ = "0", TYPE_WX = "1";

    @Override
    protected int contentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // Both objects are dereferenced in initEvents, so they are created here.
        count = new CountDownManager();
        bindDialog = new BindPhoneDialog(this,"绑定手机号");
    }

    @Override
    protected void initEvents() {
        // When the countdown ends, the label switches to the resend text so another code can be
        // requested.
        count.setOnFinishedListener(new CountDownManager.OnFinishedListener() {

            @Override
            public void onFinished() {
                tvGetCode.setText("重新发送");
            }
        });
        cbShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Only the variation flag changes between the two calls: visible-password shows
                // the characters, password masks them.
                if (isChecked) {
                    // 显示为普通文本
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // 显示为密文
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        // All three fields share this activity as their watcher, so any edit re-runs
        // afterTextChanged and refreshes the login row.
        etPhone.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        etCode.addTextChangedListener(this);

        // The same focus handler serves all three fields and recolors the underline views by the
        // id of the field.
        etPhone.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);
        etCode.setOnFocusChangeListener(this);
        bindDialog.setOkButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = bindDialog.getCode();
                // An empty code keeps the dialog open and returns early; the phone is read without
                // a check.
                if(TextUtils.isEmpty(code)){
                    showMsg("请输入验证码");
                    return;
                }
                bindPhone = bindDialog.getPhone();
                // The dialog is dismissed before the request starts, so a server rejection reports
                // only through showMsg and does not reopen it.
                bindDialog.dismiss();
                toBandOpenid(openid,loginType,bindPhone,code);
            }
        });

    }

    /**
     * Submits the third-party openid together with the phone and SMS code from the bind dialog,
     * then routes the user according to the reply code.
     */
    private void toBandOpenid(String openid, String openType, String phone, String code) {
        showProgressDialog();
        HttpUitls.onPost("student_band_openid", new OnResponeListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                Logger.d("student_band_openid==>>", JsonUtil.getJsonFromObj(loginBean));
                // Code 0 means bound and logged in: studentId decides the home screen, the user
                // data is saved, and a refresh event is posted.
                if (loginBean.code == 0) {
                    showMsg("绑定成功");
                    if (TextUtils.isEmpty(loginBean.data.studentId)) {
                        startActivity(ParentIndexActivity.class, true);
                    } else {
                        startActivity(StudentIndexActivity.class, true);
                    }
                    SharePrefsUtil.getInstance().savedUserInfo(loginBean.data);
                    EventBus.getDefault().post(new EventBusBean<String>(1, 3, "刷新"));
                }else if(loginBean.code == -2){
                    Toast.makeText(LoginActivity.this,"改手机号尚未注册，请先注册",Toast.LENGTH_SHORT).show();
                    DemoApplication.getInstance().openId = openid;
                    DemoApplication.getInstance().openType = openType;
                    startActivity(SelectedRoleActivity.class,false);
                } else {
                    showMsg(loginBean.msg);
                }
                // The progress dialog is dismissed for every server reply; onFailed below only
                // logs and dismisses, with no message to the user.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_get_user_by_openid==>>", message);
                dismissProgressDialog();
            }
        }, "", RequestFactory.getInstance().postRequest(new BandOpenidReq(openid,openType,phone,code)));
    }

    /**
     * Checks the phone first, then only the field of the current mode, and stops at the first
     * empty one; for example, in code mode with the phone filled and the code empty, it shows the
     * code prompt and returns false.
     */
    public boolean isAllRight() {
        if (TextUtils.isEmpty(getEditTextStr(etPhone))) {
            showMsg("请输入手机号码");
            return false;
        }
        if (login_type) {
            if (TextUtils.isEmpty(getEditTextStr(etPwd))) {
                showMsg("请输入密码");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(getEditTextStr(etCode))) {
                showMsg("请输入验证码");
                return false;
            }
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        // Posts the phone from etPhone; the countdown is started by the click handler straight
        // after this call, whatever the reply turns out to be.
        HttpUitls.onPost("get_code", new OnResponeListener<RegisterFirstBean>() {

            @Override
            public void onSuccess(RegisterFirstBean registerFirstBean) {
                Logger.d("get_code==>>", JsonUtil.getJsonFromObj(registerFirstBean));
                if (registerFirstBean.code == 0) {
                    showMsg("验证码发送成功");
                } else {
                    showMsg(registerFirstBean.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("get_code==>>", message);
                showMsg("验证码发送失败，请稍后重试");
            }
        }, RequestFactory.getInstance().postRequest(
                new GetCodeReq(getEditTextStr(etPhone), "1")));
    }

    /**
     * 登录
     */
    private void login() {
        showProgressDialog();
        // Password login sends an empty code, while loginCode sends an empty password through the
        // same LoginReq.
        HttpUitls.onPost("student_login", new OnResponeListener<LoginBean>() {

            @Override
            public void onSuccess(LoginBean loginBean) {
                Logger.d("student_login==>>", JsonUtil.getJsonFromObj(loginBean));
                // On code 0 the user is routed by studentId, saved, and a refresh event is posted;
                // other codes show the server message.
                if (loginBean.code == 0) {
                    showMsg("登录成功");
                    if (TextUtils.isEmpty(loginBean.data.studentId)) {
                        startActivity(ParentIndexActivity.class, true);
                    } else {
                        startActivity(StudentIndexActivity.class, true);
                    }
                    SharePrefsUtil.getInstance().savedUserInfo(loginBean.data);
                    EventBus.getDefault().post(new EventBusBean<String>(1, 3, "刷新"));
                } else {
                    showMsg(loginBean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_login==>>", message);
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().postRequest(
                new LoginReq(getEditTextStr(etPhone), getEditTextStr(etPwd), "")));
    }

    private void loginCode() {
        showProgressDialog();
        // Code login follows the same routing and saving as login, but posts no refresh event.
        HttpUitls.onPost("student_login_code", new OnResponeListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                Logger.d("student_login_code==>>", JsonUtil.getJsonFromObj(loginBean));
                if (loginBean.code == 0) {
                    showMsg("登录成功");
                    if (TextUtils.isEmpty(loginBean.data.studentId)) {
                        startActivity(ParentIndexActivity.class, true);
                    } else {
                        startActivity(StudentIndexActivity.class, true);
                    }
                    SharePrefsUtil.getInstance().savedUserInfo(loginBean.data);
                } else {
                    showMsg(loginBean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_login_code==>>", message);
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().postRequest(
                new LoginReq(getEditTextStr(etPhone), "", getEditTextStr(etCode))));
    }

    /**
     * 切换登录方式
     */
    private void changeState() {
        // login_type has already been flipped by the caller, so this branch shows the password row
        // and hides the code row.
        if (login_type) {
            // Clearing the hidden field fires afterTextChanged, which re-checks the login row
            // against the newly active mode.
            etCode.setText("");
            tvChange.setText("验证码登录");
            rlCode.setVisibility(View.GONE);
            rlPwd.setVisibility(View.VISIBLE);
            // The forgot-password link is shown only in password mode.
            tvForget.setVisibility(View.VISIBLE);
        } else {
            etPwd.setText("");
            tvChange.setText("密码登录");
            rlCode.setVisibility(View.VISIBLE);
            rlPwd.setVisibility(View.GONE);
            tvForget.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.fl_back, R.id.tv_get_code, R.id.ll_qq, R.id.ll_wx,
            R.id.tv_forget, R.id.ll_register, R.id.iv_close, R.id.tv_change,
            R.id.tv_agreement, R.id.ll_login, 2131296772})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                // Leaves with RESULT_OK, the same as the hardware back key in onKeyDown.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_close:
                // The clear icon empties only the password field.
                etPwd.setText("");
                break;
            case R.id.tv_get_code:
                // With an empty phone no code is requested and no countdown starts; otherwise a
                // 60-second countdown runs on the button.
                if (!TextUtils.isEmpty(getEditTextStr(etPhone))) {
                    sendCode();
                    count.startCount(tvGetCode, 60, "重发");
                } else {
                    showMsg("请输入手机号");
                }
                break;
            case R.id.ll_qq:
                // QQ login starts only when isQQInstall finds the QQ package; loginType is set
                // first so a later bind sends the QQ type.
                if (isQQInstall(this)) {
                    loginType = TYPE_QQ;
                    loginQQ();
                } else {
                    showMsg("用户未安装QQ");
                }
                break;
            case R.id.ll_wx:
                // loginType is set before the install check, so it changes even when WeChat is
                // missing.
                loginType = TYPE_WX;
                if (null != DemoApplication.getInstance().api
                        && DemoApplication.getInstance().api.isWXAppInstalled()) {
                    DemoApplication.getInstance().isShare = false;
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // Appending the current time in milliseconds makes the state differ between
                    // requests.
                    req.state = "wechat_sdk_demo_test" + System.currentTimeMillis();
                    // The WeChat reply is handled in messageEventBus as an EventBusBean of type 3
                    // with action 31 or 32.
                    DemoApplication.getInstance().api.sendReq(req);
                } else {
                    showMsg("用户未安装微信");
                }
                break;
            case R.id.tv_forget:
                startActivity(ResetPwdActivity.class, false);
                break;
            case R.id.ll_register:// 注册
                startActivity(SelectedRoleActivity.class, false);
                break;
            case R.id.ll_login:
                // afterTextChanged already turns the row's clicks on and off, but isAllRight still
                // checks before any request is sent.
                if (isAllRight()) {
                    if (login_type) {
                        login();
                    } else {
                        loginCode();
                    }
                }
                break;
            case R.id.tv_change:
                // The flag is flipped before changeState so that both changeState and the watcher
                // it triggers see the new mode.
                login_type = !login_type;
                changeState();
                break;
            case R.id.tv_agreement:
                startActivity(AgreementActivity.class, false);
                break;
        }
    }

    /**
     * 判断qq是否可用
     */
    public static boolean isQQInstall(Context context) {
        // Lists installed packages with no extra flags and returns true as soon as one has the QQ
        // package name; a null list returns false.
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(0);

        if (null != packages) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void loginQQ() {
        // Asks the QQ SDK for the "all" scope; the result comes back through baseUiListener,
        // either directly or via onActivityResult.
        DemoApplication.getInstance().tencent.login(this, "all", baseUiListener);
    }

    /**
     * Gets the QQ SDK's login outcome: success stores the token and starts the profile fetch,
     * while error and cancel only show a toast.
     */
    private class QQLoginListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            initOpenIdAndToken(o);
            getUserInfo();
        }

        @Override
        public void onError(UiError uiError) {
            showMsg("登录失败");
        }

        @Override
        public void onCancel() {
            showMsg("取消登录");
        }
    }

    private void initOpenIdAndToken(Object jsonObject) {
        // The SDK result is cast to JSONObject; if a key is missing, getString throws, the
        // exception is printed, and the server lookup is skipped.
        JSONObject jo = (JSONObject) jsonObject;
        try {
            openid = jo.getString("openid");
            String access_token = jo.getString("access_token");
            String expires_in = jo.getString("expires_in");
            // The token must be set on the shared Tencent instance before getUserInfo reads
            // getQQToken, which is why onComplete calls this method first.
            DemoApplication.getInstance().tencent.setOpenId(openid);
            DemoApplication.getInstance().tencent.setAccessToken(access_token, expires_in);
            // The server lookup starts here, in parallel with the QQ profile request made by
            // getUserInfo.
            getUserInfoByOpenid(openid, TYPE_QQ);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getUserInfo() {
        // Builds UserInfo from the token stored in initOpenIdAndToken; the nickname and avatar are
        // kept in fields and failures are only printed.
        QQToken mQQToken = DemoApplication.getInstance().tencent.getQQToken();
        mInfo = new UserInfo(this, mQQToken);
        mInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject response = (JSONObject) o;
                try {
                    name = response.getString("nickname");
                    figureurl = response.getString("figureurl_qq_2");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and finishes instead of using the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the QQ SDK so a login done in the QQ app reaches baseUiListener.
        DemoApplication.getInstance().tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
        // -1 is Activity.RESULT_OK, so an OK result for request code 0 closes this screen as well.
        if (requestCode == 0 && resultCode == -1) {
            finish();
        }
    }

    /**
     * Type arguments are erased, so every posted EventBusBean reaches this method, including the
     * refresh events this class posts; the type and action checks filter them, and t is read only
     * for action 31.
     */
    @Subscribe
    public void messageEventBus(EventBusBean<WxOpenIdBean> eventBusBean) {
        if (eventBusBean.type == 3) {
            switch (eventBusBean.action) {
                case 31:
                    openid = eventBusBean.t.openid;
                    getUserInfoByOpenid(openid, TYPE_WX);
                    break;
                case 32:
                    showMsg("登录失败");
                    break;
            }
        }
    }

    /**
     * Asks the server for the account linked to openid: code 0 logs in and routes by studentId, -1
     * opens the bind-phone dialog, and any other code shows the server message.
     */
    private void getUserInfoByOpenid(String openid, String openType) {
        showProgressDialog();
        HttpUitls.onPost("student_get_user_by_openid",
                new OnResponeListener<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        Logger.d("student_get_user_by_openid==>>", JsonUtil.getJsonFromObj(loginBean));
                        if (loginBean.code == 0) {
                            showMsg("登录成功");
                            if (TextUtils.isEmpty(loginBean.data.studentId)) {
                                startActivity(ParentIndexActivity.class, true);
                            } else {
                                startActivity(StudentIndexActivity.class, true);
                            }
                            SharePrefsUtil.getInstance().savedUserInfo(loginBean.data);
                            EventBus.getDefault().post(new EventBusBean<String>(1, 3, "刷新"));
                        } else if(loginBean.code == -1){
                            showMsg("请先绑定手机号");
                            bindDialog.show();
                        }else {
                            showMsg(loginBean.msg);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String message) {
                        Logger.d("student_get_user_by_openid==>>", message);
                        dismissProgressDialog();
                    }
                }, "", RequestFactory.getInstance().postRequest(
                new BandOpenidReq(openid, openType)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the check stops a second registration;
        // unregistering happens only in onDestroy, so events are still delivered while the screen
        // is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The checkbox mirrors whether login is possible: both the phone and the active mode's
        // field must be non-empty before the row becomes clickable.
        if (login_type) {
            if (!TextUtils.isEmpty(getEditTextStr(etPhone)) && !TextUtils.isEmpty(getEditTextStr(etPwd))) {
                cbLogin.setChecked(true);
                llLogin.setClickable(true);
            } else {
                cbLogin.setChecked(false);
                llLogin.setClickable(false);
            }
        } else {
            if (!TextUtils.isEmpty(getEditTextStr(etPhone)) && !TextUtils.isEmpty(getEditTextStr(etCode))) {
                cbLogin.setChecked(true);
                llLogin.setClickable(true);
            } else {
                cbLogin.setChecked(false);
                llLogin.setClickable(false);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not read, so losing focus runs the same branch as gaining it, and the field
        // that just lost focus is highlighted again.
        switch (v.getId()) {
            case R.id.et_phone:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.white));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.un_checked_color));
                tipCode.setBackgroundColor(getResources().getColor(R.color.un_checked_color));
                break;
            case R.id.et_code:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.un_checked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.un_checked_color));
                tipCode.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.et_pwd:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.un_checked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.white));
                tipCode.setBackgroundColor(getResources().getColor(R.color.un_checked_color));
                break;
        }
    }
}
