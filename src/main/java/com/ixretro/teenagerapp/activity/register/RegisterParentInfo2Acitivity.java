/*
 * Final parent registration step: collects an uploaded avatar, real name, ID number and mobile,
 * then submits them together with the student details carried in the launching intent's extras.
 * loadDatas keeps those extras in bundle, which next() reads by key. Tapping the avatar asks for
 * storage permission, opens a single-picture picker, shows the image and uploads it, and the
 * returned URL becomes headerUrl. next() saves the returned user info and opens the parent or
 * student home depending on whether a student id came back. The text and focus callbacks mirror
 * the first step's form handling.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.ParentIndexActivity;
import com.ixretro.teenagerapp.activity.StudentIndexActivity;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.LoginBean;
import com.ixretro.teenagerapp.entity.UploadBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StuRegPstep2_SReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.PermissionUtil;
import com.ixretro.teenagerapp.utils.PictureSelectUtil;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.io.File;
import java.util.List;

public class RegisterParentInfo2Acitivity extends BaseAppCompatActivity implements TextWatcher, View.OnFocusChangeListener {


    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.tip_realname)
    View tipRealname;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tip_idcard)
    View tipIdcard;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tip_mobile)
    View tipMobile;
    @BindView(R.id.cb_next)
    CheckBox cbNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    /**
     * Extras from the launching intent, holding the student fields that next() reads by key.
     */
    private Bundle bundle;
    /**
     * Server URL of the uploaded avatar; it is null until an upload succeeds and is reset when
     * each new upload starts, so isAllRight blocks submitting while an upload is pending or after
     * one has failed.
     */
    private String headerUrl;

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null) {
            bundle = intent.getExtras();
        }

    }

    @Override
    protected void initEvents() {
        etRealname.addTextChangedListener(this);
        etIdcard.addTextChangedListener(this);
        etMobile.addTextChangedListener(this);
        etRealname.setOnFocusChangeListener(this);
        etIdcard.setOnFocusChangeListener(this);
        etMobile.setOnFocusChangeListener(this);
        cbNext.setChecked(false);
        llNext.setClickable(false);
    }

    /**
     * Checks avatar, name, ID number and mobile in that order and stops at the first gap; e.g.
     * with all text filled but the upload still running, headerUrl is null and only the avatar
     * prompt shows.
     */
    public boolean isAllRight() {
        if (TextUtils.isEmpty(headerUrl)) {
            showMsg("请先上传您的头像");
            return false;
        }
        if (TextUtils.isEmpty(getEditTextStr(etRealname))) {
            showMsg("请输入您的姓名");
            return false;
        }
        if (TextUtils.isEmpty(getEditTextStr(etIdcard))) {
            showMsg("请输入身份证号");
            return false;
        }
        if (TextUtils.isEmpty(getEditTextStr(etMobile))) {
            showMsg("请输入手机号码");
            return false;
        }

        return true;
    }


    @Override
    protected int contentView() {
        return R.layout.activity_register_parent_info2;

    }

    @OnClick({R.id.fl_back, R.id.ll_next, R.id.iv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_next:
                if (isAllRight())
                    next();
                break;
            case R.id.iv_header:
                // The picker is opened from the callback passed to PermissionUtil's storage check.
                PermissionUtil.INSTANCE.hasStoragePermission(this, () ->
                        selectPicture()
                );
                break;
        }

    }

    private void selectPicture() {
        PictureSelectUtil.INSTANCE.selectSinglePicture(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Uses the first result to match the single-picture request; the compressed path
                // is previewed at once and then uploaded, so the preview can appear before
                // headerUrl is set.
                Glide.with(RegisterParentInfo2Acitivity.this).load(result.get(0).getCompressPath()).into(ivHeader);
                upLoadHeader(result.get(0).getCompressPath());

            }

            @Override
            public void onCancel() {

            }
        }, true);


    }

    /**
     * Combines the student step's values from bundle (phone, header, real name, ID card, grade,
     * sex) with this form's values and the application's openId and openType into one request. On
     * code 0 it sets RESULT_OK and stores response.data as the user info before leaving.
     */
    private void next() {
        HttpUitls.onPost("stu_reg_step2", new OnResponeListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean response) {
                Logger.d("stu_reg_step2==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    setResult(RESULT_OK);
                    SharePrefsUtil.getInstance().savedUserInfo(response.data);
                    // An empty or missing studentId leads to the parent home; any other value
                    // leads to the student home.
                    if (TextUtils.isEmpty(response.data.studentId)) {
                        startActivity(ParentIndexActivity.class, true);
                    } else {
                        startActivity(StudentIndexActivity.class, true);
                    }
                } else {
                    showMsg(response.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("stu_reg_step2==>>", error);

            }
        }, RequestFactory.getInstance().postRequest(new StuRegPstep2_SReq(bundle.getString("register_phone_s"), bundle.getString("register_header_s"), bundle.getString("register_realname_s")
                , bundle.getString("register_idcard_s"), bundle.getString("register_stu_grad"), bundle.getString("register_stu_sex"),
                getEditTextStr(etRealname), headerUrl, getEditTextStr(etIdcard), getEditTextStr(etMobile), DemoApplication.getInstance().openId, DemoApplication.getInstance().openType)));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only name and ID number decide the checkbox and clickability here; avatar and mobile are
        // checked by isAllRight when the row is tapped.
        if (!TextUtils.isEmpty(getEditTextStr(etRealname)) && !TextUtils.isEmpty(getEditTextStr(etIdcard))) {
            cbNext.setChecked(true);
            llNext.setClickable(true);
        } else {
            cbNext.setChecked(false);
            llNext.setClickable(false);
        }
    }

    private void upLoadHeader(String path) {
        // Cleared before posting, so a URL from an earlier picture is never submitted alongside a
        // newer preview.
        headerUrl = null;
        showProgressDialog();
        HttpUitls.onPost("upload", new OnResponeListener<UploadBean>() {
            @Override
            public void onSuccess(UploadBean response) {
                Logger.d("upload==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    headerUrl = response.data.src;
                } else {
                    showMsg(response.msg);
                }
                // The progress dialog shown above is dismissed on every outcome: success, an error
                // code, or a network failure.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("upload==>>", error);
                showMsg(error);
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().upload(new File(path)));
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not read, so a case runs both when its field gains and when it loses focus;
        // each paints its own field's underline white and the other two the unchecked colour.
        switch (v.getId()) {
            case R.id.et_realname:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.white));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipMobile.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_idcard:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipMobile.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.white));

                break;
            case R.id.et_mobile:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipMobile.setBackgroundColor(getResources().getColor(R.color.white));

                break;

        }
    }
}
