/*
 * Shows paged activity search results in a list. The host's onRefresh(String) stores the keyword
 * and loads page 1, pull-to-refresh reloads page 1 and load-more advances currentPage; all three
 * go through getList. On code 0, getList replaces or appends the adapter's rows and locks
 * load-more once the server's totalPage is reached. When a load-more page fails or is refused,
 * currentPage steps back so the same page is asked for again. A tapped row opens
 * IndexActivityDetailActivity with type 2 and the row's id.
 */
package com.ixretro.teenagerapp.fragment.search;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;
import com.ixretro.teenagerapp.adapter.HomeActivityDetailAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ActivityListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

/**
 * Search results page for activities (SearchActivity tab "活动"): "student_activity" for the
 * keyword passed to onRefresh(String), in the current city. Rows open the activity detail.
 */
public class ActivitySearchFragment extends BaseFragment {

    /**
     * Both views are found in initViews and are null before it runs.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;

    /**
     * 1-based; page 1 replaces the list, later pages are appended.
     */
    private int currentPage = 1;
    /**
     * Created in initViews and attached to the list in initEvents, so initViews has to run first.
     */
    private HomeActivityDetailAdapter mAdapter;
    /**
     * Null until the first onRefresh(String). A pull before that builds a request with a null
     * keyword, and RequestFactory leaves null fields out of the query.
     */
    private String keyword;

    public static ActivitySearchFragment getInstance() {
        return new ActivitySearchFragment();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_activity_detail;
    }

    @Override
    protected void initViews(View view) {
        smartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request. getList's callbacks step it
                // back if that page does not arrive.
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });
        mAdapter = new HomeActivityDetailAdapter();
    }

    @Override
    protected void initEvents() {
        recyclerView.setAdapter(mAdapter);
        // position indexes mAdapter.getData() directly. "type" 2 and the row id travel as extras.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getContext(), IndexActivityDetailActivity.class)
                .putExtra("type", 2)
                .putExtra("id", mAdapter.getData().get(position).id)));
    }

    /**
     * A new keyword from SearchActivity; kept for later refresh and load-more.
     */
    @Override
    public void onRefresh(String keyword) {
        this.keyword = keyword;
        currentPage = 1;
        // The previous keyword may have reached its last page. Without clearing the no-more flag,
        // load-more would stay locked for the new search.
        smartRefreshLayout.setNoMoreData(false);
        getList();
    }

    private void getList() {
        showProgressDialog();
        // The request map is built when this call runs, from the current keyword, the saved
        // index_citycode and currentPage as text (page 2 is sent as "2").
        HttpUitls.onGet("student_activity", new OnResponeListener<HomeActivityBean>() {
            @Override
            public void onSuccess(HomeActivityBean bean) {
                Logger.d("student_activity==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                // Both indicators are finished because this callback cannot tell whether a refresh
                // or a load-more started it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (bean.code == 0) {
                    if (currentPage == 1) {
                        mAdapter.setNewInstance(bean.data.list);
                    } else {
                        mAdapter.addData(bean.data.list);
                    }
                    // With totalPage 3, loading page 3 gives 3 >= 3 and locks load-more. A search
                    // with no results (totalPage 0) locks it after page 1.
                    if (currentPage >= bean.data.totalPage) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // Page 1 is never stepped below 1. A refused load-more at page 3 goes back to
                    // 2, so the next pull asks for 3 again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_activity==>>", message);
                if (currentPage > 1) {
                    currentPage--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().getRequest(new ActivityListReq(keyword, "",
                SharePrefsUtil.getInstance().getString("index_citycode"), "", "", "", "", currentPage + "")));
    }
}
