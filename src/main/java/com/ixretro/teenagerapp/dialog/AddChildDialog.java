/*
 * Builds the form in the constructor and routes every click through onClick by view id. Picking a
 * picture shows it, then uploads it in the background and keeps the returned URL in headerUrl.
 * Choosing a grade in the popup fills grade; the sex buttons fill sex. OK runs isAllRight, then
 * posts the fields with the saved token. Only a successful reply resets the fields, so the same
 * dialog can be shown again for the next child.
 */
package com.ixretro.teenagerapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.GradeListBean;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.entity.UploadBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.AddChildReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.PermissionUtil;
import com.ixretro.teenagerapp.utils.PictureSelectUtil;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.xpopup.SelectedGradePop;

import java.io.File;
import java.util.List;

/**
 * Form that adds a child to the logged-in parent: avatar (optional, uploaded first), real name,
 * ID number, grade (SelectedGradePop) and sex. A successful student_user_children POST clears the
 * form, calls the OnSuccessListener and closes the dialog.
 */
public class AddChildDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for the picture picker only when it is an Activity, and for Glide and the popup
     * builder.
     */
    private final Context context;
    private final ImageView ivHeader;
    private final EditText etRealname;
    private final EditText etIdcard;
    private final TextView tvGrade;
    private final ImageButton ibMan;
    private final ImageButton ibWuman;
    /**
     * Built once and reused, anchored at tvGrade without a shadow.
     */
    private final BasePopupView gradePop;

    /**
     * Null until the popup reports a choice, and again after reset; isAllRight refuses to go on
     * while it is null.
     */
    private GradeListBean.DataBean grade;
    /** 0 until a sex is picked, then 1 (男) or 2 (女), as in the registration screens. */
    private int sex;
    /**
     * Null until an upload succeeds; addChild sends whatever value it holds at the moment OK is
     * tapped, so no picture, or an upload not yet answered, sends null.
     */
    private String headerUrl;
    /**
     * Optional; addChild checks for null before calling it.
     */
    private OnSuccessListener listener;

    public AddChildDialog(Context context) {
        super(context);
        this.context = context;
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_child);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog takes 85% of the screen width, cast down to whole pixels: a 1080 px wide
            // screen gives 918 px, height wraps the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ivHeader = findViewById(R.id.iv_header);
        etRealname = findViewById(R.id.et_realname);
        etIdcard = findViewById(R.id.et_idcard);
        tvGrade = findViewById(R.id.tv_grade);
        ibMan = findViewById(R.id.ib_man);
        ibWuman = findViewById(R.id.ib_wuman);
        // All six clickable ids share this one listener; a new clickable view must be added here
        // and in onClick.
        int[] clickIds = {R.id.iv_close, R.id.iv_header, R.id.rl_grade, R.id.fl_man, R.id.fl_wuman, R.id.tv_sure};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }

        SelectedGradePop pop = new SelectedGradePop(context);
        gradePop = new XPopup.Builder(context).hasShadowBg(false).atView(tvGrade).asCustom(pop);
        // The popup's choice is stored and shown as its dictName; addChild later sends its
        // dictValue.
        pop.setOnFinishListener(bean -> {
            grade = bean;
            tvGrade.setText(bean.dictName);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_header:
                // The picker needs an Activity; a dialog built from any other Context ignores
                // avatar taps.
                if (context instanceof Activity) {
                    PermissionUtil.INSTANCE.hasStoragePermission(context, () -> selectPicture((Activity) context));
                }
                break;
            case R.id.rl_grade:
                gradePop.show();
                break;
            case R.id.fl_man:
                setSex(1);
                break;
            case R.id.fl_wuman:
                setSex(2);
                break;
            case R.id.tv_sure:
                if (isAllRight()) {
                    addChild();
                }
                break;
        }
    }

    private void setSex(int sex) {
        this.sex = sex;
        // Exactly one button shows as selected after a pick, so the two buttons behave like a
        // radio pair.
        ibMan.setBackgroundResource(sex == 1 ? R.drawable.icon_rb_sel : R.drawable.icon_rb_nor);
        ibWuman.setBackgroundResource(sex == 2 ? R.drawable.icon_rb_sel : R.drawable.icon_rb_nor);
    }

    /**
     * Avatar is not checked, so a child can be added without one; checks stop at the first missing
     * field.
     */
    private boolean isAllRight() {
        if (TextUtils.isEmpty(text(etRealname))) {
            MyToast.show("请输入孩子姓名");
            return false;
        }
        if (TextUtils.isEmpty(text(etIdcard))) {
            MyToast.show("请输入身份证号");
            return false;
        }
        if (grade == null) {
            MyToast.show("请选择年级");
            return false;
        }
        if (sex == 0) {
            MyToast.show("请选择性别");
            return false;
        }
        return true;
    }

    private static String text(EditText et) {
        // Trimmed, so a name or ID of only spaces counts as empty.
        return et.getText().toString().trim();
    }

    private void selectPicture(Activity activity) {
        PictureSelectUtil.INSTANCE.selectSinglePicture(activity, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Single selection, so only the first item is read, and its compressed path is
                // what gets shown and uploaded.
                String path = result.get(0).getCompressPath();
                // The preview appears before the upload finishes; onFailed puts the default
                // picture back.
                Glide.with(context).load(path).into(ivHeader);
                upLoadHeader(path);
            }

            @Override
            public void onCancel() {
            }
        }, true);
    }

    private void upLoadHeader(String path) {
        // Cleared first so a new picture never leaves the previous picture's URL in place while
        // its upload is pending or after it fails.
        headerUrl = null;
        HttpUitls.onPost("upload", new OnResponeListener<UploadBean>() {
            @Override
            public void onSuccess(UploadBean response) {
                Logger.d("upload==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    headerUrl = response.data.src;
                } else {
                    MyToast.show(response.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("upload==>>", error);
                ivHeader.setImageResource(R.drawable.icon_header_default);
                MyToast.show("头像上传失败");
            }
        }, RequestFactory.getInstance().upload(new File(path)));
    }

    private void addChild() {
        HttpUitls.onPost("student_user_children", new OnResponeListener<PostSuccBean>() {
            // Only a zero code clears the form; any other code or a failure keeps the entered data
            // for another try.
            @Override
            public void onSuccess(PostSuccBean response) {
                Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    MyToast.show("添加成功");
                    reset();
                    if (listener != null) {
                        listener.onFinished();
                    }
                    // Reset comes before dismiss, so the next show() of this dialog starts with an
                    // empty form.
                    dismiss();
                } else {
                    MyToast.show(response.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_user_children==>>", error);
                MyToast.show("添加失败");
            }
        }, SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().postRequest(
                        new AddChildReq(headerUrl, text(etRealname), text(etIdcard), grade.dictValue, sex + "")));
    }

    /** Empties the form so the next add starts fresh. */
    private void reset() {
        // Also clears headerUrl, grade and sex, so isAllRight will ask for grade and sex again.
        headerUrl = null;
        grade = null;
        sex = 0;
        etRealname.setText("");
        etIdcard.setText("");
        tvGrade.setText("");
        ivHeader.setImageResource(R.drawable.icon_header_default);
        ibMan.setBackgroundResource(R.drawable.icon_rb_nor);
        ibWuman.setBackgroundResource(R.drawable.icon_rb_nor);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onFinished();
    }
}
