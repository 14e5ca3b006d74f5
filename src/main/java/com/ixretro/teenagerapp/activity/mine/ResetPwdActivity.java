/*
 * A password-reset screen that takes a phone number, a verification code and the new password
 * entered twice. One TextWatcher enables the next row only when all four fields are filled. One
 * focus listener highlights the underline of the field being edited. Tapping the code button sends
 * a code request and starts a countdown. The next row checks the passwords and posts the reset,
 * and closes the screen if it succeeds.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.entity.RegisterFirstBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.GetCodeReq;
import com.ixretro.teenagerapp.http.request.ResetPwdReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;

public class ResetPwdActivity extends BaseAppCompatActivity implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again)
    EditText etAgain;
    @BindView(R.id.cb_next)
    CheckBox cbNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tip_phone)
    View tipPhone;
    @BindView(R.id.tip_code)
    View tipCode;
    @BindView(R.id.tip_pwd)
    View tipPwd;
    @BindView(R.id.tip_again)
    View tipAgain;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    /**
     * Countdown shown on tvCode after a code is requested. It is created in initViews and used
     * from initEvents, so initViews must run first.
     */
    private CountDownManager count;

    @Override
    protected int contentView() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initViews() {
        count = new CountDownManager();
    }

    @Override
    protected void initEvents() {
        // When the countdown ends, the button gets its resend text and active background back.
        count.setOnFinishedListener(new CountDownManager.OnFinishedListener() {
            @Override
            public void onFinished() {
                tvCode.setText("重新发送");
                tvCode.setBackgroundResource(R.drawable.bg_btn_code);
            }
        });
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        etAgain.addTextChangedListener(this);
        etPhone.setOnFocusChangeListener(this);
        etCode.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);
        etAgain.setOnFocusChangeListener(this);
        // The next row starts unchecked and not clickable, and afterTextChanged turns it on once
        // all four fields hold text.
        cbNext.setChecked(false);
        llNext.setClickable(false);
    }

    /**
     * Checks the fields in order and reports only the first problem. The code field is not checked
     * here, because afterTextChanged already keeps the next row disabled while it is empty.
     */
    public boolean isAllRight() {
        if (TextUtils.isEmpty(getEditTextStr(etPhone))) {
            showMsg("请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(getEditTextStr(etPwd))) {
            showMsg("请输入新密码");
            return false;
        }
        if (TextUtils.isEmpty(getEditTextStr(etAgain))) {
            showMsg("请再次输入新密码");
            return false;
        }
        // Compares the two password strings exactly. For example, "abc1" and "abc1 " do not match.
        if (!getEditTextStr(etPwd).equals(getEditTextStr(etAgain))) {
            showMsg("二次密码不一致请重新输入");
            return false;
        }
        return true;
    }

    @OnClick({R.id.ll_next, R.id.tv_code, R.id.fl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_next:
                if (isAllRight())
                next();
                break;
            case R.id.tv_code:
                // A code is only requested once a phone number is entered. sendCode reads etPhone
                // at the moment of the tap.
                if (!TextUtils.isEmpty(getEditTextStr(etPhone))) {
                    sendCode();
                    // The countdown and the inactive background start straight away, without
                    // waiting for the request's result.
                    count.startCount(tvCode, 60, "重发");
                    tvCode.setBackgroundResource(R.drawable.bg_btn_code_unsel);
                } else {
                    showMsg("请输入手机号");
                }
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves all four fields, so it ignores s and checks every field again. For
        // example, if the phone, code and password are filled but the repeat field is empty, the
        // row stays off.
        if (TextUtils.isEmpty(getEditTextStr(etPhone)) || TextUtils.isEmpty(getEditTextStr(etCode)) || TextUtils.isEmpty(getEditTextStr(etPwd)) ||
                TextUtils.isEmpty(getEditTextStr(etAgain))) {
            cbNext.setChecked(false);
            llNext.setClickable(false);
        } else {
            cbNext.setChecked(true);
            llNext.setClickable(true);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so a field that loses focus also repaints. If focus moves to a view
        // outside these four fields, the last field stays highlighted.
        switch (v.getId()) {
            case R.id.et_phone:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.white));
                tipCode.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipAgain.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_code:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipCode.setBackgroundColor(getResources().getColor(R.color.white));
                tipAgain.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_pwd:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.white));
                tipCode.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipAgain.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_again:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipCode.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipAgain.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * onFailed shows a message, but a failed request leaves the countdown running.
     */
    private void sendCode() {
        HttpUitls.onPost("get_code", new OnResponeListener<RegisterFirstBean>() {
            @Override
            public void onSuccess(RegisterFirstBean response) {
                Logger.d("get_code==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    showMsg("验证码发送成功");
                } else {
                    showMsg(response.msg);
                }
            }

            @Override
            public void onFailed(String result) {
                Logger.d("get_code==>>", result);
                showMsg("验证码发送失败，请稍后重试");
            }
        }, RequestFactory.getInstance().postRequest(
                new GetCodeReq(getEditTextStr(etPhone), "2")));
    }

    /**
     * Posts the phone number, code and both password entries. The screen closes only when the
     * response code is 0.
     */
    private void next() {
        showProgressDialog();
        HttpUitls.onPost("student_reset_pwd", new OnResponeListener<PostSuccBean>() {
            @Override
            public void onSuccess(PostSuccBean response) {
                Logger.d("student_reset_pwd==>>", JsonUtil.getJsonFromObj(response));
                if (response.code== 0) {
                    showMsg("重置成功");
                    // finish runs before the progress dialog is dismissed, and both happen inside
                    // the same callback.
                    finish();
                } else {
                    showMsg(response.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String result) {
                Logger.d("student_reset_pwd==>>", result);
                dismissProgressDialog();
                // A network failure keeps the screen open with its fields filled, so the user can
                // tap the next row again.
                showMsg("重置失败，请检查网络后重试");
            }
        }, RequestFactory.getInstance().postRequest(
                new ResetPwdReq(getEditTextStr(etPhone), getEditTextStr(etCode), getEditTextStr(etPwd),
                        getEditTextStr(etAgain))));
    }
}
