/*
 * Shows match search results as a paged list. A keyword passed to onRefresh, or a pull-to-refresh
 * or load-more gesture, sets the page and calls getList, which fetches one page from the
 * student_match endpoint. The response replaces the adapter's data on page 1, is appended for
 * later pages, and marks the list as exhausted once the last page is reached. currentPage and
 * keyword are shared between the gesture listener, onRefresh and the response callbacks. Tapping a
 * row opens the match detail screen for that row.
 */
package com.ixretro.teenagerapp.fragment.search;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.adapter.HomeMatchDetailAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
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

public class MatchSearchFragment extends BaseFragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 1-based page sent with the next request; it is read both when the request is built and again
     * in the callbacks to choose between replacing and appending.
     */
    private int currentPage = 1;

    private HomeMatchDetailAdapter mAdapter;
    private List<MatchListBean.DataBean.ListBean> mLists = new ArrayList<>();
    public static final int MATCH_DETAIL_TYPE_1 = 1;
    public static final int MATCH_DETAIL_TYPE_2 = 2;
    public static final int MATCH_DETAIL_TYPE_3 = 3;
    public static final int MATCH_DETAIL_TYPE_4 = 4;

    private String keyword;

    public static MatchSearchFragment getInstance() {
        return new MatchSearchFragment();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_match_detail;
    }

    @Override
    protected void initViews(View view) {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Load-more advances the page before fetching, while pull-to-refresh restarts at page 1;
        // both reuse the last keyword set by onRefresh.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });

        // Created here because initEvents attaches it to the RecyclerView and registers the click
        // handler on it, so initViews has to run first or mAdapter is null there.
        mAdapter = new HomeMatchDetailAdapter();
    }

    @Override
    protected void initEvents() {
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the clicked row's id and matchType under the keys id and type.
            startActivity(new Intent(getContext(), IndexMatchDetailActivity.class)
                    .putExtra("id", mAdapter.getData().get(position).id)
                    .putExtra("type", mAdapter.getData().get(position).matchType));
        });
    }

    @Override
    public void onRefresh(String keyword) {
        // A new keyword restarts at page 1 so its result replaces the previous search instead of
        // extending it.
        this.keyword = keyword;
        currentPage = 1;
        getList();
    }

    private void getList() {
        showProgressDialog();
        // The request carries the keyword, the city code saved under index_citycode and the page
        // number as a string; the other fields are sent empty.
        HttpUitls.onGet("student_match", new OnResponeListener<MatchListBean>() {
            @Override
            public void onSuccess(MatchListBean bean) {
                Logger.d("student_match==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                // Both are finished because this callback cannot tell whether a refresh or a
                // load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (bean.code == 0) {
                    // Page 1 swaps in the new list; later pages append, so a result for page 3 is
                    // added after pages 1 and 2 already shown.
                    if (currentPage == 1) {
                        mAdapter.setNewInstance(bean.data.list);
                    } else {
                        mAdapter.addData(bean.data.list);
                    }

                    // Example: with totalPage 4, reaching currentPage 4 sets the no-more-data
                    // state and stops further load-more gestures.
                    if (currentPage >= bean.data.totalPage) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_match==>>", message);
                // Undoes the load-more increment so the next attempt asks for the same page: a
                // failed page 3 leaves currentPage at 2, and the next load-more requests 3 again;
                // page 1 is never decremented.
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
