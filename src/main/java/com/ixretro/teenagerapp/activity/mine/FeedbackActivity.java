/*
 * Collects a feedback text, an optional contact number and an optional picture, and posts them to
 * the "get_student_feedback" endpoint. Tapping the image asks the permission helper for storage
 * access with selectPicture as its callback; the single-picture picker hands the chosen file to
 * upLoadHeader, which uploads it through "upload" and, on code 0, stores the returned src in
 * imgUrl and previews the local file. Submitting reads imgUrl at that moment, so a picture goes
 * with the feedback only if an upload has already finished with code 0. Each request shows a
 * progress dialog that both of its callbacks dismiss.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.noober.background.view.BLEditText;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.BaseBean;
import com.ixretro.teenagerapp.entity.UploadBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.FeedbackReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.PermissionUtil;
import com.ixretro.teenagerapp.utils.PictureSelectUtil;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.io.File;
import java.util.List;

public class FeedbackActivity extends BaseAppCompatActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_feedback)
    BLEditText etFeedback;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.et_mobile)
    BLEditText etMobile;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Server-side src of the last successfully uploaded picture. It is null until an upload
     * returns code 0, and a later failed upload leaves the earlier value in place. It is passed as
     * is into FeedbackReq when submitting.
     */
    private String imgUrl;

    @Override
    protected int contentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "反馈");
        setStatusBar(Color.WHITE);
    }

    @OnClick({R.id.btn_submit, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Trimming makes whitespace-only input count as empty, which blocks the submit.
                // The mobile value is not checked and may be an empty string.
                String content = etFeedback.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMsg("请输入反馈内容");
                    return;
                }
                feedback(content, mobile);
                break;
            case R.id.iv_img:
                // selectPicture is handed to the permission helper as a callback rather than
                // called here, so the picker depends on that helper running it.
                PermissionUtil.INSTANCE.hasStoragePermission(this, this::selectPicture);
                break;
        }
    }

    private void feedback(String content, String mobile) {
        showProgressDialog();
        // Sends the stored login token plus a body built from FeedbackReq, which includes whatever
        // imgUrl holds at the moment of the tap.
        HttpUitls.onPost("get_student_feedback",
                new OnResponeListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Logger.d("get_student_feedback==>>", JsonUtil.getJsonFromObj(baseBean));
                        dismissProgressDialog();
                        // Code 0 shows a toast and finishes the activity, so the screen closes
                        // only on success. Any other code shows the server's msg and keeps the
                        // typed input for another try.
                        if (baseBean.code == 0) {
                            Toast.makeText(FeedbackActivity.this, "反馈成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            showMsg(baseBean.msg);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("get_student_feedback==>>", msg);
                        // A transport failure only logs the message and closes the dialog; the
                        // user sees no message and stays on the form.
                        dismissProgressDialog();
                    }
                }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new FeedbackReq(content, mobile, imgUrl)));
    }

    /**
     * 选取反馈图片
     */
    private void selectPicture() {
        PictureSelectUtil.INSTANCE.selectSinglePicture(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The picker runs in single-selection mode, so the first entry is the picked
                // image. Its compressed path, not the original, is what gets uploaded and
                // previewed.
                upLoadHeader(result.get(0).getCompressPath());
            }

            @Override
            public void onCancel() {
            }
        }, false);
    }

    /**
     * Uploads the local file at path result; unlike the feedback post, no token is passed to this
     * request.
     */
    private void upLoadHeader(String result) {
        showProgressDialog();
        HttpUitls.onPost("upload",
                new OnResponeListener<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean uploadBean) {
                        Logger.d("upload==>>", JsonUtil.getJsonFromObj(uploadBean));
                        if (uploadBean.code == 0) {
                            // Only the server's src is kept for submission. The preview below
                            // loads the local path result, so the image view shows the on-device
                            // file rather than the uploaded copy.
                            imgUrl = uploadBean.data.src;
                            Glide.with(FeedbackActivity.this).load(result).into(ivImg);
                        } else {
                            showMsg(uploadBean.msg);
                        }
                        // The dialog is dismissed after either branch so that it closes whether
                        // the server accepted the upload or not.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("upload==>>", msg);
                        dismissProgressDialog();
                    }
                }, RequestFactory.getInstance().upload(new File(result)));
    }
}
