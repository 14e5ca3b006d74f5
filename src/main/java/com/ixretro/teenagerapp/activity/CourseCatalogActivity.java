/*
 * Shows the paged lesson list of one course and lets bought lessons be opened. loadDatas reads the
 * course and student ids and fetches page 1. Pull-to-refresh resets page to 1 and fetches again,
 * while load-more raises page until it reaches the server's totalPage. getList is the only fetch
 * path: it sends page and limit, replaces the list on page 1 or appends otherwise, and hands the
 * shared datas list back to the adapter. The click handler reads from that same datas list.
 */
package com.ixretro.teenagerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.KeChengContentActivity;
import com.ixretro.teenagerapp.adapter.KechengCatalogAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.KeChengCatalogBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.KeChengCatalogReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson arrangement (课程安排) of one of my courses (extras "kc_item_id", "eva_stuid", from
 * MycourseListfragment): the paged "student_course_plan" list, as in the course detail's catalog
 * tab. A bought lesson opens KeChengContentActivity.
 */
public class CourseCatalogActivity extends BaseAppCompatActivity {

    private SmartRefreshLayout srflData;
    private KechengCatalogAdapter adapter;
    /**
     * Shared with the adapter and the click handler; a page 1 answer clears it and later pages
     * append to it.
     */
    private List<KeChengCatalogBean.DataBean.ListBean> datas = new ArrayList<>();
    private String id;
    private String stuId;
    /**
     * 1-based page number sent with each request; only the refresh and load-more callbacks change
     * it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Page count from the last successful response; it is 0 until one arrives, so a load-more
     * before that stops at once because 1 >= 0.
     */
    private int totalPage = 0;

    @Override
    protected int contentView() {
        return R.layout.activity_course_catalog;
    }

    @Override
    protected void initViews() {
        setToolBar((Toolbar) findViewById(R.id.tool_bar), "课程安排");
        srflData = findViewById(R.id.srfl_data);
        RecyclerView rcvData = findViewById(R.id.rcv_data);
        rcvData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KechengCatalogAdapter(this, datas, R.layout.empty_view, R.layout.item_kc_catalog);
        rcvData.setAdapter(adapter);
        srflData.setRefreshHeader(new MaterialHeader(this));
    }

    @Override
    protected void initEvents() {
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with totalPage 3: pages 2 and 3 are fetched, then the third load-more
                // finds 3 >= 3 and turns further loading off.
                if (page >= totalPage) {
                    srflData.setNoMoreData(true);
                    srflData.finishLoadMore();
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears the no-more-data state left by the last page; without this, load-more
                // would stay off after a refresh.
                srflData.setNoMoreData(false);
                getList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                KeChengCatalogBean.DataBean.ListBean item = datas.get(position + 1);
                // Only lessons with buyStatus 1 open; any other status shows a message asking the
                // user to buy the course.
                if (item.buyStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("kc_item_catalog_id", item);
                    // The whole lesson bean travels under kc_item_catalog_id, together with the
                    // student id this screen was opened for.
                    bundle.putString("eva_stuid", stuId);
                    startActivity(KeChengContentActivity.class, false, bundle);
                } else {
                    showMsg("您需购买此课程后才能观看");
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position) {
                return false;
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras no request is made and the list stays empty.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        id = intent.getExtras().getString("kc_item_id");
        // Falls back to the stored studentid, and then to an empty string, when the extra is
        // absent or null.
        stuId = intent.getExtras().getString("eva_stuid", SharePrefsUtil.getInstance().getString("studentid", ""));
        getList();
    }

    /**
     * Each call shows the progress dialog, and both callbacks stop the refresh and load-more
     * animations and dismiss it. The request carries the token, the course id and a
     * KeChengCatalogReq holding the student id, page and limit as strings.
     */
    private void getList() {
        showProgressDialog();
        HttpUitls.onGet("student_course_plan", new OnResponeListener<KeChengCatalogBean>() {
            @Override
            public void onSuccess(KeChengCatalogBean data) {
                Logger.d("student_course_plan==>>", JsonUtil.getJsonFromObj(data));
                srflData.finishRefresh();
                srflData.finishLoadMore();
                if (data.code == 0) {
                    // Taken from every successful page, so later load-more checks use the newest
                    // count.
                    totalPage = data.data.totalPage;
                    if (page == 1) {
                        // A page 1 answer replaces the rows, so a refresh does not duplicate them.
                        datas.clear();
                    }
                    if (data.data.list != null) {
                        datas.addAll(data.data.list);
                    }
                    adapter.setDatas(datas);
                    // Checked after merging, so the message appears only when the whole list is
                    // empty, not when a later page adds nothing.
                    if (datas.isEmpty()) {
                        showMsg("暂无课程安排");
                    }
                } else {
                    // A non-zero code leaves the rows already shown as they are.
                    showMsg(data.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                // A failure only stops the animations; the list keeps its rows.
                Logger.d("student_course_plan==>>", msg);
                srflData.finishRefresh();
                srflData.finishLoadMore();
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), id,
                RequestFactory.getInstance().getRequest(new KeChengCatalogReq(stuId, page + "", limit + "")));
    }
}
