/*
 * Lets the user set a phone number and password for the student whose id arrives in the launching
 * intent. The user enters the phone number, a verification code and the password twice. One
 * watcher on all four fields enables the next row once every field has text, and a focus listener
 * highlights the tip line under the focused field. Tapping the code button posts `get_code` for
 * the entered number and starts a 60-second countdown on the button through `CountDownManager`.
 * Tapping next runs `isAllRight` and then posts `student_user_children_save`. On success the
 * screen returns `RESULT_OK` to its caller and closes.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.app.Activity;
import android.content.Intent;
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
import com.ixretro.teenagerapp.http.request.ChangeStuInfoReq;
import com.ixretro.teenagerapp.http.request.GetCodeReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

public class SettingStuPhoneActivity extends BaseAppCompatActivity implements TextWatcher, View.OnFocusChangeListener {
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
	 * Drives the code button's countdown. It is created in `initViews` and given its finish
	 * listener in `initEvents`, so `initViews` must run first or that call hits a null field.
	 */
	private CountDownManager count;

	/**
	 * Read from the extra `mine_stu_id`. It stays null when the intent has no extras, and is
	 * passed unchanged to the save request.
	 */
	private String stuId;

	@Override
	protected int contentView() {
		return R.layout.activity_setting_stu_phone;
	}

	@Override
	protected void initViews() {
		count = new CountDownManager();
	}

	@Override
	protected void initEvents() {
		// When the countdown ends, the label and the active background come back, replacing the
		// greyed background set at click time.
		count.setOnFinishedListener(new CountDownManager.OnFinishedListener() {
			@Override
			public void onFinished() {
				tvCode.setText("重新发送");
				tvCode.setBackgroundResource(R.drawable.bg_btn_code);
			}
		});
		// The same watcher serves all four fields. `afterTextChanged` rereads every field instead
		// of the one that changed, so it does not matter which field fired.
		etPhone.addTextChangedListener(this);
		etCode.addTextChangedListener(this);
		etPwd.addTextChangedListener(this);
		etAgain.addTextChangedListener(this);
		etPhone.setOnFocusChangeListener(this);
		etCode.setOnFocusChangeListener(this);
		etPwd.setOnFocusChangeListener(this);
		etAgain.setOnFocusChangeListener(this);

		// The row starts disabled and becomes clickable only once `afterTextChanged` finds all
		// four fields filled.
		cbNext.setChecked(false);
		llNext.setClickable(false);
	}

	@Override
	protected void loadDatas(Intent intent) {
		if (intent.getExtras() != null) {
			stuId = intent.getExtras().getString("mine_stu_id");
		}
	}

	/**
	 * Checks run in order and only the first failure is shown. Example: phone and code are filled,
	 * the password is "abc" and the repeat is "abd", so the first three checks pass and the fourth
	 * shows the mismatch message. Unlike the watcher, this also compares the two passwords.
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
		// An empty repeat field and a mismatched one both produce the same message.
		if (TextUtils.isEmpty(getEditTextStr(etAgain))
				|| !getEditTextStr(etPwd).equals(getEditTextStr(etAgain))) {
			showMsg("二次密码不一致请重新输入");
			return false;
		}

		return true;
	}

	/**
	 * Only reports the outcome to the user. Nothing else depends on it, so the countdown runs
	 * whether or not this succeeds.
	 */
	private void sendCode() {
		HttpUitls.onPost("get_code", new OnResponeListener<RegisterFirstBean>() {
			@Override
			public void onSuccess(RegisterFirstBean response) {
				Logger.d("get_code==>>", JsonUtil.getJsonFromObj(response));
				// A `code` of 0 means the code was sent; any other value shows the server's own
				// message.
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
		}, RequestFactory.getInstance().postRequest(new GetCodeReq(getEditTextStr(etPhone),"0")));
	}

	/**
	 * Handles clicks routed here by the binding class for the back area, the next row and the code
	 * button.
	 */
	@OnClick({R.id.fl_back, R.id.ll_next, R.id.tv_code})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.fl_back:
				finish();
				break;
			case R.id.ll_next:
				if (isAllRight()) {
					next();
				}
				break;
			case R.id.tv_code:
				// The countdown starts as soon as the request is sent, not when it succeeds. A
				// failed send shows a message, but the button still counts down 60 seconds.
				if (!TextUtils.isEmpty(getEditTextStr(etPhone))) {
					sendCode();
					count.startCount(tvCode, 60, "重发");
					tvCode.setBackgroundResource(R.drawable.bg_btn_code_unsel);
				} else {
					// Only emptiness is checked, not the number's format. With an empty field
					// there is no request and no countdown.
					showMsg("请输入手机号");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sends the stored token and `stuId` along with a body holding all four fields, including both
	 * password entries. On `code` 0 it hands `RESULT_OK` back to the caller and closes. A network
	 * failure is only logged.
	 */
	private void next() {
		HttpUitls.onPost("student_user_children_save", new OnResponeListener<PostSuccBean>() {
			@Override
			public void onSuccess(PostSuccBean response) {
				Logger.d("student_user_children_save==>>", JsonUtil.getJsonFromObj(response));
				if (response.code == 0) {
					showMsg("===");
					setResult(Activity.RESULT_OK);
					finish();
				} else {
					showMsg(response.msg);
				}
			}

			@Override
			public void onFailed(String error) {
				Logger.d("student_user_children_save==>>", error);
			}
		}, SharePrefsUtil.getInstance().getString("token"),stuId,RequestFactory.getInstance().postRequest(new ChangeStuInfoReq(
				getEditTextStr(etPhone),getEditTextStr(etCode),getEditTextStr(etPwd),getEditTextStr(etAgain)
		)));
	}

	/**
	 * Left empty because `TextWatcher` requires it; all the work happens in `afterTextChanged`.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Tests only that each field is non-empty; the passwords are compared later, in
		// `isAllRight`. The checked state of `cbNext` mirrors whether the row can be clicked.
		if (!TextUtils.isEmpty(getEditTextStr(etPhone))
				&& !TextUtils.isEmpty(getEditTextStr(etCode))
				&& !TextUtils.isEmpty(getEditTextStr(etPwd))
				&& !TextUtils.isEmpty(getEditTextStr(etAgain))) {
			cbNext.setChecked(true);
			llNext.setClickable(true);
		} else {
			cbNext.setChecked(false);
			llNext.setClickable(false);
		}
	}

	/**
	 * The focused field's tip turns white and the other three are reset. `hasFocus` is not read,
	 * so for each move the field gaining focus decides the final colours.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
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
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	/**
	 * When request 101 comes back with `RESULT_OK`, that result is passed on to this screen's
	 * caller and this screen closes too.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101) {
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}
}
