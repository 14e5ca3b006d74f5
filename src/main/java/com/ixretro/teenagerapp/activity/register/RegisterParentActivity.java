/*
 * Collects a phone number, an SMS code and a password typed twice, and registers them through the
 * student_register endpoint before opening the next registration screen. initViews creates the
 * countdown, and initEvents then attaches its finish listener and wires the four inputs, so count
 * must exist before initEvents runs. afterTextChanged keeps the next row's checkbox and
 * clickability in step with whether all four fields are non-empty, and isAllRight repeats that
 * check with a message when the row is tapped. sendCode and next each post a request whose
 * listener treats a code of 0 as success. When the screen started with request code 101 returns
 * RESULT_OK, this screen passes RESULT_OK up and closes.
 */
package com.ixretro.teenagerapp.activity.register;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixretro.teenagerapp.entity.RegisterFirstBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.GetCodeReq;
import com.ixretro.teenagerapp.http.request.StudentRegisterReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;

/**
 * Acts as the single TextWatcher and OnFocusChangeListener for all four EditTexts, so each
 * callback must re-read every field rather than rely on the Editable or View it is handed.
 */
public class RegisterParentActivity extends BaseAppCompatActivity implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tip_phone)
    View tipPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tip_code)
    View tipCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tip_pwd)
    View tipPwd;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.et_again)
    EditText etAgain;
    @BindView(R.id.tip_again)
    View tipAgain;
    @BindView(R.id.cb_next)
    CheckBox cbNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    /**
     * Drives the resend timer shown on tvCode; it is created in initViews and must be non-null
     * before initEvents sets its finish listener.
     */
    private CountDownManager count;

    @Override
    protected void initViews() {
        count = new CountDownManager();
    }

    @Override
    protected void initEvents() {
        // When the countdown ends, restores the button text and the normal background that the
        // click handler swapped to the unselected drawable.
        count.setOnFinishedListener(() -> {
            tvCode.setText("重新发送");
            tvCode.setBackgroundResource(R.drawable.bg_btn_code);
        });
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        etAgain.addTextChangedListener(this);
        etPhone.setOnFocusChangeListener(this);
        etCode.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);
        etAgain.setOnFocusChangeListener(this);
        // Starts with next disabled; only a later text change in one of the fields lets
        // afterTextChanged enable it.
        cbNext.setChecked(false);
        llNext.setClickable(false);
    }

    /**
     * Checks the fields in on-screen order and stops at the first empty one, so each tap shows one
     * message; e.g. with both phone and code empty, only the phone prompt appears.
     */
    public boolean isAllRight() {
        if (TextUtils.isEmpty(getEditTextStr(etPhone))) {
            showMsg("请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(getEditTextStr(etCode))) {
            showMsg("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(getEditTextStr(etPwd))) {
            showMsg("请输入密码");
            return false;
        }
        if (TextUtils.isEmpty(getEditTextStr(etAgain))) {
            showMsg("二次密码不一致请重新输入");
            return false;
        }

        return true;
    }

    @Override
    protected int contentView() {
        return R.layout.activity_register_parent;
    }

    @OnClick({R.id.fl_back, R.id.ll_next, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_code:
                // The code request needs only the phone number; the 60 countdown starts and the
                // background changes right after posting, before the server has answered.
                if (!TextUtils.isEmpty(getEditTextStr(etPhone))) {
                    sendCode();
                    count.startCount(tvCode, 60, "重发");
                    tvCode.setBackgroundResource(R.drawable.bg_btn_code_unsel);
                } else {
                    showMsg("请输入手机号");
                }
                break;
            case R.id.ll_next:
                // isAllRight has already shown the reason when it returns false, so nothing else
                // is done here.
                if (isAllRight())
                    next();
                break;
        }

    }

    /**
     * Posts the phone number for a code. Code 0 means sent, and any other code shows the server's
     * message. A network failure shows a message to the user.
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
            public void onFailed(String error) {
                Logger.d("get_code==>>", error);
                showMsg("验证码发送失败，请稍后重试");
            }
        }, RequestFactory.getInstance().postRequest(new GetCodeReq(getEditTextStr(etPhone), "0")));

    }

    /**
     * Sends phone, code and both password entries; on code 0 it passes the phone under
     * register_phone_p to RegisterParentInfoAcitivity, started with request code 101 so
     * onActivityResult can recognise its answer. Any other code, or a network failure, shows the
     * message text.
     */
    private void next() {
        HttpUitls.onPost("student_register", new OnResponeListener<RegisterFirstBean>() {
            @Override
            public void onSuccess(RegisterFirstBean response) {
                Logger.d("student_register==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("register_phone_p", getEditTextStr(etPhone));
                    startActivity(RegisterParentInfoAcitivity.class, false, bundle, 101);
                } else {
                    showMsg(response.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_register==>>", error);
                showMsg(error);
            }
        }, RequestFactory.getInstance().postRequest(new StudentRegisterReq(getEditTextStr(etPhone), getEditTextStr(etCode), getEditTextStr(etPwd), getEditTextStr(etAgain), "0")));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit to any of the four fields; e.g. phone, code and password filled but
        // the confirmation empty leaves the checkbox unchecked and the row unclickable.
        if (!TextUtils.isEmpty(getEditTextStr(etPhone)) && !TextUtils.isEmpty(getEditTextStr(etCode)) && !TextUtils.isEmpty(getEditTextStr(etPwd)) && !TextUtils.isEmpty(getEditTextStr(etAgain))) {
            cbNext.setChecked(true);
            llNext.setClickable(true);
        } else {
            cbNext.setChecked(false);
            llNext.setClickable(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not read, so a case runs both when its field gains and when it loses focus;
        // each paints its own field's underline white and the other three the unchecked colour.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used in next(), so only a successful return from the info
        // screen closes this one, handing RESULT_OK to whatever started it.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
