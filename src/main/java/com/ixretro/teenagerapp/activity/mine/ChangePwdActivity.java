/*
 * Password change form with three fields: the first field (etPhone), whose empty-check message
 * asks for the old password, then the new password, then the repeat. The activity watches all
 * three fields. Edits toggle whether the next row is clickable, and focus changes recolor the tip
 * views under the fields. Tapping next runs isAllRight and, if it passes, posts student_user_reset
 * with all three strings and the stored token. A reply with code 0 closes the screen.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ResetPwdReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseAppCompatActivity implements TextWatcher, View.OnFocusChangeListener {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tip_phone)
    View tipPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tip_pwd)
    View tipPwd;
    @BindView(R.id.et_again)
    EditText etAgain;
    @BindView(R.id.tip_again)
    View tipAgain;
    @BindView(R.id.cb_next)
    CheckBox cbNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    @Override
    protected int contentView() {
        return R.layout.activity_change_pwd;
    }


    @Override
    protected void initViews() {
        // The activity itself is the watcher for all three fields, so an edit in any of them
        // reruns afterTextChanged.
        etPhone.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        etAgain.addTextChangedListener(this);

        etPhone.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);
        etAgain.setOnFocusChangeListener(this);

        // The checkbox is set checked here and in both branches of afterTextChanged. The next row
        // starts unclickable until all three fields have text.
        cbNext.setChecked(true);
        llNext.setClickable(false);
    }

    /**
     * 前三个非空，且二次密码输入一致
     */
    public boolean isAllRight() {
        // The checks run in order, and the first one that fails shows its message and returns
        // false, so only one message appears; with every field empty, only the old-password prompt
        // is shown.
        if (TextUtils.isEmpty(getEditTextStr(etPhone))) {
            showMsg("请输入旧密码");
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
        // The comparison is exact, so a trailing space in one field counts as a mismatch.
        if (!getEditTextStr(etPwd).equals(getEditTextStr(etAgain)))//两次密码不一致
        {
            showMsg("二次密码不一致请重新输入");
            return false;
        }
        return true;
    }

    @OnClick({R.id.fl_back, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_next:
                // Validation still runs here because clickability only guarantees non-empty
                // fields; the match between the two new passwords is checked only in isAllRight.
                if (isAllRight())
                    next();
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
        // All three fields are checked on every edit, whichever field changed.
        if (!TextUtils.isEmpty(getEditTextStr(etPhone)) && !TextUtils.isEmpty(getEditTextStr(etPwd)) && !TextUtils.isEmpty(getEditTextStr(etAgain))) {
            cbNext.setChecked(true);
            llNext.setClickable(true);
        } else {
            cbNext.setChecked(true);
            llNext.setClickable(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not read, so a field's focus event sets its own tip white and the other two
        // to the unchecked color whether it gained or lost focus.
        switch (v.getId()) {
            case R.id.et_phone:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.white));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipAgain.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_pwd:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.white));
                tipAgain.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_again:
                tipPhone.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipAgain.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * 提交修改密码
     */
    private void next() {
        showProgressDialog();
        // The repeated password is sent along with the old and new ones, and the token is read
        // from preferences.
        HttpUitls.onPost("student_user_reset",
                new OnResponeListener<PostSuccBean>() {
                    @Override
                    public void onSuccess(PostSuccBean postSuccBean) {
                        Logger.d("student_user_reset==>>", JsonUtil.getJsonFromObj(postSuccBean));
                        // On success, the message is shown and the screen finishes; the dismiss
                        // call below still runs afterwards.
                        if (postSuccBean.code == 0) {
                            showMsg("修改成功");
                            finish();
                        } else {
                            showMsg(postSuccBean.msg);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String s) {
                        // On failure, the result is only logged; the form stays filled so the user
                        // can retry.
                        Logger.d("student_user_reset==>>", s);
                        dismissProgressDialog();
                    }
                },
                SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().postRequest(
                        new ResetPwdReq(
                                getEditTextStr(etPhone),
                                getEditTextStr(etPwd),
                                getEditTextStr(etAgain))));
    }
}
