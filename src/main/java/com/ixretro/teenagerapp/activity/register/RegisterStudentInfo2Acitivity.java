/*
 * Second step of student registration: collects an avatar, real name, ID card number, grade and
 * sex. It adds them to the Bundle received from the previous screen, then hands that Bundle to
 * RegisterParentInfo2Acitivity. Hooks overridden from BaseAppCompatActivity build the grade popup,
 * capture the incoming extras and register the text and focus watchers, and every tap goes through
 * onViewClicked. Choosing an avatar previews it and uploads it, and the returned URL is stored in
 * headerUrl. The Next row is clickable only while name and ID are both non-empty. When the next
 * screen returns RESULT_OK for request 101, this screen also reports RESULT_OK and closes.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.GradeListBean;
import com.ixretro.teenagerapp.entity.UploadBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.PermissionUtil;
import com.ixretro.teenagerapp.utils.PictureSelectUtil;
import com.ixretro.teenagerapp.widge.xpopup.SelectedGradePop;

import java.io.File;
import java.util.List;

public class RegisterStudentInfo2Acitivity extends BaseAppCompatActivity implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.tip_realname)
    View tipRealname;
    @BindView(R.id.tip_idcard)
    View tipIdcard;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.et_grade)
    EditText etGrade;
    @BindView(R.id.tip_grade)
    View tipGrade;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ib_man)
    ImageButton ibMan;
    @BindView(R.id.ib_wuman)
    ImageButton ibWuman;
    @BindView(R.id.tip_sex)
    View tipSex;
    @BindView(R.id.cb_next)
    CheckBox cbNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;

    /**
     * URL of the uploaded avatar. It is null until an upload succeeds and is reset to null when a
     * new upload starts, so a failed retry never leaves an earlier URL behind.
     */
    private String headerUrl;
    /**
     * Set to 1 by the man button and 2 by the woman button. It stays 0 if neither is tapped, and
     * next() then sends the string "0".
     */
    private int sex;

    /**
     * Extras from the launching intent. next() extends this same Bundle instead of creating a new
     * one, so values from earlier steps travel on with it.
     */
    private Bundle bundle;
    /**
     * Grade chosen in the popup; null until the popup reports a selection.
     */
    private GradeListBean.DataBean grade;
    private BasePopupView gradePop;

    @Override
    protected int contentView() {
        return R.layout.activity_register_student2;
    }

    @Override
    protected void initViews() {
        // The popup is anchored at ivGrade with no dimmed background. Its finish callback stores
        // the chosen entry and shows its dictName in etGrade, while next() sends its dictValue.
        SelectedGradePop pop = new SelectedGradePop(this);
        gradePop = new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(ivGrade)
                .asCustom(pop);
        pop.setOnFinishListener(new SelectedGradePop.OnFinishListener() {
            @Override
            public void onFinish(GradeListBean.DataBean selected) {
                grade = selected;
                etGrade.setText(grade.dictName);
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        // With no intent, bundle stays null.
        if (intent != null) {
            bundle = intent.getExtras();
        }
    }

    @Override
    protected void initEvents() {
        // Both fields share this activity as their watcher, so an edit in either one reruns
        // afterTextChanged over both fields.
        etRealname.addTextChangedListener(this);
        etIdcard.addTextChangedListener(this);
        etRealname.setOnFocusChangeListener(this);
        etIdcard.setOnFocusChangeListener(this);

        // Next starts unchecked and unclickable until afterTextChanged sees both fields filled.
        cbNext.setChecked(false);
        llNext.setClickable(false);
    }

    @OnClick({R.id.ll_next, R.id.iv_header, R.id.ib_man, R.id.ib_wuman, R.id.btn_grade, R.id.fl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_grade: //选择年级
                gradePop.show();
                break;
            case R.id.fl_back: //返回
                finish();
                break;
            case R.id.iv_header: //上传头像
                // The picker opens only through the permission check's callback, not directly.
                PermissionUtil.INSTANCE.hasStoragePermission(this, () -> selectPicture());
                break;
            case R.id.ib_man: //男
                // Each sex button sets the selected drawable on itself and the unselected one on
                // the other, so only one ever looks chosen.
                sex = 1;
                ibMan.setBackgroundResource(R.drawable.icon_rb_sel);
                ibWuman.setBackgroundResource(R.drawable.icon_rb_nor);
                break;
            case R.id.ib_wuman: //女
                sex = 2;
                ibWuman.setBackgroundResource(R.drawable.icon_rb_sel);
                ibMan.setBackgroundResource(R.drawable.icon_rb_nor);
                break;
            case R.id.ll_next: //下一步
                if (isAllRight()) {
                    next();
                }
                break;
        }
    }

    private void selectPicture() {
        PictureSelectUtil.INSTANCE.selectSinglePicture(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first picked item is used. Its compressed path is both previewed in
                // ivHeader and uploaded, so the preview shows even if the upload later fails.
                Glide.with(RegisterStudentInfo2Acitivity.this).load(result.get(0).getCompressPath()).into(ivHeader);
                upLoadHeader(result.get(0).getCompressPath());
            }

            @Override
            public void onCancel() {
            }
        }, true);
    }

    private void upLoadHeader(String file) {
        headerUrl = null;
        // The progress dialog opened here is closed in both callbacks below.
        showProgressDialog();
        HttpUitls.onPost("upload", new OnResponeListener<UploadBean>() {
            @Override
            public void onSuccess(UploadBean baseBean) {
                Logger.d("upload==>>", JsonUtil.getJsonFromObj(baseBean));
                // Code 0 is success. Any other code shows the server's message and leaves
                // headerUrl null.
                if (baseBean.code == 0) {
                    headerUrl = baseBean.data.src;
                } else {
                    showMsg(baseBean.msg);
                }
                // The dialog is dismissed on both paths.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String err_msg) {
                // On a failed request, headerUrl stays null from the reset above.
                Logger.d("upload==>>", err_msg);
                showMsg(err_msg);
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().upload(new File(file)));
    }


    /**
     * Checks the name first and then the ID, and stops at the first empty one with its own
     * message; grade, sex and avatar are not required to continue.
     */
    public boolean isAllRight() {
        if (TextUtils.isEmpty(getEditTextStr(etRealname))) {
            showMsg("\u8bf7\u8f93\u5165\u60a8\u7684\u59d3\u540d");
            return false;
        }
        if (TextUtils.isEmpty(getEditTextStr(etIdcard))) {
            showMsg("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7");
            return false;
        }
        return true;
    }

    /**
     * Writes under fixed keys that later steps read. headerUrl is null when no upload succeeded.
     */
    private void next() {
        bundle.putString("register_header_s", headerUrl);
        bundle.putString("register_realname_s", getEditTextStr(etRealname));
        bundle.putString("register_idcard_s", getEditTextStr(etIdcard));
        bundle.putString("register_stu_sex", sex + "");
        // the grade is optional in the form and may not have been picked
        bundle.putString("register_stu_grad", grade != null ? grade.dictValue : null);

        // Request code 101 matches the check in onActivityResult, so a successful later step
        // closes this screen as well.
        startActivity(RegisterParentInfo2Acitivity.class, false, bundle, 101);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with a name typed and the ID empty, Next stays unchecked and unclickable. The
        // first character typed into the ID makes both non-empty and enables Next, and clearing
        // either field disables it again.
        if (!TextUtils.isEmpty(getEditTextStr(etRealname)) && !TextUtils.isEmpty(getEditTextStr(etIdcard))) {
            cbNext.setChecked(true);
            llNext.setClickable(true);
        } else {
            cbNext.setChecked(false);
            llNext.setClickable(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Paints the tip under the field the event belongs to white and the other two with
        // unchecked_color. The branch runs without checking hasFocus, so a field losing focus is
        // repainted the same way as one gaining it, and the latest event decides the colours.
        switch (v.getId()) {
            case R.id.et_grade:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipGrade.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.et_idcard:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.white));
                tipGrade.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_realname:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.white));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipGrade.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves this screen open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
