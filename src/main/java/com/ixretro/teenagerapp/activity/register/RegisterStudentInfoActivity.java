/*
 * Collects a student's personal details for registration and submits them to the stu_reg_p_step2
 * endpoint, together with values carried in the launching intent's extras. Text watchers and the
 * grade popup drive one enablement check, which unlocks the next button once name, ID card and
 * grade are filled. Phone, code and password are checked only on submit, and only when a phone is
 * entered. Picking an avatar displays it and uploads it, and the returned URL is stored for
 * submission. On success the user info is saved and either a parent or a student home screen
 * opens.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.ParentIndexActivity;
import com.ixretro.teenagerapp.activity.StudentIndexActivity;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.GradeListBean;
import com.ixretro.teenagerapp.entity.LoginBean;
import com.ixretro.teenagerapp.entity.RegisterFirstBean;
import com.ixretro.teenagerapp.entity.UploadBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.GetCodeReq;
import com.ixretro.teenagerapp.http.request.StuRegPstep2Req;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.PermissionUtil;
import com.ixretro.teenagerapp.utils.PictureSelectUtil;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.xpopup.SelectedGradePop;

import java.io.File;
import java.util.List;

/**
 * 学生注册-->个人信息
 */
public class RegisterStudentInfoActivity extends BaseAppCompatActivity implements TextWatcher, View.OnFocusChangeListener {

    /**
     * The companion ViewBinding class assigns each bound field. The tip views are underlines that
     * onFocusChange recolors; tipGrade and tipSex are never recolored here.
     */
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.tip_realname)
    View tipRealname;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tip_idcard)
    View tipIdcard;
    @BindView(R.id.et_grade)
    EditText etGrade;
    @BindView(R.id.tip_grade)
    View tipGrade;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ib_man)
    ImageButton ibMan;
    @BindView(R.id.ib_wuman)
    ImageButton ibWuman;
    @BindView(R.id.tip_sex)
    View tipSex;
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
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tip_pwd)
    View tipPwd;
    @BindView(R.id.cb_next)
    CheckBox cbNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;

    /**
     * Built once in initViews, anchored at ivGrade without a shadow, and shown by the btn_grade
     * click.
     */
    private BasePopupView gradePop;
    /**
     * Extras of the starting intent; only loadDatas assigns it, and login reads the four
     * register_*_p values from it.
     */
    private Bundle bundle;
    /**
     * Countdown shown on tvCode, started for 60 seconds by each tv_code click that has a phone;
     * when it ends, the label is reset to its resend text.
     */
    private CountDownManager count;
    /**
     * Stays 0 until a sex option is tapped, then becomes 1 for fl_man or 2 for fl_wuman; login
     * sends it as a string, so an untouched choice goes out as "0".
     */
    private int sex;
    /**
     * Grade chosen in the popup; its dictName is displayed and its dictValue is what login
     * submits.
     */
    private GradeListBean.DataBean grade;
    /**
     * Cleared when an upload starts and set only when that upload returns code 0.
     */
    private String headerUrl;

    @Override
    protected int contentView() {
        return R.layout.activity_reg_student_info;
    }

    @Override
    protected void initViews() {
        // The finish listener only restores the label; starting the count happens in
        // onViewClicked.
        count = new CountDownManager();
        count.setOnFinishedListener(new CountDownManager.OnFinishedListener() {
            @Override
            public void onFinished() {
                tvCode.setText("重新发送");
            }
        });

        SelectedGradePop pop = new SelectedGradePop(this);
        gradePop = new XPopup.Builder(this).hasShadowBg(false).atView(ivGrade).asCustom(pop);
        pop.setOnFinishListener(new SelectedGradePop.OnFinishListener() {
            @Override
            public void onFinish(GradeListBean.DataBean bean) {
                grade = bean;
                etGrade.setText(grade.dictName);
                // etGrade gets no text watcher in initEvents, so the enablement check is re-run by
                // hand here to pick up the new grade text.
                afterTextChanged(etGrade.getText());
            }
        });
    }

    @Override
    protected void initEvents() {
        // One watcher and one focus listener serve all five inputs; the activity implements both
        // interfaces and tells the fields apart by view id.
        etRealname.addTextChangedListener(this);
        etIdcard.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        etRealname.setOnFocusChangeListener(this);
        etIdcard.setOnFocusChangeListener(this);
        etPhone.setOnFocusChangeListener(this);
        etCode.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);

        // The next button starts disabled and is re-enabled only by afterTextChanged, once its
        // three required fields are non-empty.
        cbNext.setChecked(false);
        llNext.setClickable(false);
    }

    @Override
    protected void loadDatas(Intent data) {
        // With no intent the bundle stays null.
        if (data != null) {
            bundle = data.getExtras();
        }
    }

    private void upLoadHeader(String path) {
        headerUrl = null;
        showProgressDialog();
        // The upload request is built from a File at the chosen path; the progress dialog shown
        // above is dismissed in both callbacks.
        HttpUitls.onPost("upload", new OnResponeListener<UploadBean>() {
            @Override
            public void onSuccess(UploadBean bean) {
                Logger.d("upload==>>", JsonUtil.getJsonFromObj(bean));
                // Code 0 means success, and data.src holds the image URL; any other code shows the
                // server message and leaves headerUrl null.
                if (bean.code == 0) {
                    headerUrl = bean.data.src;
                } else {
                    showMsg(bean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String errorMsg) {
                Logger.d("upload==>>", errorMsg);
                showMsg(errorMsg);
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().upload(new File(path)));
    }

    @OnClick({R.id.iv_header, R.id.fl_back, R.id.tv_code, R.id.ll_next, R.id.fl_man, R.id.fl_wuman, R.id.btn_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_header:
                // selectPicture is handed to the storage permission helper as its callback instead
                // of being called directly.
                PermissionUtil.INSTANCE.hasStoragePermission(this, () -> selectPicture());
                break;
            case R.id.tv_code:
                // Only emptiness of the phone is checked. The 60-second countdown starts as soon
                // as the request is sent, whatever its outcome.
                if (!TextUtils.isEmpty(getEditTextStr(etPhone))) {
                    sendCode();
                    count.startCount(tvCode, 60, "重发");
                } else {
                    showMsg("请输入手机号");
                }
                break;
            case R.id.ll_next:
                // isAllright decides whether login runs; reaching this case at all requires llNext
                // to be clickable, which afterTextChanged controls.
                if (isAllright()) {
                    login();
                }
                break;
            case R.id.fl_man:
                // The two buttons act as a radio pair: the chosen one gets the selected drawable
                // and the other is reset.
                sex = 1;
                ibMan.setBackgroundResource(R.drawable.icon_rb_sel);
                ibWuman.setBackgroundResource(R.drawable.icon_rb_nor);
                break;
            case R.id.fl_wuman:
                sex = 2;
                ibWuman.setBackgroundResource(R.drawable.icon_rb_sel);
                ibMan.setBackgroundResource(R.drawable.icon_rb_nor);
                break;
            case R.id.btn_grade:
                gradePop.show();
                break;
            default:
                break;
        }
    }

    /**
     * Phone, code and password form an optional block: with an empty phone it returns true without
     * looking at the other two, otherwise code and then password must be non-empty. For example, a
     * filled phone with an empty code shows the code prompt and returns false before the password
     * is checked.
     */
    private boolean isAllright() {
        if (!TextUtils.isEmpty(getEditTextStr(etPhone))) {
            if (TextUtils.isEmpty(getEditTextStr(etCode))) {
                showMsg("请输入验证码");
                return false;
            }

            if (TextUtils.isEmpty(getEditTextStr(etPwd))) {
                showMsg("请输入密码");
                return false;
            }
        }

        return true;
    }

    /**
     * Only the first result is used, through its compressed path, for both the local preview and
     * the upload; cancelling does nothing.
     */
    private void selectPicture() {
        PictureSelectUtil.INSTANCE.selectSinglePicture(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The preview is loaded from the local file right away, before the upload result
                // is known.
                Glide.with(RegisterStudentInfoActivity.this).load(result.get(0).getCompressPath()).into(ivHeader);
                upLoadHeader(result.get(0).getCompressPath());
            }

            @Override
            public void onCancel() {
            }
        }, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The Editable argument is ignored: every call re-reads the three required fields, so the
     * manual call from the grade popup works too. Phone, code and password changes also trigger it
     * but do not affect the result. For example, name and ID card filled with grade empty leaves
     * the box unchecked and the button unclickable.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(getEditTextStr(etRealname)) && !TextUtils.isEmpty(getEditTextStr(etIdcard))
                && !TextUtils.isEmpty(getEditTextStr(etGrade))) {
            cbNext.setChecked(true);
            llNext.setClickable(true);
        } else {
            cbNext.setChecked(false);
            llNext.setClickable(false);
        }
    }

    /**
     * Posts a GetCodeReq built from the current phone text and the fixed second argument "1".
     */
    private void sendCode() {
        // Success, server errors and a failed request are all shown to the user.
        HttpUitls.onPost("get_code", new OnResponeListener<RegisterFirstBean>() {
            @Override
            public void onSuccess(RegisterFirstBean bean) {
                Logger.d("get_code==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    showMsg("验证码发送成功");
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                Logger.d("get_code==>>", errorMsg);
                showMsg("验证码发送失败，请稍后重试");
            }
        }, RequestFactory.getInstance().postRequest(new GetCodeReq(getEditTextStr(etPhone), "1")));
    }

    /**
     * Submits twelve values in order: the four register_*_p extras from the earlier step, then
     * this screen's name, uploaded headerUrl, ID card, grade dictValue, sex, phone, code and
     * password.
     */
    private void login() {
        HttpUitls.onPost("stu_reg_p_step2", new OnResponeListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                Logger.d("stu_reg_p_step2==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    // RESULT_OK is set before leaving so the starting activity receives it, and
                    // the user info is saved before the home screen opens.
                    setResult(RESULT_OK);
                    SharePrefsUtil.getInstance().savedUserInfo(bean.data);
                    // An empty studentId in the response routes to the parent home screen; any
                    // other value routes to the student home screen.
                    if (TextUtils.isEmpty(bean.data.studentId)) {
                        startActivity(ParentIndexActivity.class, true);
                    } else {
                        startActivity(StudentIndexActivity.class, true);
                    }
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                Logger.d("stu_reg_p_step2==>>", errorMsg);
                showMsg(errorMsg);
            }
        }, RequestFactory.getInstance().postRequest(new StuRegPstep2Req(
                bundle.getString("register_phone_p"),
                bundle.getString("register_header_p"),
                bundle.getString("register_realname_p"),
                bundle.getString("register_idcard_p"),
                getEditTextStr(etRealname),
                headerUrl,
                getEditTextStr(etIdcard),
                grade.dictValue,
                sex + "",
                getEditTextStr(etPhone),
                getEditTextStr(etCode),
                getEditTextStr(etPwd))));
    }

    //获取焦点
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not read, so losing focus repaints the tips the same way as gaining it; each
        // case paints its own tip white and the other four unchecked_color.
        switch (v.getId()) {
            case R.id.et_realname:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.white));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipCode.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPhone.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_idcard:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.white));
                tipCode.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPhone.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_code:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipCode.setBackgroundColor(getResources().getColor(R.color.white));
                tipPhone.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_phone:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipCode.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPhone.setBackgroundColor(getResources().getColor(R.color.white));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                break;
            case R.id.et_pwd:
                tipRealname.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipIdcard.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipCode.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPhone.setBackgroundColor(getResources().getColor(R.color.unchecked_color));
                tipPwd.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }
}
