/*
 * Shows a paged, pull-to-refresh list of activities for one category, fetched from the
 * "student_activity" endpoint. Each request is built from the filter fields, the category id, two
 * saved preference values and currentPage. A refresh resets currentPage to 1 and replaces the
 * list, a load-more increments it and appends, and a failure rolls it back so the same page can be
 * requested again. mLists is the list given to the adapter; responses change it in place and then
 * notify the adapter. The fragment registers on the default EventBus when its layout is requested
 * and unregisters in onDestroyView, and a city-change event reloads from page 1.
 */
package com.ixretro.teenagerapp.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;
import com.ixretro.teenagerapp.adapter.HomeActivityDetailAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
import com.ixretro.teenagerapp.entity.eventbus.ChangeCityEventBus;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ActivityListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityDetailFragment extends BaseFragment {

    /**
     * Read from the "category_id" argument in loadDatas and sent with every list request.
     */
    private String categoryId;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page number sent as a string in ActivityListReq; the refresh, load-more, failure
     * and event paths all adjust it before or after a fetch.
     */
    private int currentPage = 1;
    private HomeActivityDetailAdapter mAdapter;
    /**
     * Starts as an empty string rather than null, so the first comparison in setKeyword has a
     * non-null receiver.
     */
    private String keyword = "";
    private String activityStatus;
    private String startDate;
    private String endDate;
    private String postCode;
    private String sort;
    /**
     * Passed to the adapter in initViews; responses clear or extend this same list and then call
     * notifyDataSetChanged.
     */
    private List<HomeActivityBean.DataBean.ListBean> mLists = new ArrayList<>();

    /**
     * Stores the category id under "category_id" in the arguments, which loadDatas reads back.
     */
    public static ActivityDetailFragment getInstance(String categoryId) {

        ActivityDetailFragment fragment = new ActivityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers on EventBus here so the city-change subscriber is active while the view exists;
     * the isRegistered check matters because greenrobot EventBus throws if the same subscriber
     * registers twice.
     */
    @Override
    protected int contentView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_activity_detail;
    }

    @Override
    protected void initViews(View convertView) {
        // The material refresh header is drawn on pull, and a drag rate of 0.9 moves the content
        // slightly less than the finger.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        smartRefreshLayout.setDragRate(0.9f);
        mAdapter = new HomeActivityDetailAdapter();
        mAdapter.setNewInstance(mLists);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {
        getActivityList();
    }

    /**
     * One method serves both refresh and load-more, so both responses call finishRefresh and
     * finishLoadMore. The request is built at call time, so filter changes made later don't alter
     * a request that is already running.
     */
    private void getActivityList() {
        HttpUitls.onGet("student_activity", new OnResponeListener<HomeActivityBean>() {
            @Override
            public void onSuccess(HomeActivityBean mData) {
                Logger.d("student_activity==>>", JsonUtil.getJsonFromObj(mData));
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A code of 0 is the only success case; any other code goes to the
                // rollback-and-message branch.
                if (mData.code == 0) {
                    // On page 1 old items are cleared first, so a refresh replaces the list. An
                    // empty first page shows the empty view and returns before the no-more-data
                    // check.
                    if (currentPage == 1) {
                        mLists.clear();
                        if (mData.data.list==null||mData.data.list.isEmpty()) {
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setEmptyView(View.inflate(getContext(),R.layout.empty_view,null));
                            return;
                        }
                    }
                    mLists.addAll(mData.data.list);
                    mAdapter.notifyDataSetChanged();
                    // Example: with totalPage 3, the response for currentPage 3 turns off further
                    // load-more.
                    if (currentPage >= mData.data.totalPage) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // Same rollback as in onFailed, so a server-side error on page 3 leaves
                    // currentPage at 2 before the message is shown.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showMsg(mData.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_activity==>>", error);
                // A failed load-more steps currentPage back, so the same page is requested again.
                if (currentPage > 1) {
                    currentPage--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }, RequestFactory.getInstance().getRequest(new ActivityListReq(keyword, activityStatus, SharePrefsUtil.getInstance().getString("index_citycode"), categoryId, sort, startDate, endDate, String.valueOf(currentPage), SharePrefsUtil.getInstance().getString("index_gongid"))));
    }

    /**
     * Does nothing when the keyword is unchanged. Otherwise it resets to page 1 and fetches at
     * once, unless isFirstLoad is set; then it only stores the keyword for the next
     * getActivityList call.
     */
    public void setKeyword(String keyword) {
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            this.currentPage = 1;
            if (!isFirstLoad) {
                getActivityList();
            }
        }
    }

    @Override
    protected void initEvents() {
        // Load-more increments currentPage before fetching and refresh resets it to 1, so
        // getActivityList always sends the page being asked for.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                                                            @Override
                                                            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                                                currentPage++;
                                                                getActivityList();
                                                            }

                                                            @Override
                                                            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                                                currentPage = 1;
                                                                getActivityList();
                                                            }
                                                        }

        );
        // Opens the detail screen with type 2 and the id of the tapped item, taken from the
        // adapter's data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getContext(), IndexActivityDetailActivity.class).putExtra("type", 2).putExtra("id", mAdapter.getData().get(position).id)));
    }

    /**
     * Reads the category id from the arguments and sets the empty view, so an empty list shows it
     * before any response arrives.
     */
    @Override
    protected void loadDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("category_id");
        }
        mAdapter.setEmptyView(View.inflate(getContext(),R.layout.empty_view,null));
    }

    /**
     * Only stores the filters; a fetch must follow, for example through refresh(), before they
     * take effect.
     */
    public void setFilterData(String activity_status, String start_date, String end_date) {
        activityStatus = activity_status;
        startDate = start_date;
        endDate = end_date;

    }

    /**
     * autoRefresh shows the header animation and fires onRefresh, which sets page 1 again and
     * fetches.
     */
    public void refresh() {
        currentPage=1;
        smartRefreshLayout.autoRefresh();
    }

    @Subscribe
    public void messageEventBus(ChangeCityEventBus message) {
        // Reloads from page 1.
        currentPage = 1;
        lazyLoad();
    }

    /**
     * Pairs with the registration in contentView, so events stop reaching this fragment once its
     * view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
