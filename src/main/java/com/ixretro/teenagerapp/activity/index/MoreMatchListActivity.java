/*
 * Shows a paged list of matches in a pull-to-refresh RecyclerView and opens the match detail
 * screen for a tapped row. The adapter is created in initViews and attached in initEvents, and
 * loadDatas starts the first fetch. Pull-down resets to page 1 and load-more advances the page,
 * and both go through getList. On success getList updates totalPage and replaces or appends rows;
 * on failure it moves page back one step. page and totalPage are shared between the listener and
 * the callback.
 */
package com.ixretro.teenagerapp.activity.index;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.HomeMatchDetailAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.MatchListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ActivityListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩赛事
 */
public class MoreMatchListActivity extends BaseAppCompatActivity {


    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    private HomeMatchDetailAdapter mAdapter;
    private List<MatchListBean.DataBean.ListBean> mLists = new ArrayList<>();
    /**
     * The 1-based page to request. It is read when getList builds the request, so it must be
     * changed before getList is called.
     */
    private int page = 1;
    private boolean isRefresh = true;

    /**
     * The page count from the last successful response. Its starting value of 1 means a load-more
     * before the first response only marks the list as complete.
     */
    private int totalPage = 1;


    @Override
    protected int contentView() {
        return R.layout.activity_more_activity;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "精彩赛事");
        setStatusBar(Color.WHITE);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the check. With totalPage 2 and page 2, page
                // becomes 3, no request is sent, and the no-more-data footer is shown.
                page++;
                if (page <= totalPage) {
                    getList();
                } else {
                    smartRefreshLayout.setNoMoreData(true);
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success path replace the adapter's rows instead of
                // appending.
                page = 1;
                getList();
            }
        });
        mAdapter = new HomeMatchDetailAdapter();

    }

    @Override
    protected void initEvents() {
        recyclerView.setAdapter(mAdapter);
        // Passes the tapped row's id and its matchType as the type extra; getItem(i) and
        // getData().get(i) read the same row.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            startActivity(
                    new Intent(this, IndexMatchDetailActivity.class)
                            .putExtra("id", mAdapter.getItem(i).id)
                            .putExtra("type", mAdapter.getData().get(i).matchType));
        });
    }

    @Override
    protected void loadDatas(Intent extras) {
        // This relies on initViews having created mAdapter first.
        getList();
        mAdapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));
    }

    /*     * 精彩赛事*/
    private void getList() {
        showProgressDialog();
        // The request arguments, including page as a string and the city code stored under
        // index_citycode, are built at call time.
        HttpUitls.onGet("student_match", new OnResponeListener<MatchListBean>() {
            @Override
            public void onSuccess(MatchListBean bean) {
                Logger.d("student_match==>>", JsonUtil.getJsonFromObj(bean));

                if (bean.code == 0) {
                    totalPage = bean.data.totalPage;
                    if (bean.code == 0) {
                        // Page 1 replaces the list and any higher page appends to it; for example,
                        // page 3 of 4 adds its rows below the first two pages.
                        if (page == 1) {
                            mAdapter.setNewInstance(bean.data.list);
                        } else {
                            mAdapter.addData(bean.data.list);
                        }
                        // When the current page reaches the server's total, load-more is switched
                        // off; a single-page result does this on the first load.
                        if (page >= bean.data.totalPage) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                    } else {
                        showMsg(bean.msg);
                    }
                } else {
                    showMsg(bean.msg);
                }
                // Both finish calls run on every response, so the spinner stops whichever gesture
                // started the request.
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_activity==>>", error);
                // Restores the page that was advanced by onLoadMore, so a failed page 3 becomes 2
                // again and the next load-more retries page 3; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }, RequestFactory.getInstance().getRequest(new ActivityListReq(null, null, SharePrefsUtil.getInstance().getString("index_citycode"), "0", null, null, null, String.valueOf(page))));
    }
}
