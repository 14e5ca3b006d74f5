/*
 * Shows a student's profile and lets the user change the avatar, grade and sex, or open a separate
 * screen to set a phone number. loadDatas stores the student id from the intent, then getInfo
 * fetches the "get_login_user_info" record with the stored token and setData fills the views. Each
 * edit updates fields on the activity and then calls modifyChild. An edit is either picking a sex,
 * picking a grade from a list fetched on demand, or uploading a new picture. modifyChild posts all
 * those fields together and broadcasts a ParentModifyChildBean event on success. Coming back from
 * the phone screen with RESULT_OK runs getInfo again.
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

public class StudentInfoActivity extends BaseAppCompatActivity {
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
     * Student id read from the "mine_stu_id" extra; it is sent with every modifyChild request and
     * handed on to the phone screen.
     */
    private String stuId;
    /**
     * Server path of the avatar uploaded in this activity; it stays null until an upload succeeds,
     * and modifyChild sends whatever it holds at that moment.
     */
    private String headerUrl;
    /**
     * Sex code sent by modifyChild: the picker stores list index plus one, so "男" gives 1 and "女"
     * gives 2. It stays 0 until the user picks, because setData only sets the label, not this
     * field.
     */
    private int sex;
    public static int USER_TYPE_STUDENT = 1;//学生
    /**
     * Grades from the last successful student_grade call; the grade picker's position indexes
     * straight into this list.
     */
    private List<GradeListBean.DataBean> gradeLists = new ArrayList<>();
    /**
     * Grade sent by modifyChild; it is replaced only when the user picks a grade, so before that
     * it is this freshly built bean rather than the grade that setData displays.
     */
    private GradeListBean.DataBean gradeBean = new GradeListBean.DataBean();

    @Override
    protected int contentView() {
        return R.layout.activity_some_one_stu;
    }

    @Override
    protected void initViews() {
        setToolBar(toolbar, getString(R.string.stu_info));
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras nothing is loaded and stuId stays null.
        if (intent != null && intent.getExtras() != null) {
            stuId = intent.getExtras().getString("mine_stu_id");
            getInfo();
        }
    }

    /**
     * The progress dialog is closed on success and on failure; a nonzero code leaves the views as
     * they were and shows no message.
     */
    private void getInfo() {
        showProgressDialog();
        HttpUitls.onGet("get_login_user_info", new OnResponeListener<LoginUserInfoBean>() {
            @Override
            public void onSuccess(LoginUserInfoBean responseBean) {
                Logger.d("get_login_user_info==>>", JsonUtil.getJsonFromObj(responseBean));
                if (responseBean.code == 0) {
                    setData(responseBean.data);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                Logger.d("get_login_user_info==>>", message);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * Handles the four clickable rows; rl_phone clicks stop arriving once setData has made that
     * row unclickable.
     */
    @OnClick({R.id.id_select_img, R.id.rl_phone, R.id.rl_grade, R.id.rl_sex})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.id_select_img:
                // The picture selector opens only from the permission helper's callback.
                PermissionUtil.INSTANCE.hasStoragePermission(this, () -> selectPicture());
                break;
            case R.id.rl_phone:
                Bundle bundle2 = new Bundle();
                bundle2.putString("mine_stu_id", stuId);
                // Request code 999 is the value onActivityResult checks to reload the info when
                // this screen returns RESULT_OK.
                StudentInfoActivity.this.startActivity(SettingStuPhoneActivity.class, false, bundle2, 999);
                break;
            case R.id.rl_grade:
                getGradeList();
                break;
            case R.id.rl_sex:
                String[] sexArr = {"男", "女"};
                new XPopup.Builder(this).asCenterList("选择性别", sexArr,
                        (int i, String s) -> {
                            // The label is updated before the request is sent, and modifyChild
                            // picks up the new sex from this field.
                            sex = i + 1;
                            tvSex.setText(s);
                            modifyChild();
                        }).show();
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

    private void setData(LoginUserInfoBean.DataBean data) {

        //学生
        ImageLoadUtil.getInstance().with(this).load(data.headimgurl).into(ivAvatar);
        tvStudentName.setText(data.realname);
        tvIdNo.setText(data.idcard);
        tvGrade.setText(data.gradeName);
        tvSex.setText(FormatUtils.getSexName(data.sex));
        // With no phone the row stays clickable and shows "未设置". Once a phone exists, the arrow is
        // hidden and the row stops responding, so on this screen a number can be set but not
        // changed.
        if (TextUtils.isEmpty(data.telphone)) {
            tvStudentMobile.setText("未设置");
        } else {
            tvStudentMobile.setText(data.telphone);
            ivArrowMobile.setVisibility(View.INVISIBLE);
            rlPhone.setClickable(false);
        }

    }

    /**
     * The list is fetched again on each grade-row click. An empty list or a nonzero code shows a
     * message, while a transport failure is only logged.
     */
    private void getGradeList() {
        HttpUitls.onGet("student_grade", new OnResponeListener<GradeListBean>() {
            @Override
            public void onSuccess(GradeListBean responseBean) {
                Logger.d("student_grade==>>", JsonUtil.getJsonFromObj(responseBean));
                if (responseBean.code == 0) {
                    if (responseBean.data != null && responseBean.data.size() > 0) {
                        gradeLists = responseBean.data;
                        // Labels are built from dictName in list order, so picker position i maps
                        // to gradeLists.get(i). For example, data [A, B] gives labels ["A", "B"],
                        // and picking position 1 selects B.
                        String[] gradeStrs = new String[responseBean.data.size()];
                        for (int i = 0; i < responseBean.data.size(); i++) {
                            gradeStrs[i] = responseBean.data.get(i).dictName;
                        }
                        new XPopup.Builder(StudentInfoActivity.this).asCenterList("选择年级", gradeStrs,
                                (int position, String text) -> {
                                    gradeBean = gradeLists.get(position);
                                    tvGrade.setText(gradeBean.dictName);
                                    modifyChild();
                                }).show();
                    } else {
                        showMsg("暂无年级数据");
                    }
                } else {
                    showMsg(responseBean.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_grade==>>", message);
            }
        }, RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * Posts stuId, headerUrl, sex as a string and the grade's dictValue together. Each single edit
     * therefore also resends whatever the other fields hold at that moment. On success it shows a
     * message and posts a ParentModifyChildBean on the default EventBus for any subscribers. No
     * progress dialog is shown for this request.
     */
    private void modifyChild() {
        HttpUitls.onPost("student_parent_modify_child", new OnResponeListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean responseBean) {
                Logger.d("student_parent_modify_child==>>", JsonUtil.getJsonFromObj(responseBean));
                if (responseBean.code == 0) {
                    showMsg("修改成功");
                    EventBus.getDefault().post(new ParentModifyChildBean());
                } else {
                    showMsg(responseBean.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_parent_modify_child==>>", message);
                showMsg(message);
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new ParentModifyChildReq(stuId, headerUrl, String.valueOf(sex), gradeBean.dictValue)));
    }

    /**
     * On code 0 the returned src is stored in headerUrl, loaded into the avatar view and sent
     * through modifyChild. The dialog is closed after any response, whether success or failure.
     */
    private void upLoadHeader(String imgUrl) {
        showProgressDialog();
        HttpUitls.onPost("upload", new OnResponeListener<UploadBean>() {
            @Override
            public void onSuccess(UploadBean responseBean) {
                Logger.d("upload==>>", JsonUtil.getJsonFromObj(responseBean));
                if (responseBean.code == 0) {
                    headerUrl = responseBean.data.src;
                    Glide.with((Context) context).load(headerUrl).into(ivAvatar);
                    modifyChild();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 999, the one used when opening the phone screen, is handled here.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                getInfo();
            }
        }
    }
}
