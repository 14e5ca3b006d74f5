/*
 * Shows a child's profile (avatar, name, ID number, phone, grade, sex) to a parent and lets the
 * parent change the avatar, grade and sex on this screen. loadDatas reads the child id from the
 * launching intent, and getLoginUserInfo fetches the profile. setData then fills the views and
 * copies the current values into headerUrl, sex and gradeBean. Each edit changes one of those
 * fields and calls modifyChild, which always posts all three together, so they must hold the
 * loaded values before any edit is sent. Phone editing opens SettingStuPhoneActivity with request
 * code 999, and onActivityResult reloads the profile when that screen returns OK.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.BaseBean;
import com.ixretro.teenagerapp.entity.GradeListBean;
import com.ixretro.teenagerapp.entity.LoginUserInfoBean;
import com.ixretro.teenagerapp.entity.UploadBean;
import com.ixretro.teenagerapp.entity.eventbus.ParentModifyChildBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ParentModifyChildReq;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 家长查看学生详情
 */
public class SomeOneStudentActivity extends BaseAppCompatActivity {

    /**
     * Public, static and not final; nothing in this class reads it.
     */
    public static int USER_TYPE_STUDENT = 1;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_student_mobile)
    TextView tvStudentMobile;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_arrow_mobile)
    ImageView ivArrowMobile;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    /**
     * Last grade list fetched by getGradeList. The picker callback indexes into it by the chosen
     * position, so it must stay in the same order as the names shown in the picker.
     */
    private List<GradeListBean.DataBean> gradeLists = new ArrayList<>();
    /**
     * Grade sent by modifyChild; the server receives its dictValue. It starts empty, is filled
     * from the profile by setData, and is replaced by the grade picker.
     */
    private GradeListBean.DataBean gradeBean = new GradeListBean.DataBean();
    private String stuId;
    /**
     * Sex code posted by modifyChild. The picker stores position + 1, so the first option gives 1
     * and the second gives 2.
     */
    private int sex;
    /**
     * Avatar URL posted by modifyChild. It is set from the profile and replaced by the returned
     * src after a successful upload.
     */
    private String headerUrl;

    @Override
    protected void initViews() {
        setToolBar(toolbar,getString(R.string.stu_info));
        setStatusBar(-1);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // With no extras, nothing is loaded and no message is shown. An empty id shows a message
        // instead of sending a query.
        if(intent!=null && intent.getExtras()!=null){
            stuId = intent.getExtras().getString("mine_stu_id");
            if(TextUtils.isEmpty(stuId)){
                showMsg("未查到孩子信息");
            }else{
                getLoginUserInfo();
            }
        }
    }


    /**
     * Single handler for the four clickable views; the binding class routes clicks on these ids to
     * this method.
     */
    @OnClick({R.id.id_select_img, R.id.rl_phone,R.id.rl_grade,R.id.rl_sex})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.id_select_img:
                // Picture selection starts only through the permission callback, once storage
                // permission is available.
                PermissionUtil.INSTANCE.hasStoragePermission(this,() -> selectPicture());
                break;
            // This row only responds while the child has no phone number, because setData disables
            // it once a number exists.
            case R.id.rl_phone:
                Bundle bundle = new Bundle();
                bundle.putString("mine_stu_id",stuId);

                // Request code 999 is matched in onActivityResult, which reloads the profile after
                // the phone is set.
                startActivity(SettingStuPhoneActivity.class,false,bundle,999);
                break;
            case R.id.rl_grade:
                getGradeList();
                break;
            case R.id.rl_sex:
                String[] names = new String[]{"男","女"};
                // The label is shown at once and the change is posted without waiting for the
                // server. If the post fails, modifyChild reloads the profile to restore the view.
                new XPopup.Builder(this).asCenterList("选择性别", names, (position, text) -> {
                    sex = position + 1;
                    tvSex.setText(text);
                    modifyChild();
                }).show();
                break;
        }
    }

    private void selectPicture() {
        PictureSelectUtil.INSTANCE.selectSinglePicture(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Uploads the compressed path of the first result. The selection is for a single
                // picture.
                upLoadHeader(result.get(0).getCompressPath());
            }
            @Override
            public void onCancel() {

            }
        },true);
    }



    //查看学生个人信息
    private void getLoginUserInfo() {
        showProgressDialog();
        // The stored token and the child id go with the request. A reply with code 0 fills the
        // screen, a non-zero code shows the server's message, and a failure only logs and closes
        // the dialog.
        HttpUitls.onGet("student_user_children_des", new OnResponeListener<LoginUserInfoBean>() {
            @Override
            public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                Logger.d("student_user_children_des==>>",JsonUtil.getJsonFromObj(loginUserInfoBean));
                dismissProgressDialog();
                if(loginUserInfoBean.code == 0){
                    setData(loginUserInfoBean.data);
                }else{
                    showMsg(loginUserInfoBean.msg);
                }
            }
            @Override
            public void onFailed(String s) {
                Logger.d("student_user_children_des==>>",s);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), stuId,
                RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * Fills the views and seeds the editable state, so later modifyChild calls resend the
     * unchanged values instead of empty ones. For example, a profile with grade 3 and sex 2 sets
     * gradeBean.dictValue to "3" and sex to 2.
     */
    private void setData(LoginUserInfoBean.DataBean data) {
        ImageLoadUtil.getInstance().with(this).load(data.headimgurl).into(ivAvatar);
        tvStudentName.setText(data.realname);
        tvIdNo.setText(data.idcard);
        tvGrade.setText(data.gradeName);
        tvSex.setText(FormatUtils.getSexName(data.sex));
        // When a phone number is present, the arrow is hidden and the row stops accepting clicks,
        // so the phone can only be set while it is empty.
        if(TextUtils.isEmpty(data.telphone)){
            tvStudentMobile.setText("未设置");
        }else{
            tvStudentMobile.setText(data.telphone);
            ivArrowMobile.setVisibility(View.INVISIBLE);
            rlPhone.setClickable(false);
        }
        gradeBean.dictName = data.gradeName;
        gradeBean.dictValue = String.valueOf(data.grade);
        sex = data.sex;
        headerUrl = data.headimgurl;
    }

    /**
     * On code 0, the returned src replaces headerUrl, the local file is shown in the avatar, and
     * modifyChild saves the new URL against the child. Other codes show the server's message
     * instead.
     */
    private void upLoadHeader(String path) {
        showProgressDialog();
        HttpUitls.onPost("upload", new OnResponeListener<UploadBean>() {
            @Override
            public void onSuccess(UploadBean bean) {
                Logger.d("upload==>>",JsonUtil.getJsonFromObj(bean));
                if(bean.code == 0){
                    headerUrl = bean.data.src;
                    // Loads the local file rather than the uploaded URL into the avatar.
                    Glide.with((Context) context).load(path).into(ivAvatar);
                    modifyChild();
                }else{
                    showMsg(bean.msg);
                }
                // The dialog closes after modifyChild has been started, not after it finishes,
                // because modifyChild shows no dialog of its own.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("upload==>>",error);
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().upload(new File(path)));
    }

    /**
     * Fetches the grades each time the row is tapped and offers their dictName values in a picker.
     * An empty or missing list shows a message instead.
     */
    private void getGradeList() {
        HttpUitls.onGet("student_grade", new OnResponeListener<GradeListBean>() {
            @Override
            public void onSuccess(GradeListBean bean) {
                Logger.d("student_grade==>>",JsonUtil.getJsonFromObj(bean));
                if(bean.code == 0){
                    if(bean.data!=null && bean.data.size()>0){
                        gradeLists = bean.data;
                        String[] names = new String[bean.data.size()];
                        for(int i = 0; i< bean.data.size(); i++){
                            names[i] = bean.data.get(i).dictName;
                        }
                        new XPopup.Builder(SomeOneStudentActivity.this).asCenterList("选择年级", names, (position, text) -> {
                            // Keeps the whole entry: dictName is displayed, and modifyChild sends
                            // dictValue.
                            gradeBean = gradeLists.get(position);
                            tvGrade.setText(gradeBean.dictName);

                            modifyChild();
                        }).show();
                    }else{
                        showMsg("暂无年级数据");
                    }
                }else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String s) {
                Logger.d("student_grade==>>",s);
            }
        }, RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }


    /**
     * Posts the child id, avatar URL, sex code and grade value in one request, whichever of them
     * changed. On code 0 it shows a success message and posts a ParentModifyChildBean on the
     * default EventBus for any subscribers. On failure it reloads the profile, which resets the
     * views and fields to the server's values.
     */
    private void modifyChild() {
        HttpUitls.onPost("student_parent_modify_child", new OnResponeListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                Logger.d("student_parent_modify_child==>>",JsonUtil.getJsonFromObj(bean));
                if(bean.code == 0){
                    showMsg("修改成功");
                    EventBus.getDefault().post(new ParentModifyChildBean());
                }else{
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String s) {
                Logger.d("student_parent_modify_child==>>",s);
                showMsg("修改失败");
                getLoginUserInfo();
            }
        }, SharePrefsUtil.getInstance().getString("token")
                , RequestFactory.getInstance().postRequest(new ParentModifyChildReq(stuId
                        ,headerUrl,String.valueOf(sex),gradeBean.dictValue)));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the phone-setting screen uses 999. Reloading shows the new number and disables the
        // phone row.
        if(requestCode == 999 && resultCode == RESULT_OK){
            getLoginUserInfo();
        }
    }

    @Override
    protected int contentView() {
        return R.layout.activity_some_one_stu;
    }
}
