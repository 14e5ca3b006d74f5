/*
 * Drives the student account step: four fields feed one TextWatcher that enables "next" only when
 * all are non-empty. Focus changes recolour the underline views. tv_code sends get_code and starts
 * the countdown. A tap on next runs isAllRight, then posts student_register. On success it opens
 * the info screen with request 101, and onActivityResult closes this screen when that screen
 * reports RESULT_OK.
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
 * 学生注册-->账号: phone, SMS code, password twice. On success the phone goes on to
 * RegisterStudentInfo2Acitivity as register_phone_s (request 101); its RESULT_OK closes this one.
 */
public class RegisterStudentActivity extends BaseAppCompatActivity implements TextWatcher, View.OnFocusChangeListener {

    /** userType sent to student_register for a student account ("0" is a parent). */
    private static final String USER_TYPE_STUDENT = "1";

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
     * Drives the resend label on tvCode; created in initViews and given its finish listener in
     * initEvents.
     */
    private CountDownManager count;

    @Override
    protected int contentView() {
        return R.layout.activity_register_student;
    }

    @Override
    protected void initViews() {
        // initEvents dereferences count, so this must have run before it.
        count = new CountDownManager();
    }

    @Override
    protected void initEvents() {
        // When the countdown ends, the label and the active background come back, and tv_code can
        // send again.
        count.setOnFinishedListener(() -> {
            tvCode.setText("重新发送");
            tvCode.setBackgroundResource(R.drawable.bg_btn_code);
        });
        // One watcher and one focus listener serve all four fields; each callback looks at every
        // field again instead of the one that changed.
        EditText[] fields = {etPhone, etCode, etPwd, etAgain};
        for (EditText et : fields) {
            et.addTextChangedListener(this);
            et.setOnFocusChangeListener(this);
        }
        // Next starts unchecked and not clickable; afterTextChanged is the only place that turns
        // it on.
        cbNext.setChecked(false);
        llNext.setClickable(false);
    }

    /**
     * The checks run in on-screen order and only the first failure is shown. Example: phone and
     * code filled, password "abc", repeat "" gives the mismatch message, because only equality is
     * tested, not length or format.
     */
    private boolean isAllRight() {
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
        if (!getEditTextStr(etPwd).equals(getEditTextStr(etAgain))) {
            showMsg("二次密码不一致请重新输入");
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_code, R.id.ll_next, R.id.fl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_code:
                // The countdown starts right after the request is sent, without waiting for its
                // reply; the button background switches to the unselected look until the finish
                // listener restores it.
                if (!TextUtils.isEmpty(getEditTextStr(etPhone))) {
                    sendCode();
                    count.startCount(tvCode, 60, "重发");
                    tvCode.setBackgroundResource(R.drawable.bg_btn_code_unsel);
                } else {
                    showMsg("请输入手机号");
                }
                break;
            case R.id.ll_next:
                // Clickability from afterTextChanged only gates taps; isAllRight still runs here
                // and is what shows which field is missing or mismatched.
                if (isAllRight())
                    next();
                break;
        }
    }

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

    private void next() {
        // The progress dialog is dismissed in both callbacks, so the screen is not left blocked on
        // success, on an error code or on failure.
        showProgressDialog();
        HttpUitls.onPost("student_register", new OnResponeListener<RegisterFirstBean>() {
            @Override
            public void onSuccess(RegisterFirstBean response) {
                Logger.d("student_register==>>", JsonUtil.getJsonFromObj(response));
                dismissProgressDialog();
                // A non-zero code keeps the user on this screen with the server's message.
                if (response.code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("register_phone_s", getEditTextStr(etPhone));
                    // The phone is read again from the field at reply time, and 101 is the request
                    // code onActivityResult matches.
                    startActivity(RegisterStudentInfo2Acitivity.class, false, bundle, 101);
                } else {
                    showMsg(response.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_register==>>", error);
                showMsg(error);
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().postRequest(new StudentRegisterReq(getEditTextStr(etPhone), getEditTextStr(etCode),
                getEditTextStr(etPwd), getEditTextStr(etAgain), USER_TYPE_STUDENT)));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputed over all four fields on every edit, so clearing any one field disables next
        // again.
        boolean filled = !TextUtils.isEmpty(getEditTextStr(etPhone)) && !TextUtils.isEmpty(getEditTextStr(etCode))
                && !TextUtils.isEmpty(getEditTextStr(etPwd)) && !TextUtils.isEmpty(getEditTextStr(etAgain));
        cbNext.setChecked(filled);
        llNext.setClickable(filled);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focused field's underline turns white, the others take the unchecked colour.
        int white = getResources().getColor(R.color.white);
        int grey = getResources().getColor(R.color.unchecked_color);
        tipPhone.setBackgroundColor(v.getId() == R.id.et_phone ? white : grey);
        tipCode.setBackgroundColor(v.getId() == R.id.et_code ? white : grey);
        tipPwd.setBackgroundColor(v.getId() == R.id.et_pwd ? white : grey);
        tipAgain.setBackgroundColor(v.getId() == R.id.et_again ? white : grey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for any other request, or a cancel, leaves this screen open so the user can
        // change the account fields.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Passing RESULT_OK up lets the screen that opened this one react the same way,
            // closing the whole registration chain.
            setResult(RESULT_OK);
            finish();
        }
    }
}
