/*
 * Shows a paged list of activities in a pull-to-refresh RecyclerView and opens the detail screen
 * for a tapped row. initViews sets up the refresh layout and creates the adapter, initEvents
 * attaches the adapter, and loadDatas starts the first fetch. Later fetches come from a pull-down,
 * which restarts at page 1, or from a load-more, which moves to the next page. getList requests
 * the current page; on success it replaces or appends the adapter's rows, and on failure it steps
 * the page back. page and totalPage are the state shared between the refresh listener and the
 * response callback.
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
import com.ixretro.teenagerapp.adapter.HomeActivityDetailAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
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
 * 更多活动
 */
public class MoreActivityListActivity extends BaseAppCompatActivity {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    private HomeActivityDetailAdapter mAdapter;
    private List<HomeActivityBean.DataBean.ListBean> mLists = new ArrayList<>();
    /**
     * The 1-based page to request. getList reads it when it builds the request, so it must be
     * updated before getList is called.
     */
    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;

    /**
     * The page count from the last successful response. It starts at 1, so a load-more before any
     * data arrives reaches page 2 > 1 and only marks the list as complete.
     */
    private int totalPage = 1;


    @Override
    protected int contentView() {
        return R.layout.activity_more_activity;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "精彩活动");
        setStatusBar(Color.WHITE);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced first and then checked against totalPage. With totalPage 3
                // and page 3, page becomes 4 and fails the test, so no request is sent and the
                // footer reports no more data.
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
                // A pull-down always restarts at page 1, which makes the success path replace the
                // list instead of appending to it.
                page = 1;
                getList();
            }
        });
        mAdapter = new HomeActivityDetailAdapter();

    }

    @Override
    protected void initEvents() {
        recyclerView.setAdapter(mAdapter);
        // Opens the detail screen with type 2 and the tapped row's id; index i addresses the
        // adapter's own data.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            startActivity(
                    new Intent(this, IndexActivityDetailActivity.class)
                            .putExtra("type", 2)
                            .putExtra("id", mAdapter.getItem(i).id));
        });
    }

    @Override
    protected void loadDatas(Intent extras) {
        // mAdapter is used here, so this relies on initViews having already created it.
        getList();
        mAdapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));
    }

    private void getList() {
        showProgressDialog();
        // The request arguments are evaluated when getList is called, so the request carries
        // page's value at that moment. The city code comes from shared preferences under
        // index_citycode.
        HttpUitls.onGet("student_activity", new OnResponeListener<HomeActivityBean>() {
            @Override
            public void onSuccess(HomeActivityBean bean) {
                Logger.d("student_activity==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    totalPage = bean.data.totalPage;
                    if (bean.code == 0) {
                        // Page 1 replaces the shown rows and later pages append to them. For
                        // example, page 2 of 5 adds its rows after those of page 1.
                        if (page == 1) {
                            mAdapter.setNewInstance(bean.data.list);
                        } else {
                            mAdapter.addData(bean.data.list);
                        }
                        // Reaching the last page reported by the server stops further load-more;
                        // with totalPage 1, this already happens on the first load.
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
                // Undoes the increment from onLoadMore so that a retry asks for the same page. A
                // failed page 2 sets page back to 1, and page is never lowered below 1.
                if (page > 1) {
                    page--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().getRequest(new ActivityListReq(null, null, SharePrefsUtil.getInstance().getString("index_citycode"), "0", null, null, null, String.valueOf(page))));
    }
}
