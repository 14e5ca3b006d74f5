/*
 * Shows the detail page of a match: getDetail loads it, stores the response in detailBean, and
 * setButton picks which action buttons to show from the match's type, status, application and
 * sign-in flags. Clicks on back, share, sign-up, create-team, join-team and sign-in all go through
 * one handler. Most actions read detailBean, so they only have data once getDetail has succeeded.
 * The page closes itself when sign-up returns RESULT_OK, or when a KillMatchEventBus event is
 * posted while it is registered between onResume and onDestroy.
 */
package com.ixretro.teenagerapp.activity.index;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.activity.index.base.BaseActivityDetailActivity;
import com.ixretro.teenagerapp.activity.match.CreateOrJoinTeamActivity;
import com.ixretro.teenagerapp.activity.match.MatchSignUpActivity;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.dialog.ShowCodeDialog;
import com.ixretro.teenagerapp.entity.KillMatchEventBus;
import com.ixretro.teenagerapp.entity.MatchDetailBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ActivityDetailReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.ShareSomething;
import com.ixretro.teenagerapp.widge.xpopup.JoinTeamPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IndexMatchDetailActivity extends BaseActivityDetailActivity {


    @BindView(R.id.rv_activity_detail)
    RecyclerView recyclerView;
    @BindView(R.id.srl_activity_detail)
    SmartRefreshLayout smartRefreshLayout;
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
     * Last successful detail response. It stays null until the first success in getDetail, which
     * is why share, sign-up and create-team check it before using it.
     */
    private MatchDetailBean detailBean;


    @Override
    protected int contentView() {
        // Applies full-screen mode as a side effect of supplying the layout id.
        fullScreen(this);
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Endpoint key for the comment list requests the base class makes. It is assigned after
        // super.initViews, so this value is the one in place afterward.
        commentUrl = "student_match_detail_comment";
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        // Item clicks in the list are consumed with no action.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.btn_to_sign_up, R.id.tv_create_team, R.id.btn_sign_in, R.id.tv_join_team})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (detailBean != null) {
                    new ShareSomething(this).forShare(detailBean.data.matchName, detailBean.data.matchCategoryName, "http://www.share.example/", detailBean.data.matchCover);
                }
                break;
            case R.id.btn_to_sign_up:
                // Signed-in users go to the sign-up screen with request code 999, which
                // onActivityResult checks. Everyone else is sent to login, and their stored user
                // info is deleted.
                if (DemoApplication.getInstance().isLogin) {
                    if (detailBean != null) {
                        // Passes the current type and the whole detail bean as extras.
                        startActivityForResult(new Intent(this, MatchSignUpActivity.class).putExtra("type", type).putExtra("bean", detailBean), 999);
                    } else {
                        MyToast.show("获取数据失败");
                    }
                } else {
                    startActivity(LoginActivity.class, false);
                    SharePrefsUtil.getInstance().delectedUserInfo();
                }
                break;
            case R.id.tv_join_team:
                showJoinTeamPop();
                break;
            case R.id.tv_create_team:
                if (detailBean != null) {
                    CreateOrJoinTeamActivity.startActivity(this, 1, detailBean, null);
                } else {
                    MyToast.show("获取数据失败");
                }
                break;
            case R.id.btn_sign_in:
                new ShowCodeDialog(this).encodeAsBitmap(detailBean.data.signQrcode).show();
                break;
        }
    }

    //加入战队
    private void showJoinTeamPop() {
        // Opens the join-team popup with the soft keyboard raised automatically, passing whatever
        // detailBean holds at click time.
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(new JoinTeamPop(this, detailBean))
                .show();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Supplies the refresh layout that the base class drives.
        return smartRefreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void getDetail() {
        // Fetches the match by activityId, using the stored token and a request body that carries
        // the stored student id. Every outcome dismisses the progress dialog and ends the refresh
        // animation, so neither stays on screen.
        showProgressDialog();
        HttpUitls.onGet("student_match_detail", new OnResponeListener<MatchDetailBean>() {
            @Override
            public void onSuccess(MatchDetailBean bean) {
                Logger.d("student_match_detail==>>", JsonUtil.getJsonFromObj(bean));
                // Only code 0 counts as success. Any other code shows the server's msg and leaves
                // detailBean and the buttons as they were.
                if (bean.code == 0) {
                    dismissProgressDialog();
                    smartRefreshLayout.finishRefresh();
                    detailBean = bean;
                    headLayout.setData(bean.data, type);
                    // type is updated from the response after the header is filled. It is the
                    // value sent as the type extra when signing up.
                    type = bean.data.matchType;
                    setButton(bean.data);
                    // Comments are requested only after a successful detail load, so the two
                    // requests run one after the other.
                    getActivityDetailCommentList();
                } else {
                    dismissProgressDialog();
                    smartRefreshLayout.finishRefresh();
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                // On a transport failure nothing is shown to the user; only the log records msg.
                Logger.d("student_match_detail==>>", msg);
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
            }
        }, SharePrefsUtil.getInstance().getString("token"), activityId
                , RequestFactory.getInstance().getRequest(new ActivityDetailReq(SharePrefsUtil.getInstance().getString("studentid", ""))));
    }

    /**
     * Chooses one visible state among the sign-up button, the sign-in button and the disabled
     * label button, and between the personal and team containers. matchType 0 always uses the
     * personal container and switches on matchStatus. For any other type, take matchStatus 3,
     * isApply 1, isSign 0: the status is not 4, the user has applied but not signed in, and the
     * status is not 1, so only the sign-in button shows.
     */
    private void setButton(MatchDetailBean.DataBean data) {
        if (data.matchType == 0) {
            llPersonalButton.setVisibility(View.VISIBLE);
            llTeamButton.setVisibility(View.GONE);
            // Statuses 1 and 3 both offer sign-up to users who have not applied. Only status 3
            // offers sign-in to users who have applied.
            if (data.matchStatus == 1) {
                if (data.isApply == 1) {
                    //已报名
                    btnToSignUp.setVisibility(View.GONE);
                    btnSignIn.setVisibility(View.GONE);
                    btnUnable.setVisibility(View.VISIBLE);
                    btnUnable.setText("已报名");
                } else {
                    //未报名
                    btnToSignUp.setVisibility(View.VISIBLE);
                    btnSignIn.setVisibility(View.GONE);
                    btnUnable.setVisibility(View.GONE);
                }
            } else if (data.matchStatus == 3) {
                if (data.isApply == 1) {
                    //已报名
                    if (data.isSign == 1) {
                        btnToSignUp.setVisibility(View.GONE);
                        btnSignIn.setVisibility(View.GONE);
                        btnUnable.setVisibility(View.VISIBLE);
                        btnUnable.setText("已签到");

                    } else {
                        btnToSignUp.setVisibility(View.GONE);
                        btnSignIn.setVisibility(View.VISIBLE);
                        btnUnable.setVisibility(View.GONE);
                    }
                } else {
                    //未报名
                    btnToSignUp.setVisibility(View.VISIBLE);
                    btnSignIn.setVisibility(View.GONE);
                    btnUnable.setVisibility(View.GONE);
                }
            } else if (data.matchStatus == 2) {
                btnToSignUp.setVisibility(View.GONE);
                btnSignIn.setVisibility(View.GONE);
                btnUnable.setVisibility(View.VISIBLE);
                btnUnable.setText("未开始");
            } else if (data.matchStatus == 4) {
                btnToSignUp.setVisibility(View.GONE);
                btnSignIn.setVisibility(View.GONE);
                btnUnable.setVisibility(View.VISIBLE);
                btnUnable.setText("已结束");

            } else {
                // Any status outside 1 to 4, including 0, lands here.
                btnToSignUp.setVisibility(View.GONE);
                btnSignIn.setVisibility(View.GONE);
                btnUnable.setVisibility(View.VISIBLE);
                btnUnable.setText("准备中");
            }
        } else {
            // For a non-zero matchType, an ended match shows the ended label whatever the apply
            // and sign flags are.
            if (data.matchStatus == 4) {
                llPersonalButton.setVisibility(View.VISIBLE);
                llTeamButton.setVisibility(View.GONE);
                btnToSignUp.setVisibility(View.GONE);
                btnSignIn.setVisibility(View.GONE);
                btnUnable.setVisibility(View.VISIBLE);
                btnUnable.setText("已结束");
            } else {
                // Applied users see the personal container, and being signed in takes precedence
                // over status. Status 1 shows the applied label, while any other non-ended status
                // offers sign-in.
                if (data.isApply == 1) {
                    llPersonalButton.setVisibility(View.VISIBLE);
                    llTeamButton.setVisibility(View.GONE);
                    if (data.isSign == 1) {
                        btnToSignUp.setVisibility(View.GONE);
                        btnSignIn.setVisibility(View.GONE);
                        btnUnable.setVisibility(View.VISIBLE);
                        btnUnable.setText("已签到");

                    } else {
                        if (data.matchStatus == 1) {
                            btnToSignUp.setVisibility(View.GONE);
                            btnSignIn.setVisibility(View.GONE);
                            btnUnable.setVisibility(View.VISIBLE);
                            btnUnable.setText("已报名");
                        } else {
                            btnToSignUp.setVisibility(View.GONE);
                            btnSignIn.setVisibility(View.VISIBLE);
                            btnUnable.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Users who have not applied get the team container with its create and join
                    // actions. The individual visibility of the personal buttons is left as it
                    // was.
                    llPersonalButton.setVisibility(View.GONE);
                    llTeamButton.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 matches the sign-up request, so a successful sign-up closes this page too.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the page, and EventBus rejects registering the same
        // subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters once, at destruction, pairing with the guarded registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void messageEventBus(KillMatchEventBus bean) {
        // Any posted KillMatchEventBus closes this page; its payload is not read.
        finish();
    }
}
