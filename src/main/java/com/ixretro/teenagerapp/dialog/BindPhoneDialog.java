/*
 * Lays out a title, phone and code fields, and the get-code, cancel and OK buttons. Get-code
 * checks only that the phone is non-empty, then sends get_code and starts the countdown at once.
 * OK does nothing until the caller sets its action with setOkButtonOnClickListener. The dialog
 * never checks the code itself; the caller reads both fields and decides whether to dismiss.
 */
package com.ixretro.teenagerapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.RegisterFirstBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.GetCodeReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;

/**
 * Phone + SMS code form shown when a QQ/WeChat account is not bound yet. It sends the code
 * itself (login code type "1", checked by student_band_openid); the OK button's action is set
 * by the caller, which reads getPhone()/getCode() and dismisses it.
 */
public class BindPhoneDialog extends Dialog {

    /** Code type of the login flows, which the openid bind belongs to. */
    private static final String CODE_TYPE_LOGIN = "1";

    private final EditText etPhone;
    private final EditText etCode;
    private final TextView tvGetCode;
    private final TextView tvOk;
    /**
     * Created with the dialog, and its finish listener is set in the constructor before any tap
     * can start it.
     */
    private final CountDownManager count = new CountDownManager();

    public BindPhoneDialog(Activity activity, String title) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bind_phone);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 85% of the screen, cast down to whole pixels: 1080 px gives 918 px, height
            // wraps the content.
            window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvOk = findViewById(R.id.tv_ok);
        // Cancel only dismisses; the fields keep their text if the same dialog is shown again.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Only the label changes back when the countdown ends; the background is left as it is.
        count.setOnFinishedListener(() -> tvGetCode.setText("重新发送"));
        tvGetCode.setOnClickListener(v -> {
            // Empty is the only check, so a phone of the wrong length is still sent and left to
            // the server.
            if (TextUtils.isEmpty(getPhone())) {
                MyToast.show("请输入手机号");
                return;
            }
            sendCode();
            // The countdown runs whether or not the send succeeds.
            count.startCount(tvGetCode, 60, "重发");
        });
    }

    private void sendCode() {
        HttpUitls.onPost("get_code", new OnResponeListener<RegisterFirstBean>() {
            @Override
            public void onSuccess(RegisterFirstBean response) {
                Logger.d("get_code==>>", JsonUtil.getJsonFromObj(response));
                MyToast.show(response.code == 0 ? "验证码发送成功" : response.msg);
            }

            @Override
            public void onFailed(String error) {
                Logger.d("get_code==>>", error);
                MyToast.show("验证码发送失败，请稍后重试");
            }
        }, RequestFactory.getInstance().postRequest(new GetCodeReq(getPhone(), CODE_TYPE_LOGIN)));
    }

    public String getPhone() {
        // Trimmed, so a phone of only spaces is treated as empty by the get-code check.
        return etPhone.getText().toString().trim();
    }

    public String getCode() {
        return etCode.getText().toString().trim();
    }

    public void setOkButtonOnClickListener(View.OnClickListener listener) {
        // Replaces any earlier OK action; the listener gets the OK view, not this dialog, so it
        // must keep its own reference to call getPhone(), getCode() and dismiss().
        tvOk.setOnClickListener(listener);
    }
}
