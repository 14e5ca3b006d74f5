/*
 * Builds an activity detail page as a list with an ActivityDetailHeadLayout header above pages of
 * comments. Subclasses supply the RecyclerView, the SmartRefreshLayout and getDetail. initViews
 * must run before loadDatas, because loadDatas hands the id to headLayout. Pull-to-refresh resets
 * currentPage to 1 and calls getDetail. Load-more advances currentPage and fetches the next
 * comment page, and the response handlers roll the counter back when a page fails.
 */
package com.ixretro.teenagerapp.activity.index.base;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.adapter.ActivityDetailAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.ActivityDetailCommentBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PageLimitReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.activity.ActivityDetailHeadLayout;

/**
 * 类描述：活动详情基类
 * <p>
 */
public abstract class BaseActivityDetailActivity extends BaseAppCompatActivity {
    /**
     * One-based page number sent with each comment request. Load-more raises it before the
     * request, and the handlers lower it again on failure, so a retry asks for the same page.
     */
    protected int currentPage = 1;
    protected ActivityDetailAdapter mAdapter;
    /**
     * Endpoint name passed to HttpUitls.onGet and also used as the log tag. It is protected and
     * not final, so a subclass may replace it before any request runs.
     */
    protected String commentUrl = "student_activity_detail_comment";
    protected ActivityDetailHeadLayout headLayout;
    /**
     * Read from the "type" extra, defaulting to 2 when the extra is absent; this class only stores
     * it.
     */
    protected int type;
    protected String activityId;

    @Override
    protected void initViews() {
        // The header is registered as a lifecycle observer and as the adapter header before the
        // adapter is attached, so it exists by the time loadDatas calls initId.
        headLayout=new ActivityDetailHeadLayout(this);
        getLifecycle().addObserver(headLayout);
        getRefreshLayout().setRefreshHeader(new MaterialHeader(this));
        mAdapter = new ActivityDetailAdapter();
        mAdapter.addHeaderView(headLayout);
        getRecyclerView().setAdapter(mAdapter);
    }


    @Override
    protected void loadDatas(Intent intent) {
        // With a null intent neither the id nor the detail is loaded.
        if (intent != null) {
            type = intent.getIntExtra("type", 2);
            activityId=intent.getStringExtra("id");
            headLayout.initId(activityId);
            getDetail();
        }
    }

    protected abstract RecyclerView getRecyclerView();
    protected abstract SmartRefreshLayout getRefreshLayout();
    protected abstract void getDetail();

    @Override
    protected void initEvents() {
        getRefreshLayout().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, load-more sets currentPage to 3 and requests
                // page 3. If that request fails, onFailed sets it back to 2.
                currentPage++;
                getActivityDetailCommentList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next comment response replace the adapter data instead
                // of appending to it.
                currentPage = 1;
                getDetail();
            }
        });
    }

    protected void getActivityDetailCommentList() {
        HttpUitls.onGet(commentUrl, new OnResponeListener<ActivityDetailCommentBean>() {
            @Override
            public void onSuccess(ActivityDetailCommentBean bean) {
                Logger.d(commentUrl, JsonUtil.getJsonFromObj(bean));
                // The load-more animation is finished on every success response, whatever its
                // code.
                getRefreshLayout().finishLoadMore();
                if (bean.code==0){
                    if (currentPage==1){
                        mAdapter.setNewInstance(bean.data.list);
                    }else {
                        mAdapter.addData(bean.data.list);
                    }
                    // Example: currentPage 3 with totalPage 3 turns further load-more off; with
                    // totalPage 5 it stays on.
                    if (currentPage>=bean.data.totalPage){
                        getRefreshLayout().setNoMoreData(true);
                    }
                }else {
                    // A failed page is undone so the counter matches what the adapter holds; page
                    // 1 is never lowered.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String err) {
                Logger.d(commentUrl, err);
                if (currentPage > 1) {
                    currentPage--;
                }
                getRefreshLayout().finishLoadMore();
            }
        }, SharePrefsUtil.getInstance().getString("token"), activityId,
                RequestFactory.getInstance().getRequest(new PageLimitReq(String.valueOf(currentPage), "10")));
    }
}
