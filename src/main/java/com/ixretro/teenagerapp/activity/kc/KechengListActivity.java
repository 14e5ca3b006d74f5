/*
 * Lists courses page by page with pull-to-refresh and load-more. The boolean "isFrom" extra
 * chooses the heading and the request's city filter. loadDatas reads the flag, sets the title and
 * fetches page 1. onRefresh resets page to 1 and onLoadMore advances it up to totalPage; in both
 * cases getList uses isRefresh to decide whether to replace or append rows. page, isRefresh,
 * totalPage and datas are shared by the refresh listener and the response callback, and a tapped
 * row opens one of two detail screens according to its teachWay.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.KechengListAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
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

public class KechengListActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;

    private KechengListAdapter adapter;
    private List<KeChengBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * True selects the recommended title and sends an empty city code. False sends the saved
     * index_citycode.
     */
    private boolean isCommend;

    /**
     * 1-based page number sent with each request. limit is the page size, and both are sent as
     * text.
     */
    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;
    /**
     * Set by each successful response. It is 0 until the first one arrives, so a load-more before
     * then is treated as the last page.
     */
    private int totalPage = 0;


    @Override
    protected int contentView() {
        return R.layout.activity_kc_list;
    }

    @Override
    protected void initViews() {
        setStatusBar(-1);

        srflData.setRefreshHeader(new MaterialHeader(this));
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Example: with totalPage 3, pulls at page 1 and 2 fetch pages 2 and 3. The next
                // pull at page 3 only marks that there is no more data.
                if (page >= totalPage) {
                    srflData.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
                // The footer closes after a fixed 1000 ms, whether or not the request has
                // returned.
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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

        adapter = new KechengListAdapter(this, datas, R.layout.empty_view, R.layout.item_home_kc);
        rcvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // The adapter position is shifted by one before indexing datas. teachWay 0 opens
                // KeChengDesWebActivity and any other value opens KeChengDesActivity, both with
                // the row id as kc_item_id.
                if(datas.get(position+1).teachWay==0){
                    Bundle bundle = new Bundle();
                    bundle.putString("kc_item_id", datas.get(position+1).id);
                    startActivity(KeChengDesWebActivity.class, false, bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("kc_item_id", datas.get(position+1).id);
                    startActivity(KeChengDesActivity.class, false, bundle);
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

        // Without extras nothing is loaded and the toolbar title stays unset.
        if (intent != null) {
            if (intent.getExtras() != null) {
                isCommend = intent.getExtras().getBoolean("isFrom");
                setToolBar(toolBar, isCommend?"推荐课程":"最新课程");
                getList();
            }
        }
    }

    private void getList() {
        showProgressDialog();
        HttpUitls.onGet("student_course", new OnResponeListener<KeChengBean>() {
            @Override
            public void onSuccess(KeChengBean response) {
                Logger.d("student_course==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    // totalPage is updated on every code-0 response, even when the page is empty.
                    totalPage = response.data.totalPage;
                    if (response.data.list != null && response.data.list.size() > 0) {
                        // On refresh, datas is pointed at the response's own list, so later
                        // appends go into that list.
                        if (isRefresh) {
                            datas.clear();
                            datas = response.data.list;
                        } else {
                            // Load-more appends the new page after the rows already shown.
                            datas.addAll(response.data.list);
                        }
                    } else if (isRefresh) {
                        // An empty page on refresh replaces the whole list with one placeholder item of
                        // layout_type -1.
                        datas.clear();
                        KeChengBean.DataBean.ListBean bean1 = new KeChengBean.DataBean.ListBean();
                        bean1.layout_type = -1;
                        datas.add(bean1);
                    }
                    adapter.setDatas(datas);
                    dismissProgressDialog();
                }else{
                    // A non-zero code shows the server message and leaves datas as it was.
                    showMsg(response.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_course==>>", error);
                // A failed load-more steps page back, so the next pull asks for the same page
                // again. A failed refresh keeps page at 1.
                if (!isRefresh) {
                    page--;
                }
                dismissProgressDialog();
            }
        }, RequestFactory.getInstance().getRequest(new KeChengListReq("", "", "", "",
                isCommend? "":SharePrefsUtil.getInstance().getString("index_citycode"), "0", "0", page + "", limit + "")));
    }

}
