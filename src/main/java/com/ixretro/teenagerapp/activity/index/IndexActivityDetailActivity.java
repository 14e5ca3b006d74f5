/*
 * Shows one student activity's details: getDetail fetches the record, stores it in detailBean,
 * fills the header, picks the action button from the status and sign-up and sign-in flags, then
 * loads the comments. Clicks show the sign-in QR code dialog, open sign-up, share, or close the
 * page. While the status is 2, a countdown to the start time runs on the disabled button and is
 * cancelled in onDestroy. Sign-up is started with request code 999, and an OK result closes this
 * page.
 */
package com.ixretro.teenagerapp.activity.index;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.activity.index.base.BaseActivityDetailActivity;
import com.ixretro.teenagerapp.activity.match.ActivitySignUpActivity;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.dialog.ShowCodeDialog;
import com.ixretro.teenagerapp.entity.ActivityDetailBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ActivityDetailReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.utils.FormatUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.ShareSomething;

public class IndexActivityDetailActivity extends BaseActivityDetailActivity {
    @BindView(R.id.srl_activity_detail)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_activity_detail)
    RecyclerView recyclerView;
    @BindView(R.id.btn_to_sign_up)
    Button btnToSignUp;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.btn_unable)
    Button btnUnable;
    @BindView(R.id.ll_team_button)
    LinearLayout llTeamButton;
    @BindView(R.id.ll_personal_button)
    LinearLayout llPersonalButton;
    /**
     * Created on the first load whose status is 2, then reused by later loads.
     */
    private CountDownManager count;
    /**
     * Null until the first successful load; the sign-up and share clicks check it.
     */
    private ActivityDetailBean detailBean;

    @Override
    protected int contentView() {
        fullScreen(this);
        return R.layout.activity_activity_detail;
    }

    protected void initViews() {
        super.initViews();
        // Sets the comment request name held in the base class field, after the base has set up
        // its views.
        commentUrl = "student_activity_detail_comment";


    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Item clicks in the list are received and do nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @OnClick({R.id.btn_to_sign_up, R.id.btn_sign_in, R.id.iv_back,R.id.iv_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                // Shows a dialog with the record's signQrcode rendered as an image.
                new ShowCodeDialog(this).encodeAsBitmap(detailBean.data.signQrcode).show();
                break;
            case R.id.btn_to_sign_up:
                // Logged in with data loaded, the record goes to the sign-up screen and
                // onActivityResult closes this page on success; when not logged in, the login
                // screen opens and the stored user info is deleted.
                if (DemoApplication.getInstance().isLogin) {
                    if (null!=detailBean){
                        startActivityForResult(new Intent(this, ActivitySignUpActivity.class).putExtra("bean", detailBean), 999);
                    }else {
                        MyToast.show("获取数据失败");
                    }
                } else {
                    startActivity(LoginActivity.class, false);
                    SharePrefsUtil.getInstance().delectedUserInfo();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Shares the activity name, category, a fixed link and the cover; does nothing
                // before the first load.
                if (null!=detailBean){
                    new ShareSomething(this)
                            .forShare(detailBean.data.activityName,detailBean.data.activityCategoryName,"http://www.share.example/",detailBean.data.activityCover);
                }
                break;
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void getDetail() {
        // Both callbacks dismiss this dialog and finish the refresh, so the spinner ends on
        // success, error code or failure.
        showProgressDialog();
        HttpUitls.onGet("student_activity_detail", new OnResponeListener<ActivityDetailBean>() {
            @Override
            public void onSuccess(ActivityDetailBean result) {

                Logger.d("student_activity_detail==>>", JsonUtil.getJsonFromObj(result));
                dismissProgressDialog();
                // Code 0 is success; the record is stored first, then the header and buttons are
                // set, and comments load last.
                if (result.code == 0) {
                    smartRefreshLayout.finishRefresh();
                    detailBean = result;
                    headLayout.setData(result.data,type);
                    setButton(result.data);

                    getActivityDetailCommentList();
                } else {
                    smartRefreshLayout.finishRefresh();
                    // A non-zero code shows the server message and leaves the stored record and
                    // buttons as they were.
                    showMsg(result.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_activity_detail==>>", error);
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
            }
        }, SharePrefsUtil.getInstance().getString("token"), activityId, RequestFactory.getInstance().getRequest(new ActivityDetailReq(SharePrefsUtil.getInstance().getString("studentid", ""))));
    }

    /**
     * Shows the personal row and hides the team row, then leaves one of the three buttons visible.
     * Status 1 gives sign-up, or the "已报名" label if already applied. Status 2 gives "未开始" with a
     * countdown. Status 3 gives sign-in if applied but not signed, "已签到" if signed, and sign-up if
     * not applied. Status 4 gives "已结束", and any other status gives "准备中". Example: status 3,
     * isApply 1, isSign 0 leaves only btnSignIn visible.
     */
    private void setButton(ActivityDetailBean.DataBean data) {
        llPersonalButton.setVisibility(View.VISIBLE);
        llTeamButton.setVisibility(View.GONE);
        if (data.activityStatus ==1){
            if (data.isApply == 1) {
                btnToSignUp.setVisibility(View.GONE);
                btnSignIn.setVisibility(View.GONE);
                btnUnable.setVisibility(View.VISIBLE);
                btnUnable.setText("已报名");
            } else {
                btnUnable.setVisibility(View.GONE);
                btnToSignUp.setVisibility(View.VISIBLE);
                btnSignIn.setVisibility(View.GONE);
            }
        }else if (data.activityStatus ==2){
            btnToSignUp.setVisibility(View.GONE);
            btnSignIn.setVisibility(View.GONE);
            btnUnable.setVisibility(View.VISIBLE);
            btnUnable.setText("未开始");
            //开始等待
            startTime(data.activityStartTime);
        }else if (data.activityStatus== 3){
            if(data.isApply==1){
                if (data.isSign==1){
                    btnUnable.setText("已签到");
                    btnUnable.setVisibility(View.VISIBLE);
                    btnToSignUp.setVisibility(View.GONE);
                    btnSignIn.setVisibility(View.GONE);
                }else {
                    btnUnable.setVisibility(View.GONE);
                    btnToSignUp.setVisibility(View.GONE);
                    btnSignIn.setVisibility(View.VISIBLE);
                }
            }else {
                btnUnable.setVisibility(View.GONE);
                btnToSignUp.setVisibility(View.VISIBLE);
                btnSignIn.setVisibility(View.GONE);
            }
        }else if (data.activityStatus==4){
            btnToSignUp.setVisibility(View.GONE);
            btnSignIn.setVisibility(View.GONE);
            btnUnable.setVisibility(View.VISIBLE);
            btnUnable.setText("已结束");
        }else {
            btnToSignUp.setVisibility(View.GONE);
            btnSignIn.setVisibility(View.GONE);
            btnUnable.setVisibility(View.VISIBLE);
            btnUnable.setText("准备中");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-up screen's request code with an OK result closes the detail page.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * The countdown shows the time from now until the start time, which uses the format
     * "yyyy-MM-dd HH:mm:ss". Example: start 10:00:00, now 09:58:30, gives 90000 ms. A refresh
     * reuses the manager, so its new count replaces the running one.
     */
    private void startTime(String _studyTimeHour) {
        if (count == null) {
            count = new CountDownManager();
        }
        long time = FormatUtils.str2Millis(_studyTimeHour,"yyyy-MM-dd HH:mm:ss")-System.currentTimeMillis();
        // A start time already past gives a negative difference, which is clamped to 0 so the
        // countdown starts at zero.
        count.startCount(btnUnable, Math.max(0L, time), "M月d天HH时mm分ss秒", "");
        count.setOnFinishedListener(new CountDownManager.OnFinishedListener() {
            @Override
            public void onFinished() {
                // When the count ends, the button shows a zero time instead of the last formatted
                // value.
                btnUnable.setText("0天0时0分0秒");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // count exists only if a load with status 2 happened; cancelling stops it from updating
        // the button after the page is destroyed.
        if (count != null) {
            count.cancel();
        }
    }
}
