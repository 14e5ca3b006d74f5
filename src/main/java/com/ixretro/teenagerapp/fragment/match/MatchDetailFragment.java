/*
 * Shows one category's matches as a paged list fetched from the "student_match" endpoint, with
 * pull-to-refresh and load-more. currentPage is shared state: refresh, a keyword change and a city
 * change each reset it to 1, and on success page 1 replaces the list; load-more increments it, and
 * an error or failure rolls it back. Keyword, status and date filters are set from outside, while
 * city code and "index_gongid" are read from preferences on every request. A city change posted on
 * EventBus triggers a reload; registration happens in contentView and is removed in onDestroyView.
 */
package com.ixretro.teenagerapp.fragment.match;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixretro.teenagerapp.entity.eventbus.ChangeCityEventBus;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.MatchListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchDetailFragment extends BaseFragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Given mLists in initViews; every later change to mLists is followed by notifyDataSetChanged.
     */
    private HomeMatchDetailAdapter mAdapter;
    /**
     * One-based page number, sent to the server as a string.
     */
    private int currentPage = 1;
    private String categoryId;
    private String sort;
    private String matchStatus;
    private String endDate;
    private String startDate;
    private String postCode;
    /**
     * Starts non-null so the equals check in setKeyword can run on its first call.
     */
    private String keyword="";


    /**
     * The category id is stored under "category_id", the same key getDatas reads back.
     */
    public static MatchDetailFragment getInstance(String categoryId) {
        MatchDetailFragment fragment = new MatchDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int contentView() {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_match_detail;
    }

    @Override
    protected void initViews(View view) {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        smartRefreshLayout.setDragRate(0.9f);
        mAdapter = new HomeMatchDetailAdapter();
        mAdapter.setNewInstance(mLists);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadDatas() {

    }

    @Override
    protected void lazyLoad() {
        getActivityList();
    }

    /**
     * Does nothing when the keyword is unchanged. Otherwise it restarts at page 1, but fetches at
     * once only when isFirstLoad is false; in the other case the new keyword is simply used by the
     * next request.
     */
    public void setKeyword(String keyword) {
        if(!this.keyword.equals(keyword)){
            this.keyword = keyword;
            currentPage = 1;
            if(!isFirstLoad){
                getActivityList();
            }
        }
    }

    private List<MatchListBean.DataBean.ListBean> mLists = new ArrayList<>();

    /**
     * Builds the request from the current fields, so any filter or page change must be made before
     * this call.
     */
    private void getActivityList() {
        HttpUitls.onGet("student_match", new OnResponeListener<MatchListBean>() {
            @Override
            public void onSuccess(MatchListBean bean) {
                Logger.d("student_match==>>",JsonUtil.getJsonFromObj(bean));
                // Both indicators are finished, because the request may have been started by
                // either a refresh or a load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (bean.code == 0) {
                    // Page 1 replaces the list instead of appending. An empty or null page shows
                    // the empty view and returns early, which skips addAll.
                    if (currentPage == 1) {
                        mLists.clear();
                        if(bean.data.list==null||bean.data.list.isEmpty()){
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setEmptyView(View.inflate(getContext(), R.layout.empty_view, null));
                            return;

                        }
                    }

                    mLists.addAll(bean.data.list);
                    mAdapter.notifyDataSetChanged();
                    // For example, with totalPage 3, loading page 3 disables further load-more.
                    if (currentPage >= bean.data.totalPage) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // A server error rolls the page back, so the next load-more asks for the same
                    // page again; page 1 is never lowered.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_match==>>",message);
                // Rolled back for the same reason as the error branch above, and the indicators
                // are stopped so the layout does not stay in a loading state.
                if (currentPage > 1) {
                    currentPage--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }, RequestFactory.getInstance().getRequest(new MatchListReq(keyword, matchStatus, SharePrefsUtil.getInstance().getString("index_citycode"), categoryId, sort, startDate, endDate, String.valueOf(currentPage), SharePrefsUtil.getInstance().getString("index_gongid"))));
    }

    @Override
    protected void initEvents() {
        // Opens the detail screen with the id and matchType of the tapped item, both taken from
        // the adapter's data.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            startActivity(new Intent(getContext(), IndexMatchDetailActivity.class)
                    .putExtra("id",((MatchListBean.DataBean.ListBean) mAdapter.getData().get(i)).id)
                    .putExtra("type",((MatchListBean.DataBean.ListBean) mAdapter.getData().get(i)).matchType)
            );
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the callbacks undo this if the page does not
                // load.
                currentPage++;
                getActivityList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getActivityList();
            }
        });
    }

    @Override
    protected void getDatas(Bundle bundle) {
        // When no arguments were set, categoryId stays null and is sent that way in the request.
        if (bundle != null) {
            categoryId = bundle.getString("category_id");
        }
    }

    /**
     * Only stores the filters and makes no request; the caller has to call refresh() to apply
     * them.
     */
    public void setFilterData(String matchStatus, String startDate, String endDate) {
        this.matchStatus = matchStatus;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void refresh() {
        currentPage = 1;
        // autoRefresh shows the header and fires onRefresh, which also sets page 1 and fetches.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Runs on the thread that posted the event, which is EventBus's default, and it touches views
     * through getActivityList.
     */
    @Subscribe
    public void messageEventBus(ChangeCityEventBus eventBus) {
        //改变城市的信息
        currentPage = 1;
        // getActivityList re-reads the city code from preferences, so the new city is picked up.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in contentView, so no city event reaches the fragment after
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
