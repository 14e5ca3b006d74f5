/*
 * Shows the logged-in user's profile in either a parent or a student section and lets the user
 * replace the avatar. initViews picks the visible section from the application's role, loadDatas
 * fetches the user info with the stored token, and setData fills both sections. A new avatar goes
 * through a permission check, single-picture selection and upload, then a mine_modify_user_info
 * request. The avatar view is refreshed only after that second request succeeds.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.BaseBean;
import com.ixretro.teenagerapp.entity.LoginUserInfoBean;
import com.ixretro.teenagerapp.entity.UploadBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ModifyUserInfoReq;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.ixretro.teenagerapp.utils.FormatUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.PermissionUtil;
import com.ixretro.teenagerapp.utils.PictureSelectUtil;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BaseAppCompatActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.ll_student_msg)
    LinearLayout llStudentMsg;
    @BindView(R.id.ll_parent_msg)
    LinearLayout llParentMsg;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_parent_name)
    TextView tvParentName;
    @BindView(R.id.tv_parent_mobile)
    TextView tvParentMobile;

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_mobile)
    TextView tvStudentMobile;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.id_select_img)
    RelativeLayout idSelectImg;


    /**
     * Holds the src returned by the last successful upload.
     */
    private String headerUrl;

    private int type = USER_TYPE_STUDENT;

    public static int USER_TYPE_STUDENT = 1;//学生
    public static int USER_TYPE_PARENT = 2;//家长

    @Override
    protected int contentView() {
        return R.layout.activity_user_info;
    }


    @Override
    protected void initViews() {
        setToolBar(toolbar, getString(R.string.user_info));
        setStatusBar(Color.WHITE);
        // 17: parent role
        if(DemoApplication.getInstance().role == 17){
            // Any role value other than 17 falls to the else branch and shows the student section.
            llParentMsg.setVisibility(View.VISIBLE);
            llStudentMsg.setVisibility(View.GONE);
        }else {
            llParentMsg.setVisibility(View.GONE);
            llStudentMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadDatas(Intent intent) {
       // The info is fetched on every call, whatever the intent holds.
       getLoginUserInfo();
    }

    @OnClick({R.id.id_select_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.id_select_img:
                // The picture selector opens only from the permission helper's callback.
                PermissionUtil.INSTANCE.hasStoragePermission(this, () -> selectPicture());
                break;
        }
    }

    private void selectPicture() {
        PictureSelectUtil.INSTANCE.selectSinglePicture(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> data) {
                // The compressed path of the first selected item is what gets uploaded.
                upLoadHeader(data.get(0).getCompressPath());
            }

            @Override
            public void onCancel() {

            }
        }, true);
    }


    /**
     * A nonzero code shows the server message. A transport failure only closes the dialog and logs
     * the message.
     */
    private void getLoginUserInfo() {
        showProgressDialog();
        HttpUitls.onGet("get_login_user_info", new OnResponeListener<LoginUserInfoBean>() {
            @Override
            public void onSuccess(LoginUserInfoBean responseBean) {
                Logger.d("get_login_user_info==>>", JsonUtil.getJsonFromObj(responseBean));
                dismissProgressDialog();
                if (responseBean.code == 0) {
                    setData(responseBean.data);
                }else {
                    showMsg(responseBean.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("get_login_user_info==>>", message);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }


    /**
     * Both sections are filled from the same realname and telphone values because initViews makes
     * only one of them visible. The student-only fields are set even when the parent section is
     * shown.
     */
    private void setData(LoginUserInfoBean.DataBean data) {
        ImageLoadUtil.getInstance().with(this).load(data.headimgurl).into(ivAvatar);
            //家长
            tvParentName.setText(data.realname);
            tvParentMobile.setText(data.telphone);
            //学生
            tvStudentName.setText(data.realname);
            tvStudentMobile.setText(data.telphone);
            tvIdNo.setText(data.idcard);
            tvGrade.setText(data.gradeName);
            tvSex.setText(FormatUtils.getSexName(data.sex));
    }


    @OnClick({R.id.id_select_img, 2131296740, 2131296754})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_select_img:
                break;
        }
    }

    /**
     * On code 0 the returned src is passed to modifyUserInfo to be saved; the avatar view is not
     * touched here.
     */
    private void upLoadHeader(String imgUrl) {
        showProgressDialog();
        HttpUitls.onPost("upload", new OnResponeListener<UploadBean>() {
            @Override
            public void onSuccess(UploadBean responseBean) {
                Logger.d("upload==>>", JsonUtil.getJsonFromObj(responseBean));
                if (responseBean.code == 0) {
                    headerUrl = responseBean.data.src;
                    modifyUserInfo(headerUrl);
                } else {
                    showMsg(responseBean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                Logger.d("upload==>>", message);
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().upload(new File(imgUrl)));

    }

    /**
     * Saves imgUrl as the user's avatar with the stored token. The image is loaded into the avatar
     * view only when the code is 0, so a rejected save keeps the old picture on screen.
     */
    private void modifyUserInfo(String imgUrl) {
        showProgressDialog();
        HttpUitls.onPost("mine_modify_user_info", new OnResponeListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean responseBean) {
                Logger.d("mine_modify_user_info==>>", JsonUtil.getJsonFromObj(responseBean));
                dismissProgressDialog();
                if (responseBean.code == 0) {
                    Glide.with(UserInfoActivity.this).load(imgUrl).into(ivAvatar);
                } else {
                    showMsg(responseBean.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("mine_modify_user_info==>>", message);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new ModifyUserInfoReq(imgUrl)));
    }
}
