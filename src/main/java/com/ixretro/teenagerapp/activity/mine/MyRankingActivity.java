/*
 * Lists ranking entries page by page for one selected student, with pull-to-refresh and load-more.
 * loadDatas hands child loading to the base class. Picking a child or refreshing resets
 * currentPage to 1, load-more advances it, and every path calls getRankingList, which sends
 * currentPage and selChildId and fills the adapter. The response handlers roll currentPage back
 * when a later page fails, which keeps the page number in step with the rows shown.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.base.BaseChildrenActivity;
import com.ixretro.teenagerapp.adapter.MyRankingAdapter;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.MyRankingListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.decoration.RecycleViewDecoration;

/**
 * 我的排行
 */
public class MyRankingActivity extends BaseChildrenActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_children)
    RecyclerView rvChildren;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MyRankingAdapter mAdapter;
    /**
     * The page of the next request, counted from 1. Page 1 replaces the rows and later pages
     * append to them.
     */
    private int currentPage = 1;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int contentView() {
        return R.layout.activity_my_ranking;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolBar(toolBar, getString(R.string.ranking));
        setStatusBar(Color.WHITE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyRankingAdapter();
        mAdapter.addChildClickViewIds(R.id.tv_exam_detail);
        recyclerView.addItemDecoration(new RecycleViewDecoration(0, AppUtils.dip2px(this, 10)));
        recyclerView.setAdapter(mAdapter);
        // The empty view shows whenever the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void loadDatas(Intent intent) {
        getChildren();
    }

    @Override
    protected void initEvents() {
        super.initEvents();


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances first so the request asks for the next page; a failed or nonzero-code
                // reply steps it back.
                currentPage++;
                getRankingList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getRankingList();
            }
        });

    }

    private void getRankingList() {
        // Unlike the exam screen, this uses selChildId as it stands, with no fallback to stored
        // preferences.
        showProgressDialog();
        HttpUitls.onGet("get_student_my_ranking", new OnResponeListener<MyRankingListBean>() {
            @Override
            public void onSuccess(MyRankingListBean vo) {
                Logger.d("get_student_my_ranking==>>", JsonUtil.getJsonFromObj(vo));
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                if (vo.code == 0) {
                    // A page-1 reply replaces the adapter's data, so a refresh or a child switch
                    // drops rows from earlier pages.
                    if (currentPage == 1)
                        mAdapter.setNewInstance(vo.data.list);
                    else
                        mAdapter.addData(vo.data.list);

                    // For example, with totalPage 3, loading page 3 disables load-more, while
                    // pages 1 and 2 leave it on.
                    if (currentPage >= vo.data.totalPage)
                        smartRefreshLayout.setNoMoreData(true);
                } else {
                    // Rolls back a page only above page 1. For example, a failed page 4 leaves
                    // currentPage at 3, so the next load-more asks for page 4 again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showMsg(vo.msg);
                }
            }

            @Override
            public void onFailed(String e) {
                Logger.d("get_student_my_ranking==>>", e);
                if (currentPage > 1) {
                    currentPage--;
                }
                dismissProgressDialog();
                // Stops both indicators because this handler serves refresh and load-more alike.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }, SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new StudentIdListReq(selChildId, String.valueOf(currentPage), "10")));
    }

    @Override
    protected RecyclerView getChildrenRecyclerView() {
        return rvChildren;
    }

    @Override
    protected void clickChild(ChildInfoBean.DataBean.ListBean listBean) {
        // Restarts at page 1 so the new child's ranking replaces the previous child's rows.
        currentPage = 1;
        getRankingList();
    }
}
