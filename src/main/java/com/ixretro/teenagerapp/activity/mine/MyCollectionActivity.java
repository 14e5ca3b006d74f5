/*
 * Shows the selected child's collected courses in a two-column grid with pull-to-refresh and
 * load-more. Child selection lives in BaseChildrenActivity. That base gets rvChildren from
 * getChildrenRecyclerView and reports taps through clickChild, and its selChildId is sent as the
 * student id. getMyCollection is the only fetch. It runs from a child tap, a refresh or a
 * load-more, and each of these sets currentPage first. Tapping a course opens a web or a native
 * detail screen depending on teachWay.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.activity.mine.base.BaseChildrenActivity;
import com.ixretro.teenagerapp.adapter.MyCollectionAdapter;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.MyCollectionBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseChildrenActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.rv_children)
    RecyclerView rvChildren;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 1-based page for the request. A failed load-more steps it back.
     */
    private int currentPage=1;
    private MyCollectionAdapter mAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolBar(toolBar, getString(R.string.collection));
        setStatusBar(-1);

        mAdapter = new MyCollectionAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The empty layout shows whenever the adapter holds no items.
        mAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Only the children are requested here. The collection is fetched once a child is chosen
        // or the list is pulled.
        getChildren();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            MyCollectionBean.DataBean.ListBean entity = mAdapter.getItem(position);
            bundle.putString("kc_item_id", entity.id);
            // teachWay 0 opens the web detail screen, and any other value opens the native one.
            // Both receive the course id under kc_item_id.
            if (entity.teachWay == 0) {
                startActivity(KeChengDesWebActivity.class, false, bundle);
            } else {
                startActivity(KeChengDesActivity.class, false, bundle);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getMyCollection();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getMyCollection();
            }
        });
    }

    @Override
    protected RecyclerView getChildrenRecyclerView() {
        return rvChildren;
    }

    @Override
    protected void clickChild(ChildInfoBean.DataBean.ListBean childBean) {
        // A new child restarts at page 1, so the first response replaces the old child's items.
        currentPage = 1;
        getMyCollection();
    }


    /**
     * Fetches page currentPage, 10 items per page, for selChildId. Page 1 replaces the adapter's
     * items via setNewInstance, and later pages are appended. The progress dialog appears only for
     * page 1.
     */
    private void getMyCollection() {
        if(currentPage==1){
            showProgressDialog();
        }
        HttpUitls.<MyCollectionBean>onGet("get_student_collection", new OnResponeListener<MyCollectionBean>() {
            @Override
            public void onSuccess(MyCollectionBean bean) {
                Logger.d("get_student_collection==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (bean.code == 0) {
                    if(currentPage==1){
                        mAdapter.setNewInstance(bean.data.list);
                    }else{
                        mAdapter.addData(bean.data.list);
                    }
                    // For example, with totalPage 2, no further load-more is offered once page 2
                    // arrives.
                    if(currentPage>=bean.data.totalPage){
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("get_student_collection==>>",msg);
                // Rolls back the load-more increment so the same page is retried. Page 1 is never
                // decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        },
                SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance()
                        .getRequest(new StudentIdListReq(selChildId,String.valueOf(currentPage),"10")));
    }
}
