/*
 * Shows one team's details for a match and counts down to the match start. getData reads the
 * extras on first load and on each new intent, and setData then fills the views, pads the member
 * list and sets restTime. A one-second timer started in initViews reads and lowers restTime on the
 * main thread. The two buttons act by type: join mode opens the join screen, and other modes share
 * the team or go back to the student's match list. The screen closes when a KillMatchEventBus is
 * posted.
 */
package com.ixretro.teenagerapp.activity.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.MySaiShiListActivity;
import com.ixretro.teenagerapp.adapter.TeamDetailAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.KillMatchEventBus;
import com.ixretro.teenagerapp.entity.MatchDetailBean;
import com.ixretro.teenagerapp.entity.TeamDetailBean;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.TimeUtils;
import com.ixretro.teenagerapp.widge.ShareSomething;
import com.ixretro.teenagerapp.widge.decoration.RecycleViewDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamDetailActivity extends BaseAppCompatActivity {

    private TeamDetailAdapter mAdapter;

    private Disposable disposable;
    /**
     * Milliseconds left until the match starts. setData writes it, and each timer tick reads it
     * and lowers it by 1000; zero or negative shows all zeros.
     */
    private long restTime = 0;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.cl_top)
    BLConstraintLayout clTop;
    @BindView(R.id.tv_content)
    BLTextView tvContent;
    @BindView(R.id.tv_title)
    BLTextView tvTitle;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_total_num)
    TextView tvTeamTotalNum;
    @BindView(R.id.tv_team_rest_num)
    TextView tvTeamRestNum;
    @BindView(R.id.ll_team)
    BLLinearLayout llTeam;
    @BindView(R.id.tv_team_code)
    TextView tvTeamCode;
    @BindView(R.id.ll_team_code)
    BLLinearLayout llTeamCode;
    @BindView(R.id.rv_team_member)
    RecyclerView rvTeamMember;
    @BindView(R.id.btn_join_team)
    TextView btnJoinTeam;

    private int type;//2是加入，否则为分享邀请
    private String stuId;//我的赛事需要

    private MatchDetailBean matchDetailBean;
    private TeamDetailBean teamDetailBean;

    @Override
    protected int contentView() {
        return R.layout.activity_team_detail;
    }

    @Override
    protected void initViews() {
        fullScreen(this);
        mAdapter = new TeamDetailAdapter();
        rvTeamMember.addItemDecoration(new RecycleViewDecoration(0, AppUtils.dip2px(this, 10)));
        rvTeamMember.setLayoutManager(new LinearLayoutManager(this));
        rvTeamMember.setAdapter(mAdapter);

        // The first tick comes after one second, then one every second. Delivery on the main
        // thread lets the tick touch the views. The timer never stops at zero; it keeps showing 00
        // until onDestroy disposes it.
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
            if (restTime <= 0) {//没有倒计时
                tvDay.setText("00");
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
            } else {//需要倒计时
                // Splits whole seconds into parts, dropping leftover milliseconds: restTime
                // 90061000 gives 90061 s, so day 1 (86400 s), then hour 1 from 3661 s, minute 1
                // from 61 s and second 1.
                long day = (restTime / 1000) / (24 * 60 * 60);
                long hour = ((restTime / 1000) - day * 24 * 60 * 60) / (60 * 60);
                long minute = ((restTime / 1000) - day * 24 * 60 * 60 - hour * 60 * 60) / 60;
                long second = (restTime / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
                tvDay.setText(day + "");
                tvHour.setText(hour + "");
                tvMinute.setText(minute + "");
                tvSecond.setText(second + "");
                restTime = restTime - 1000;
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        getData(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getData(intent);
    }

    /**
     * Reads extras only when the intent carries any; otherwise the fields keep their earlier
     * values and setData redraws them. A missing type defaults to 2, and a missing stuId stays
     * null.
     */
    private void getData(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            type = intent.getIntExtra("type", 2);
            matchDetailBean = (MatchDetailBean) intent.getSerializableExtra("bean");
            teamDetailBean = (TeamDetailBean) intent.getSerializableExtra("bean2");
            stuId = intent.getStringExtra("mine_stu_id");
            if (type == 2) {
                btnJoinTeam.setText("加入团队");
            } else {
                btnJoinTeam.setText("分享邀请");
            }
        }
        setData();
    }

    private void setData() {
        if (teamDetailBean != null) {
            // Start time converted by TimeUtils minus now; a start already past gives a negative
            // value, which the timer shows as zeros.
            restTime = TimeUtils.getTimeInLongByTime(teamDetailBean.data.matchStartTime) - System.currentTimeMillis();
            tvTitle.setText(teamDetailBean.data.groupInfo.groupName);
            tvContent.setText(teamDetailBean.data.groupInfo.groupDesc);
            tvTeamCode.setText(teamDetailBean.data.groupInfo.groupNo);
            tvTeamTotalNum.setText(String.valueOf(teamDetailBean.data.groupMemberLimit));
            // Free places are the limit minus the current member count: limit 5 with 3 members
            // shows 2.
            tvTeamRestNum.setText(String.valueOf(teamDetailBean.data.groupMemberLimit - teamDetailBean.data.groupInfo.groupMember));
            ArrayList<TeamDetailBean.DataBean.GroupInfoBean.MatchGroupMemberVoListBean> beans = (ArrayList<TeamDetailBean.DataBean.GroupInfoBean.MatchGroupMemberVoListBean>) teamDetailBean.data.groupInfo.matchGroupMemberVoList;
            // Pads the bean's own member list with empty entries up to the limit, so the adapter
            // shows one row per place; 3 members with limit 5 adds 2 blanks. Because the list
            // changes in place, a later setData on the same bean adds nothing.
            while (beans.size() < teamDetailBean.data.groupMemberLimit) {
                beans.add(new TeamDetailBean.DataBean.GroupInfoBean.MatchGroupMemberVoListBean());
            }
            mAdapter.setNewInstance(beans);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_join_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Outside join mode, back reports RESULT_OK, opens the match list for stuId and
                // posts KillMatchEventBus, which also reaches this activity's own subscriber.
                if (type == 2) {
                    finish();
                } else {
                    setResult(Activity.RESULT_OK);
                    Bundle bundle = new Bundle();
                    bundle.putString("mine_stu_id", stuId);
                    startActivity(MySaiShiListActivity.class, true, bundle);
                    EventBus.getDefault().post(new KillMatchEventBus());
                    finish();
                }
                break;
            case R.id.btn_join_team:
                // Join mode passes the same type and beans to CreateOrJoinTeamActivity and closes;
                // other modes share the team name, a text with the team number, and the share URL.
                if (type == 2) {
                    CreateOrJoinTeamActivity.startActivity(this, type, matchDetailBean, teamDetailBean);
                    finish();
                } else {
                    new ShareSomething(this).forShare(teamDetailBean.data.groupInfo.groupName, "我的团队编号：" + teamDetailBean.data.groupInfo.groupNo + "，点击查看", teamDetailBean.data.groupInfo.shareUrl, teamDetailBean.data.groupInfo.shareUrl);
                }
                break;
        }
    }

    /**
     * The extra keys must match the ones getData reads; this variant sets no stuId, so the back
     * path in share mode passes null.
     */
    public static void startActivity(Context context, int type, MatchDetailBean matchDetailBean, TeamDetailBean teamDetailBean) {
        context.startActivity(new Intent(context, TeamDetailActivity.class).putExtra("type", type).putExtra("bean", matchDetailBean).putExtra("bean2", teamDetailBean));
    }

    public static void startActivity(Context context, int type, MatchDetailBean matchDetailBean, TeamDetailBean teamDetailBean, String stuId) {
        context.startActivity(new Intent(context, TeamDetailActivity.class).putExtra("type", type).putExtra("bean", matchDetailBean).putExtra("bean2", teamDetailBean).putExtra("mine_stu_id", stuId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it no longer writes to this activity's views after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Balances the registration made in onResume.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void messageEventBus(KillMatchEventBus killMatchEventBus) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check stops repeated resumes from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
