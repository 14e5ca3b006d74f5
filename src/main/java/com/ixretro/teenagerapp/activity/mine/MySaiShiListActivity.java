/*
 * Shows the signed-in user's matches in a paged, pull-to-refresh list, with a horizontal row of
 * children above it when the user has that role. loadDatas picks the student id, getChild fills
 * the child row, and getList fetches one page for that id. Load-more, refresh, onResume and
 * tapping a child all change page and call getList again. Buttons on each row open evaluation, the
 * sign-in QR code, the match process screen or the team detail. stuId is shared by every request.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.activity.match.TeamDetailActivity;
import com.ixretro.teenagerapp.adapter.ChildAdapter;
import com.ixretro.teenagerapp.adapter.MySaiShiAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.dialog.ShowCodeDialog;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.MatchListBean;
import com.ixretro.teenagerapp.entity.MyActivityReq;
import com.ixretro.teenagerapp.entity.TeamDetailBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.MyMatchTeamReq;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySaiShiListActivity extends BaseAppCompatActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rcv_child)
    RecyclerView rcvChild;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;

    /**
     * Id of the student whose matches are listed. It is set in loadDatas, replaced when a child is
     * tapped, and sent with both the match-list and team-detail requests.
     */
    private String stuId;

    private MySaiShiAdapter mAdapter;
    private ChildAdapter adapterChild;
    /**
     * Children shown in the horizontal row. getChild replaces this list, and the click handler
     * indexes into whatever list the field holds at that moment.
     */
    private List<ChildInfoBean.DataBean.ListBean> dataChild = new ArrayList<>();
    /**
     * Rows for mAdapter. getList clears and appends to this same list and never reassigns the
     * field, so notifyDataSetChanged is what makes new rows appear.
     */
    private List<MatchListBean.DataBean.ListBean> dataMatch = new ArrayList<>();

    /**
     * Page numbers start at 1. getList sends page and limit as strings, so each request asks for
     * at most 10 rows.
     */
    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;
    private int totalPage = 0;
    private ShowCodeDialog codeDialog;

    @Override
    protected int contentView() {
        return R.layout.activity_my_ss_list;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "我的赛事");
        setStatusBar(Color.WHITE);
        codeDialog = new ShowCodeDialog(this);
        mAdapter = new MySaiShiAdapter();
        // Hands dataMatch to the adapter. Row clicks read dataMatch.get(position), and the team
        // button reads mAdapter.getItem(position), so both point at the same row.
        mAdapter.setNewInstance(dataMatch);
        srflData.setRefreshHeader(new MaterialHeader(this));
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page. If the request fails, getList steps page back, so the
                // next load-more asks for the same page again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and getList then clears the old rows before adding
                // new ones.
                page = 1;
                getList();
            }
        });
        // Tapping a row outside its buttons opens the match detail with the row's id and
        // matchType.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(context, IndexMatchDetailActivity.class)
                    .putExtra("id", dataMatch.get(position).id)
                    .putExtra("type", dataMatch.get(position).matchType));
        });
        //添加子控件，防止其他点击冲突
        mAdapter.addChildClickViewIds(R.id.tv_sspj,R.id.tv_code,R.id.tv_sshj,R.id.tv_cktd);
        //item执行点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the four view ids registered with addChildClickViewIds reach this switch, so
            // taps on them are not handled as item clicks.
            switch (view.getId()) {
                case R.id.tv_sspj:
                    // A reviewStatus of 1 means this row was already evaluated, so only a message
                    // is shown and nothing opens.
                    if(dataMatch.get(position).reviewStatus==1){
                        showMsg("不能重复评价");
                        return;
                    }
                    Bundle select_bundle = new Bundle();
                    select_bundle.putString("kc_item_id", dataMatch.get(position).id);
                    select_bundle.putString("eva_stuid", dataMatch.get(position).studentId);
                    select_bundle.putInt("eva_type", 2);
                    startActivity(EvaluateKcActivity.class,false,select_bundle);
                    break;
                case R.id.tv_code:
                    // Encodes the row's signQrcode before show, so the one shared dialog displays
                    // the code of the row that was tapped.
                    codeDialog.encodeAsBitmap(dataMatch.get(position).signQrcode);
                    codeDialog.show();

                    break;
                case R.id.tv_sshj:
                    Bundle bundle = new Bundle();
                    bundle.putString("kc_item_id",dataMatch.get(position).id);
                    bundle.putString("eva_stuid",dataMatch.get(position).studentId);
                    startActivity(SaiShiProcessActivity.class,false,bundle);
                   break;
                case R.id.tv_cktd:
                    // Fetches the team first and opens TeamDetailActivity only after a successful
                    // response.
                    getMatchTeamDetail(mAdapter.getItem(position).id);
                    break;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rcvChild.setLayoutManager(manager);
        adapterChild = new ChildAdapter(this, dataChild, R.layout.empty_view, R.layout.item_my_course_child);
        rcvChild.setAdapter(adapterChild);
        adapterChild.setOnItemClickedListener(new ChildAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // Clears every flag and then sets the tapped one, so at most one child is marked
                // selected.
                for (int i = 0; i < dataChild.size(); i++) {
                   if (dataChild.get(i).isSel){
                       dataChild.get(i).isSel = false;
                   }
                }
                dataChild.get(position).isSel = true;
                adapterChild.setDatas(dataChild);
                stuId = dataChild.get(position).id;
                // A different student starts a new list from page 1, and getList then drops the
                // previous student's rows.
                page = 1;
                getList();
                // Posts the new stuId on the default EventBus, so subscribers elsewhere can follow
                // the change of selection.
                EventBus.getDefault().post(new EventBusBean<>(1, 2,stuId));
            }
        });
        rcvData.setAdapter(mAdapter);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Nothing is loaded when the intent carries no extras.
        if (intent != null && intent.getExtras() != null) {
            stuId = intent.getExtras().getString("mine_stu_id");
            // For role 18 the id comes from the stored "studentid" preference instead of the
            // extra, and the child row is hidden. Every other role fetches its children and shows
            // the row.
            if (DemoApplication.getInstance().role==18){
                stuId = SharePrefsUtil.getInstance().getString("studentid", "");
                rcvChild.setVisibility(View.GONE);
            }else {
                getChild();
                rcvChild.setVisibility(View.VISIBLE);
            }
            getList();
        }
    }

    private void getChild() {
        HttpUitls.onGet("student_user_children", new OnResponeListener<ChildInfoBean>() {
            @Override
            public void onSuccess(ChildInfoBean response) {
                Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(response));
                if (response.code== 0) {
                    // Replaces the list reference with the server's list. That is why the click
                    // handler, which reads the field, sees the new items.
                    dataChild = response.data.list;
                    for (ChildInfoBean.DataBean.ListBean bean : dataChild) {
                        // Pre-selects the child whose id matches the current stuId, stopping at
                        // the first match.
                        if (stuId.equals(bean.id)) {
                            bean.isSel = true;
                            break;
                        }
                    }
                    adapterChild.setDatas(dataChild);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String result) {
                Logger.d("student_user_children==>>", result);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(
                new PublicReqBean()));
    }


    /**
     * Fetches page number page for stuId. On success with page 1 it replaces the rows; on a later
     * page it appends them.
     */
    public void getList() {
        showProgressDialog();
        HttpUitls.onGet("student_user_match", new OnResponeListener<MatchListBean>() {
            @Override
            public void onSuccess(MatchListBean response) {
                Logger.d("student_user_match==>>", JsonUtil.getJsonFromObj(response));
                dismissProgressDialog();
                // Both finish calls run whichever gesture started the request, which stops any
                // spinner that is still showing.
                srflData.finishRefresh();
                srflData.finishLoadMore();
                if (response.code == 0) {
                    if (page == 1) {
                        dataMatch.clear();
                        // With an empty or null first page the list is left cleared, an empty view
                        // is set, and the method returns before addAll runs.
                        if (response.data.list == null || response.data.list.isEmpty()) {
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setEmptyView(View.inflate(context, R.layout.empty_view, null));
                            return;
                        }
                    }
                    dataMatch.addAll(response.data.list);
                    mAdapter.notifyDataSetChanged();
                    // The last page switches load-more off. For example, with totalPage 3, the
                    // response for page 3 sets no-more-data.
                    if (page >= response.data.totalPage)
                        srflData.setNoMoreData(true);
                } else {
                    // Undoes the increment made by load-more. A failed page 3 puts page back to 2,
                    // while page 1 is left unchanged.
                    if (page > 1) {
                        page--;
                    }
                    showMsg(response.msg);
                }
            }

            @Override
            public void onFailed(String result) {
                Logger.d("student_user_match==>>", result);
                if (page > 1) {
                    page--;
                }
                srflData.finishRefresh();
                srflData.finishLoadMore();
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(
                new MyActivityReq(stuId, page + "", limit + "")));
    }

    private void getMatchTeamDetail(String id) {
        showProgressDialog();
        HttpUitls.onGet("student_my_match_group", new OnResponeListener<TeamDetailBean>() {
            @Override
            public void onSuccess(TeamDetailBean response) {
                Logger.d("student_my_match_group==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    dismissProgressDialog();
                    // Passes the whole team response and the current stuId to TeamDetailActivity.
                    TeamDetailActivity.startActivity(MySaiShiListActivity.this, 1, null, response, stuId);
                } else {
                    dismissProgressDialog();
                    showMsg(response.msg);
                }
            }

            @Override
            public void onFailed(String result) {
                Logger.d("student_my_match_group==>>", result);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance()
                .getRequest(new MyMatchTeamReq(id, stuId)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen comes back, so changes made on the screens
        // opened from here, such as a new evaluation, show up.
        page = 1;
        getList();
    }
}
