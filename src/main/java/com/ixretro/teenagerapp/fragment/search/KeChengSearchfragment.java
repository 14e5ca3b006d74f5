/*
 * Shows course search results from dataKC, a list the adapter receives at creation and again after
 * every load. The host's onRefresh(String), pull-to-refresh and load-more each set page and
 * isRefresh and then call getList. getList sends a GET for student_course with the keyword, the
 * saved city code, the page and a limit of 10. On code 0, a refresh clears dataKC first and new
 * rows are appended; an empty first page shows tvNodata and hides the grid. Load-more stops at the
 * totalPage reported by the latest answer, and a tapped cell opens a detail screen chosen by
 * teachWay.
 */
package com.ixretro.teenagerapp.fragment.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.adapter.KechengAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.KeChengBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.KeChengListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results page for courses (SearchActivity tab "课程"): "student_course" for the keyword
 * passed to onRefresh(String), in the current city, as a two-column grid like KeChengTjfragment.
 */
public class KeChengSearchfragment extends BaseFragment implements OnItemClickListener {

    RecyclerView rcvData;
    TextView tvNodata;
    SmartRefreshLayout srflData;

    /**
     * Built over dataKC, so changes to that list are what the grid shows.
     */
    private KechengAdapter adapterKc;
    /**
     * 1-based page number, sent as text with every request.
     */
    private int page = 1;
    /**
     * Sent as the page size, so each page brings at most 10 courses.
     */
    private int limit = 10;
    /**
     * Tells the next successful answer whether to empty dataKC before adding its rows.
     */
    private boolean isRefresh = true;
    /**
     * Stays 0 until the first successful answer. A load-more before that compares 1 >= 0 and only
     * marks no more data.
     */
    private int totalPage = 0;
    private String keyword;
    /**
     * Shared with the adapter. It can also hold the single layout_type -1 placeholder.
     */
    private List<KeChengBean.DataBean.ListBean> dataKC = new ArrayList<>();

    public static KeChengSearchfragment getInstance() {
        return new KeChengSearchfragment();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_kc_tj;
    }

    @Override
    protected void initViews(View view) {
        rcvData = view.findViewById(R.id.rcv_data);
        tvNodata = view.findViewById(R.id.tv_no_data);
        srflData = view.findViewById(R.id.srfl_data);
        srflData.setRefreshHeader(new MaterialHeader(mContext));
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // With totalPage 3, page 2 moves on to page 3, while page 3 only marks the end
                // without a request.
                if (page >= totalPage) {
                    srflData.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
                // The load-more indicator closes after a fixed 1000 ms, whether or not the answer
                // has arrived.
                srflData.postDelayed(() -> srflData.finishLoadMore(), 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                getList();
                // Like load-more, the refresh indicator is closed by a timer and not by getList's
                // callbacks.
                srflData.postDelayed(() -> srflData.finishRefresh(), 1000);
            }
        });
        // Two columns per row.
        rcvData.setLayoutManager(new GridLayoutManager(mContext, 2));
        // dataKC is passed with an empty-state layout and the cell layout item_home_kc.
        adapterKc = new KechengAdapter(mContext, dataKC, R.layout.empty_view, R.layout.item_home_kc);
        rcvData.setAdapter(adapterKc);
        adapterKc.setOnItemClickListener(this);
    }

    /**
     * A new keyword from SearchActivity; starts again at page 1.
     */
    @Override
    public void onRefresh(String keyword) {
        this.keyword = keyword;
        isRefresh = true;
        page = 1;
        // Unlocks load-more, which the previous keyword may have ended.
        srflData.setNoMoreData(false);
        getList();
    }

    private void getList() {
        showProgressDialog();
        HttpUitls.onGet("student_course", new OnResponeListener<KeChengBean>() {
            @Override
            public void onSuccess(KeChengBean data) {
                Logger.d("student_course==>>", JsonUtil.getJsonFromObj(data));
                dismissProgressDialog();
                if (data.code == 0) {
                    // Refreshed on every successful answer, so load-more follows the latest total.
                    totalPage = data.data.totalPage;
                    if (isRefresh) {
                        dataKC.clear();
                    }
                    // A null or empty list adds nothing. On load-more, the rows already shown stay
                    // as they are.
                    if (data.data.list != null && data.data.list.size() > 0) {
                        tvNodata.setVisibility(View.GONE);
                        rcvData.setVisibility(View.VISIBLE);
                        dataKC.addAll(data.data.list);
                    } else if (isRefresh) {
                        // Nothing found: the no-data text, and one placeholder (layout_type -1).
                        tvNodata.setVisibility(View.VISIBLE);
                        rcvData.setVisibility(View.GONE);
                        KeChengBean.DataBean.ListBean listBean = new KeChengBean.DataBean.ListBean();
                        listBean.layout_type = -1;
                        dataKC.add(listBean);
                    }
                    // The same list is handed back so the adapter redraws with the new contents.
                    adapterKc.setDatas(dataKC);
                } else {
                    // A refused request leaves dataKC and page unchanged and shows the server's
                    // message.
                    showMsg(data.msg);
                }
            }

            @Override
            public void onFailed(String e) {
                Logger.d("student_course==>>", e);
                // On failure only the dialog is closed. The list stays as it was, and the timers
                // close the indicators.
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().getRequest(new KeChengListReq("", "", keyword, "",
                SharePrefsUtil.getInstance().getString("index_citycode"), "0", "0", page + "", limit + "")));
    }

    @Override
    public void onItemClick(ViewGroup parent, View v, int position) {
        KeChengBean.DataBean.ListBean item = dataKC.get(position + 1);
        Bundle bundle = new Bundle();
        // The detail screens read the course id under "kc_item_id".
        bundle.putString("kc_item_id", item.id);
        // teachWay 0 is an online course, which has its own detail screen.
        startActivity(item.teachWay == 0 ? KeChengDesWebActivity.class : KeChengDesActivity.class, false, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View v, int position) {
        // Long presses are not consumed.
        return false;
    }
}
