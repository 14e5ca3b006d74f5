/*
 * Shows a paged, pull-to-refresh list of records for one item whose id arrives in the launching
 * intent's extras. initViews wires the adapter and the refresh and load-more handlers. loadDatas
 * reads the id and requests the first page. getList fetches a page and either replaces or extends
 * the datas list, depending on isRefresh, which each handler sets before calling it. page,
 * totalPage and isRefresh are state shared between the handlers and the response callback.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.KcRecordAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.KeChengRecordBean;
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
 * 课程历史开课记录
 */

public class KeChengRecordActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    private KcRecordAdapter adapter;
    /**
     * Backing list for the adapter; a refresh with rows replaces it with the response's own list
     * object, so the reference changes over time.
     */
    private List<KeChengRecordBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * One-based page number sent with each request, while limit is the page size sent alongside
     * it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Decides whether the next response replaces (true) or appends to (false) the list; each
     * handler sets it just before calling getList.
     */
    private boolean isRefresh = true;
    /**
     * Taken from each successful response; starting at 1 means load-more fetches nothing until a
     * response reports more pages.
     */
    private int totalPage = 1;
    private Bundle bundle;
    private String id;

    @Override
    protected void initViews() {
        setToolBar(toolBar, "历史开课记录");
        setStatusBar(-1);
        adapter = new KcRecordAdapter(this, datas, R.layout.empty_view, R.layout.item_kc_record);
        rcvData.setAdapter(adapter);
        srflData.setRefreshHeader(new MaterialHeader(this));
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                if (page < totalPage) {
                    page++;
                    getList();
                }
                // The footer is closed after a fixed 1000 ms, not when the response arrives, so
                // its timing does not depend on whether the request succeeds.
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and sets isRefresh, so the response replaces the
                // list instead of appending to it.
                isRefresh = true;
                page = 1;
                getList();
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishRefresh();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras, id stays null and the request is still sent with it.
        if (intent != null && intent.getExtras() != null) {
            bundle = intent.getExtras();
            id=bundle.getString("kc_item_id");
        }
        // The first load runs with isRefresh still at its initial true, so page 1 replaces the
        // list.
        getList();
    }

    private void getList() {
        showProgressDialog();
        // Sends the stored token, the id and a request body built from page and limit as strings
        // to student_course_history; page 2 with limit 10 sends "2" and "10". Every callback path
        // dismisses the progress dialog.
        HttpUitls.onGet("student_course_history", new OnResponeListener<KeChengRecordBean>() {

            @Override
            public void onSuccess(KeChengRecordBean bean) {
                Logger.d("student_course_history==>>", JsonUtil.getJsonFromObj(bean));
                // A code of 0 marks success; any other code shows the server's msg.
                if (bean.code == 0) {
                    // totalPage is updated before the list so the next load-more checks against
                    // the new bound.
                    totalPage = bean.data.totalPage;
                    if (bean.data.list != null && bean.data.list.size() > 0) {
                        if (isRefresh) {
                            datas.clear();
                            // After this assignment datas is the response's list object, and later
                            // load-more pages are appended to it.
                            datas = bean.data.list;
                        } else {
                            // A non-empty load-more page is appended; an empty load-more page
                            // falls through both branches and leaves the list as it was.
                            datas.addAll(bean.data.list);
                        }
                    } else if (isRefresh) {
                        // An empty page on refresh drops every row and leaves one placeholder
                        // whose layout_type is -1.
                        datas.clear();
                        KeChengRecordBean.DataBean.ListBean bean1 = new KeChengRecordBean.DataBean.ListBean();
                        bean1.layout_type = -1;
                        datas.add(bean1);
                    }
                    // The adapter is handed the list on every success, including when an empty
                    // load-more page left it unchanged.
                    adapter.setDatas(datas);
                    dismissProgressDialog();
                } else {
                    dismissProgressDialog();
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("student_course_history==>>", msg);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), id
                , RequestFactory.getInstance().getRequest(new KeChengCatalogReq("", page + "", limit + "")));


    }

    /**
     * Layout id returned to the base class, which must contain the four ids bound for this
     * activity.
     */
    @Override
    protected int contentView() {
        return R.layout.activity_kc_record;
    }
}
