/*
 * Shows the signed-in student's online courses as a paged list with pull-to-refresh and load-more.
 * initViews wires up the refresh layout and builds the adapter, loadDatas fetches page one, and
 * initEvents attaches the adapter and its click handlers. getList sends the page, limit, student
 * id and token, then either replaces or extends dataKC depending on isRefresh, which the refresh
 * and load-more callbacks set before calling it. dataKC is shared by the adapter and the click
 * handlers, which look up entries by position.
 */
package com.ixretro.teenagerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.activity.mine.EvaluateKcActivity;
import com.ixretro.teenagerapp.adapter.MyKechengAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.KeChengBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.MyKeChengReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 我的课程web界面
 */

public class MycourseWebActivity extends BaseAppCompatActivity implements OnItemClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    private MyKechengAdapter adapterKc;
    /**
     * The backing list handed to the adapter. getList may replace it with the response list on
     * refresh, so the field, not the first instance, always holds the current data.
     */
    private List<KeChengBean.DataBean.ListBean> dataKC = new ArrayList<>();
    /**
     * page is 1-based and is sent with limit as strings, for example "2" and "10" for the second
     * page of ten.
     */
    private int page = 1, limit = 10;
    /**
     * True means the next response replaces the list; false means it is appended.
     */
    private boolean isRefresh = true;
    /**
     * The total page count from the last successful response. It is 0 until then, so a load-more
     * before any response stops at once.
     */
    private int totalPage = 0;

    @Override
    protected int contentView() {
        return R.layout.activity_my_web;
    }

    @Override
    protected void initViews() {

        setToolBar(toolBar, "我的网课");
        setStatusBar(-1);

        //初始化SmartRefreshLayout并添加监听
        srflData.setRefreshHeader(new MaterialHeader(this));
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // With totalPage 3, page 3 marks no more data, while page 2 becomes 3 and fetches.
                if (page >= totalPage) {
                    srflData.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
                // The loading indicator closes after one second whether or not the request has
                // returned.
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resets to the first page so the response replaces the list rather than extending
                // it.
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
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvData.setLayoutManager(manager);
        // The adapter gets an empty-view layout as well as the row layout. The list stays empty
        // until getList returns.
        adapterKc = new MyKechengAdapter(this, dataKC, R.layout.empty_view, R.layout.item_mine_kc);
    }

    @Override
    protected void loadDatas(Intent intent) {
        getList();
    }

    @Override
    protected void initEvents() {
        // The adapter is attached here rather than in initViews, after initViews has created it.
        rcvData.setAdapter(adapterKc);
        adapterKc.setOnItemClickListener(this);
        adapterKc.setOnCaseClickedListener(new MyKechengAdapter.OnCaseClickedListener() {
            @Override
            public void onCourse(int position) {
                showMsg("跳转课程安排");
            }

            @Override
            public void onComment(int position) {
                Bundle bundle = new Bundle();
                // Passes the entry's id and student id to the evaluation screen with eva_type 0.
                bundle.putString("kc_item_id", dataKC.get(position).id);
                bundle.putString("eva_stuid", dataKC.get(position).studentId);
                bundle.putInt("eva_type", 0);
                startActivity(EvaluateKcActivity.class, false, bundle);
            }

            @Override
            public void onExam(int position) {
                showMsg("此功能暂不开放");
            }
        });
    }


    /**
     * 获取我的网课列表
     *
     */
    private void getList() {
        // The progress dialog stays up until one of the callbacks dismisses it.
        showProgressDialog();
        // After the listener come the stored token and a request built from the stored student id
        // (empty if absent), an empty field, and page and limit as strings.
        HttpUitls.onGet("student_user_course_online", new OnResponeListener<KeChengBean>() {
            @Override
            public void onSuccess(KeChengBean baseBean) {
                Logger.d("student_user_course_online==>>", JsonUtil.getJsonFromObj(baseBean));
                // Code 0 is treated as success. Any other code shows the server message and leaves
                // the list as it is.
                if (baseBean.code == 0) {

                    // Stored before the list check, so load-more knows the limit even when this
                    // page is empty.
                    totalPage = baseBean.data.totalPage;
                    if (baseBean.data.list != null && baseBean.data.list.size() > 0) {
                        if (isRefresh) {
                            dataKC.clear();
                            // On refresh the field now points at the response list, so later pages
                            // are appended to that list.
                            dataKC = baseBean.data.list;
                        } else {
                            dataKC.addAll(baseBean.data.list);
                        }
                    } else {
                        // An empty or missing list replaces all data with one placeholder entry
                        // whose layout_type is -1, even when loading more.
                        dataKC.clear();
                        KeChengBean.DataBean.ListBean emptyListBean = new KeChengBean.DataBean.ListBean();
                        emptyListBean.layout_type = -1;
                        dataKC.add(emptyListBean);
                    }
                    // The adapter is given the current list, which may be a different object after
                    // a refresh.
                    adapterKc.setDatas(dataKC);
                    dismissProgressDialog();
                } else {
                    showMsg(baseBean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("student_user_course_online==>>", msg);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new MyKeChengReq(SharePrefsUtil.getInstance().getString("studentid",
                        ""), "", page + "", limit + "")));
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Bundle bundle = new Bundle();
        // Uses the entry one past the clicked position, both for the id and for the choice of
        // screen below; both screens get the id as kc_item_id.
        bundle.putString("kc_item_id", dataKC.get(position + 1).id);
        //0-网课 1-面授
        if (dataKC.get(position + 1).teachWay == 0) {
            startActivity(KeChengDesWebActivity.class, false, bundle);
        } else {
            startActivity(KeChengDesActivity.class, false, bundle);
        }
    }
}
