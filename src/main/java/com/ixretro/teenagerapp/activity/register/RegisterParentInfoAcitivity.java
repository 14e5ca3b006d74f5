/*
 * Collects three inputs and forwards them. A picked photo is shown at once and uploaded, and the
 * address the server returns is stored. The two text fields control the Next checkbox and whether
 * Next takes clicks, through afterTextChanged. Next checks the photo, the name and the ID number
 * in that order. If all three pass, it copies them into the bundle received from the previous
 * screen and starts the student screen for a result with request code 101. The bundle is prepared
 * in loadDatas, so next relies on that having run.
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
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.UploadBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.PermissionUtil;
import com.ixretro.teenagerapp.utils.PictureSelectUtil;

import java.io.File;
import java.util.List;

/**
 * 家长注册-->个人信息: the parent's photo, real name and ID number. They are added to the bundle
 * from RegisterParentActivity (register_phone_p) and passed on to RegisterStudentInfoActivity,
 * which submits the whole parent flow. RESULT_OK from there closes this screen with RESULT_OK.
 */
public class RegisterParentInfoAcitivity extends BaseAppCompatActivity implements TextWatcher, View.OnFocusChangeListener {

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
    @BindView(R.id.cb_next)
    CheckBox cbNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    /**
     * The launching intent's extras, extended by next and passed on; it is not null after
     * loadDatas.
     */
    private Bundle bundle;
    /** Server address of the uploaded photo; set only when an upload returns code 0. */
    private String headerUrl;

    @Override
    protected int contentView() {
        return R.layout.activity_register_parent_info;
    }

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null) {
            bundle = intent.getExtras();
        }
        // A new empty bundle is used when no extras came, so next never writes to null.
        if (bundle == null) {
            bundle = new Bundle();
        }
    }

    @Override
    protected void initEvents() {
        // One watcher serves both fields, because afterTextChanged rereads both fields instead of
        // using the Editable it receives.
        etRealname.addTextChangedListener(this);
        etIdcard.addTextChangedListener(this);
        etRealname.setOnFocusChangeListener(this);
        etIdcard.setOnFocusChangeListener(this);
        // Next starts unchecked and not clickable; afterTextChanged changes this once both fields
        // have text.
        cbNext.setChecked(false);
        llNext.setClickable(false);
    }

    /**
     * Shows the message for the first missing item only. The photo check also fails while an
     * upload is running or after one failed, because upLoadHeader clears headerUrl first.
     */
    private boolean isAllRight() {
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
        return true;
    }

    @OnClick({R.id.fl_back, R.id.ll_next, R.id.iv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_next:
                // Runs next only when isAllRight passes; any failure leaves the bundle untouched.
                if (isAllRight())
                    next();
                break;
            case R.id.iv_header:
                // The picker is opened from the callback handed to PermissionUtil, not directly.
                PermissionUtil.INSTANCE.hasStoragePermission(this, () -> selectPicture());
                break;
        }
    }

    private void selectPicture() {
        PictureSelectUtil.INSTANCE.selectSinglePicture(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first result is read, and its compressed copy is used for both the
                // preview and the upload, so the preview shows the file that is sent.
                Glide.with(RegisterParentInfoAcitivity.this).load(result.get(0).getCompressPath()).into(ivHeader);
                upLoadHeader(result.get(0).getCompressPath());
            }

            @Override
            public void onCancel() {
            }
        }, true);
    }

    private void upLoadHeader(String path) {
        // Cleared before the request, so an earlier photo's address is never submitted with a new
        // picture.
        headerUrl = null;
        showProgressDialog();
        HttpUitls.onPost("upload", new OnResponeListener<UploadBean>() {
            @Override
            public void onSuccess(UploadBean response) {
                Logger.d("upload==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    // Only a code 0 answer sets headerUrl; any other code or a failed request
                    // leaves it null.
                    headerUrl = response.data.src;
                } else {
                    showMsg(response.msg);
                }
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

    /** Keys are the ones RegisterStudentInfoActivity reads; register_phone_p is already in. */
    private void next() {
        bundle.putString("register_header_p", headerUrl);
        bundle.putString("register_realname_p", getEditTextStr(etRealname));
        bundle.putString("register_idcard_p", getEditTextStr(etIdcard));
        // Request code 101 is the one onActivityResult checks before closing this screen.
        startActivity(RegisterStudentInfoActivity.class, false, bundle, 101);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with a name and an empty ID number the result is false, so the checkbox is
        // cleared and Next stops taking clicks; this is recomputed on every edit of either field.
        boolean filled = !TextUtils.isEmpty(getEditTextStr(etRealname)) && !TextUtils.isEmpty(getEditTextStr(etIdcard));
        cbNext.setChecked(filled);
        llNext.setClickable(filled);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The tip under the field whose focus changed turns white and the other tip turns grey.
        int white = getResources().getColor(R.color.white);
        int grey = getResources().getColor(R.color.unchecked_color);
        tipRealname.setBackgroundColor(v.getId() == R.id.et_realname ? white : grey);
        tipIdcard.setBackgroundColor(v.getId() == R.id.et_idcard ? white : grey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the student screen started by next closes this screen; a cancel or
        // any other result leaves it open for edits.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
