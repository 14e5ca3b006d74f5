/*
 * Shows the user's activities as a paged list with pull-to-refresh, and above it a horizontal row
 * of children for choosing whose activities to load. loadDatas takes the student id from the
 * intent. When the app role is 18 it takes the id from preferences instead and hides the child
 * row. getList fetches one page for that id. Refresh, load-more, a child tap and onResume each set
 * page and then call getList, whose callback either replaces or appends to dataAcivity. Two row
 * buttons open a sign-in code dialog or the evaluation screen.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;
import com.ixretro.teenagerapp.adapter.ChildAdapter;
import com.ixretro.teenagerapp.adapter.MyActivityAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.dialog.ShowCodeDialog;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
import com.ixretro.teenagerapp.entity.MyActivityReq;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动列表
 */
public class MyActivityListActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.rcv_child)
    RecyclerView rcvChild;

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;

    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;

    /**
     * Children shown in rcvChild. getChild replaces this reference with the server list, and the
     * tap handler leaves exactly one entry with isSel set.
     */
    private List<ChildInfoBean.DataBean.ListBean> dataChild = new ArrayList<>();
    private ChildAdapter adapterChild;
    private String stuId;
    private MyActivityAdapter mAdapter;

    /**
     * Items shown by mAdapter. getList clears and refills this list in place, and the row-button
     * handlers index into it by adapter position.
     */
    private List<HomeActivityBean.DataBean.ListBean> dataAcivity = new ArrayList<>();

    /**
     * 1-based page sent to the server. It is incremented before a load-more request and rolled
     * back if that request fails.
     */
    private int page = 1;
    private int limit = 10;

    private boolean isRefresh = true;
    private int totalPage = 0;

    /**
     * Created once in initViews and reused for every code tap.
     */
    private ShowCodeDialog codeDialog;

    @Override
    protected int contentView() {
        return R.layout.activity_my_activity_list;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "我的活动");
        setStatusBar(-1);
        codeDialog = new ShowCodeDialog(this);

        mAdapter = new MyActivityAdapter();
        mAdapter.setNewInstance(dataAcivity);

        srflData.setRefreshHeader(new MaterialHeader(this));
        // Load-more advances page before fetching, and refresh restarts at page 1. getList's
        // callback uses that value to decide whether to clear or append.
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        // Opens the detail screen with type 2 and the tapped activity's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(context,IndexActivityDetailActivity.class).putExtra("type",2).putExtra("id",mAdapter.getData().get(position).id));
        });

        // Registers the code and evaluation buttons as clickable child views, so the listener
        // below receives their taps.
        mAdapter.addChildClickViewIds(R.id.tv_hdpj, R.id.tv_code);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_code:
                    // Renders the row's signQrcode string into the dialog before showing it.
                    codeDialog.encodeAsBitmap(dataAcivity.get(position).signQrcode);
                    codeDialog.show();
                    break;
                case R.id.tv_hdpj://1 已评价
                    if (dataAcivity.get(position).reviewStatus == 1){
                        showMsg("不能重复评价");
                    }else {
                        // Passes the activity id, its student id and evaluation type 1 to the
                        // evaluation screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("kc_item_id",dataAcivity.get(position).id);
                        bundle.putString("eva_stuid", dataAcivity.get(position).studentId);
                        bundle.putInt("eva_type",1);
                        startActivity(EvaluateKcActivity.class,false,bundle);
                    }

                    break;
            }
        });

        // Children scroll sideways in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvChild.setLayoutManager(manager);

        adapterChild = new ChildAdapter(this, dataChild, R.layout.empty_view
                , R.layout.item_my_course_child);
        rcvChild.setAdapter(adapterChild);
        adapterChild.setOnItemClickedListener(new ChildAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int i) {
                // Every flag is cleared before the tapped one is set, so only one child stays
                // selected. For example, tapping index 2 after index 0 leaves only index 2 marked.
                for (int j = 0; j < dataChild.size(); j++) {
                    if (dataChild.get(j).isSel) {
                        dataChild.get(j).isSel = false;
                    }
                }
                dataChild.get(i).isSel = true;
                adapterChild.setDatas(dataChild);
                stuId = dataChild.get(i).id;
                // Switching child restarts paging at page 1 and clears the previous child's
                // no-more-data state, so load-more works again.
                page = 1;
                srflData.setNoMoreData(false);
                getList();
            }
        });

        rcvData.setAdapter(mAdapter);


    }

    @Override
    protected void loadDatas(Intent intent) {
        // Nothing is loaded when the activity is started without extras.
        if (intent != null && intent.getExtras() != null) {
            stuId = intent.getExtras().getString("mine_stu_id");
            // For role 18 the id stored under studentid replaces the intent value. Otherwise the
            // children are fetched, and the intent id is the one marked selected.
            if (DemoApplication.getInstance().role == 18) {
                stuId = SharePrefsUtil.getInstance().getString("studentid", "");
                rcvChild.setVisibility(View.GONE);
            } else {
                getChild();
                rcvChild.setVisibility(View.VISIBLE);
            }
            // Runs with the chosen stuId without waiting for getChild's response.
            getList();
        }
    }

    /**
     * Fetches the children with the saved token. On code 0 it swaps in the new list, marks the
     * child whose id equals stuId and redraws the row. Both outcomes dismiss the progress dialog.
     */
    private void getChild() {
        HttpUitls.<ChildInfoBean>onGet("student_user_children"
                , new OnResponeListener<ChildInfoBean>() {
                    @Override
                    public void onSuccess(ChildInfoBean bean) {
                        Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(bean));
                        if (bean.code == 0) {
                            // dataChild now points at the server list, and the tap handler reads
                            // from that list from then on.
                            dataChild = bean.data.list;
                            for (ChildInfoBean.DataBean.ListBean child : dataChild) {
                                if (stuId.equals(child.id)) {
                                    child.isSel = true;
                                    break;
                                }
                            }
                            adapterChild.setDatas(dataChild);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("student_user_children==>>", msg);
                        dismissProgressDialog();
                    }
                }
                , SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance()
                        .getRequest(new PublicReqBean()));
    }

    /**
     * Requests one page of activities for stuId, sending page and limit as strings. The callback
     * ends both the refresh and load-more animations. On code 0 it clears the list first when page
     * is 1, then appends the page's items. Any other code shows the server's message.
     */
    public void getList() {
        showProgressDialog();
        HttpUitls.<HomeActivityBean>onGet("student_user_activity"
                , new OnResponeListener<HomeActivityBean>() {
                    @Override
                    public void onSuccess(HomeActivityBean bean) {
                        Logger.d("student_user_activity==>>", JsonUtil.getJsonFromObj(bean));
                        dismissProgressDialog();
                        srflData.finishRefresh();
                        srflData.finishLoadMore();
                        if (bean.code == 0) { //0 正常
                            if (page == 1) {
                                dataAcivity.clear();
                                // An empty first page shows the empty view and returns before the
                                // last-page check.
                                if (bean.data.list == null || bean.data.list.isEmpty()) {
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter.setEmptyView(View.inflate(context,R.layout.empty_view,null));
                                    return;
                                }
                            }
                            dataAcivity.addAll(bean.data.list);
                            mAdapter.notifyDataSetChanged();
                            // Stops load-more once the current page reaches totalPage. For
                            // example, with totalPage 3, no more data is flagged after page 3
                            // arrives.
                            if(page >= bean.data.totalPage){
                                srflData.setNoMoreData(true);
                            }
                        } else {
                            showMsg(bean.msg);
                        }


                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("student_user_activity==>>", msg);
                        // Undoes the onLoadMore increment so the next load-more asks for the same
                        // page. For example, a failed page 2 sets page back to 1, and the next
                        // pull requests 2 again.
                        if (page > 1) {
                            page--;
                        }
                        srflData.finishRefresh();
                        srflData.finishLoadMore();
                        dismissProgressDialog();
                    }
                }
                , SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance()
                        .getRequest(new MyActivityReq(stuId, page + "", limit + "")));

    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        srflData.setNoMoreData(false);
        getList();
    }
}
