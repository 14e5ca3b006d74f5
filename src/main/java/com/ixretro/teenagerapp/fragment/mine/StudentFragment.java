/*
 * Shows the student's profile summary and routes taps to the related screens. `initViews` builds a
 * ZXing IntentIntegrator, and a tap on the scan icon later starts a scan with it. `lazyLoad` and
 * `updateData` both call `getUserInfo`, which sends a GET request carrying the stored token and
 * fills the name, grade, avatar and count views when the response code is 0. `onViewClicked`
 * switches on the view id: some cases open activities, some pass the stored student id in a
 * Bundle, and three only show a notice. `onActivityResult` parses the scan result and shows its
 * text in a toast.
 */
package com.ixretro.teenagerapp.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.AboutUsActivity;
import com.ixretro.teenagerapp.activity.CustomScannerActivity;
import com.ixretro.teenagerapp.activity.ScanActivity;
import com.ixretro.teenagerapp.activity.mine.FeedbackActivity;
import com.ixretro.teenagerapp.activity.mine.KechengArrangeActivity;
import com.ixretro.teenagerapp.activity.mine.MyActivityListActivity;
import com.ixretro.teenagerapp.activity.mine.MyCollectionActivity;
import com.ixretro.teenagerapp.activity.mine.MyCourseListActivity;
import com.ixretro.teenagerapp.activity.mine.MyExerciseActivity;
import com.ixretro.teenagerapp.activity.mine.MySaiShiListActivity;
import com.ixretro.teenagerapp.activity.mine.SettingActivity;
import com.ixretro.teenagerapp.activity.mine.SignRecordActivity;
import com.ixretro.teenagerapp.activity.mine.StudentInfoActivity;
import com.ixretro.teenagerapp.activity.mine.leave.AskForLeaveActivity;
import com.ixretro.teenagerapp.activity.mine.message.MessageCenterActivity;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.UserInfoCenterBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentFragment extends BaseFragment {
    @BindView(R.id.civ_child)
    CircleImageView civChild;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_hd)
    TextView tvHd;
    private int curChile = 0;
    int _x = 0;

    /**
     * Returns a new instance on every call; the fragment holds no constructor arguments.
     */
    public static StudentFragment getInstance() {
        return new StudentFragment();
    }

    /**
     * Only prepares the scanner here; the profile request waits for `lazyLoad`.
     */
    @Override
    protected void initViews(View view) {
        scan_qrcode();
    }

    /**
     * Configures the integrator without opening the camera. `integrator` stays null until this
     * runs, so the `iv_scan` case depends on `initViews` having run first.
     */
    private void scan_qrcode() {
        integrator = new IntentIntegrator(mContext);
        integrator.setPrompt("请扫描");
        integrator.setCameraId(0);  // 使用当前相机
        integrator.setBeepEnabled(true); // 扫描成功的「哔哔」声
        // Makes the scan open ScanActivity instead of the library's default capture screen.
        integrator.setCaptureActivity(ScanActivity.class); // 设置自定义的扫描activity

    }



    @Override
    protected int contentView() {
        return R.layout.fragment_student;
    }

    /**
     * Fetches the profile whenever the base class triggers its lazy load, so the data is not
     * requested while the fragment is only being created.
     */
    @Override
    protected void lazyLoad() {
        getUserInfo();
    }

    /**
     * 刷新用户信息
     */
    public void updateData() {
        getUserInfo();
    }

    /**
     * The progress dialog shown here is dismissed in both callbacks, so it closes on success, on a
     * non-zero code and on failure. The token comes from shared preferences, and the request body
     * is built from an empty PublicReqBean.
     */
    private void getUserInfo() {
        showProgressDialog();
        HttpUitls.onGet("student_user_index", new OnResponeListener<UserInfoCenterBean>() {
            @Override
            public void onSuccess(UserInfoCenterBean response) {
                Logger.d("student_user_index==>>", JsonUtil.getJsonFromObj(response));
                // Only code 0 updates the views; any other code leaves the earlier values on
                // screen.
                if (response.code == 0) {
                    // Loads the avatar from `headimgurl` and falls back to the default header icon
                    // when loading fails.
                    Glide.with(mContext)
                            .load(response.data.headimgurl)
                            .error(R.drawable.icon_header_default)
                            .into(civChild);
                    tvName.setText(response.data.realname);
                    tvKc.setText(response.data.courseSum);
                    tvHd.setText(response.data.activitySum);
                    tvSs.setText(response.data.matchSum);
                    tvGrade.setText(response.data.gradeName);
                }
                // Runs outside the code check so the dialog also closes when the server reports an
                // error.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_user_index==>>", error);
                dismissProgressDialog();
            }
        },  SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * The annotation sends taps on all the listed ids to this one method, which dispatches on the
     * clicked id.
     */
    @OnClick({R.id.iv_notice, R.id.iv_scan, R.id.rl_child, R.id.ll_kc, R.id.ll_ss, R.id.ll_hd, R.id.ll_qdjl, R.id.ll_yjfk, R.id.ll_nlfx, R.id.ll_wdxt, R.id.ll_wdpm, R.id.ll_wdsc, R.id.ll_gywm, R.id.ll_setting,R.id.ll_kcap,R.id.ll_wyqj, R.id.ll_ksjl, R.id.ll_service })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.iv_scan:
                // Starts the integrator configured in `scan_qrcode`; the outcome comes back
                // through `onActivityResult`.
                integrator.initiateScan();
                break;

            case R.id.rl_child:
                // The student id is read from preferences with an empty-string default, so a
                // missing id is passed on as "" under the key `mine_stu_id`.
                Bundle b1 = new Bundle();
                b1.putString("mine_stu_id", SharePrefsUtil.getInstance().getString("studentid",""));
                startActivity(StudentInfoActivity.class,false, b1);
                break;
            case R.id.ll_wyqj:
                startActivity(AskForLeaveActivity.class);
                break;
            case R.id.ll_qdjl:
                startActivity(SignRecordActivity.class);
                break;
            case R.id.ll_yjfk:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ll_nlfx:
                // The ability analysis, ranking and exam record entries are not opened; each of
                // them shows the message that this module is not yet available.
                showMsg("此模块暂不开放");
                break;
            case R.id.ll_wdxt:
                startActivity(MyExerciseActivity.class);
                break;
            case R.id.ll_wdpm:
                showMsg("此模块暂不开放");
                break;
            case R.id.ll_wdsc:
                startActivity(MyCollectionActivity.class);
                break;
            case R.id.ll_kcap:
                startActivity(KechengArrangeActivity.class,false);
                break;
            case R.id.ll_gywm:
                startActivity(AboutUsActivity.class,false);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
            // The course, competition and activity lists are started with a plain Intent through
            // `mContext`, each carrying the student id in its extras.
            case R.id.ll_kc:
                Bundle b2 = new Bundle();
                b2.putString("mine_stu_id",SharePrefsUtil.getInstance().getString("studentid",""));
                mContext.startActivity(new Intent(mContext, MyCourseListActivity.class).putExtras(b2));
                break;
            case R.id.ll_ss:
                Bundle bundle = new Bundle();
                bundle.putString("mine_stu_id", SharePrefsUtil.getInstance().getString("studentid",""));
                mContext.startActivity(new Intent(mContext, MySaiShiListActivity.class).putExtras(bundle));
                break;
            case R.id.ll_hd:
                Bundle b = new Bundle();
                // Unlike the other cases, this read gives no default, so a missing id yields
                // whatever SharePrefsUtil returns for an absent key.
                b.putString("mine_stu_id", SharePrefsUtil.getInstance().getString("studentid"));
                mContext.startActivity(new Intent(mContext, MyActivityListActivity.class).putExtras(b));
                break;
            case R.id.ll_ksjl:
                showMsg("此模块暂不开放");
                break;
        }
    }
    private static final int REQUEST_PERMISSION_CODE = 0x010B;
    /**
     * Set by `scan_qrcode` and read by the scan click and by nothing else in this class.
     */
    private IntentIntegrator integrator;

    /**
     * 进入扫描二维码页面
     */
    private void gotoScanner() {
        startActivity(CustomScannerActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // `parseActivityResult` returns null when the request code does not belong to the
        // integrator, and those results are passed on to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            //处理扫描结果（在界面上显示）
            if (result.getContents() == null) {
                MyToast.show("Cancelled");
            } else {
                MyToast.show(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
