/*
 * Shows the current student's leave records as a paged list with pull-to-refresh and load-more.
 * initViews sets up the toolbar, list spacing and adapter, loadDatas requests the first page, and
 * initEvents wires the refresh layout; initEvents uses mAdapter, so it depends on initViews having
 * run. Both gestures only change currentPage and call getList. getList's asynchronous callback
 * reads that same field to decide whether to replace or append rows and whether paging is
 * exhausted.
 */
package com.ixretro.teenagerapp.activity.mine.leave;

import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.AskForLeaveRecordAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.AskForLeaveBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.decoration.RecycleViewDecoration;

/**
 * 请假记录界面
 */
public class AskForLeaveRecordActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    private AskForLeaveRecordAdapter mAdapter;

    /**
     * One-based page number sent with each request. onRefresh resets it to 1, onLoadMore raises it
     * before requesting, and onFailed rolls it back.
     */
    private int currentPage = 1;

    @Override
    protected void initViews() {
        setToolBar(toolBar, getString(R.string.record_for_leave));
        setStatusBar(Color.WHITE);

        // Item decoration built with 0 and 10 dp, converted to pixels for the screen density.
        rvRecord.addItemDecoration(new RecycleViewDecoration(0, AppUtils.dip2px(this, 10)));

        mAdapter = new AskForLeaveRecordAdapter();
        rvRecord.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void loadDatas(Intent intent) {
        getList();
    }

    @Override
    protected void initEvents() {
        mAdapter.setEmptyView(R.layout.empty_view);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getList asks for the next page; if the request
                // fails, onFailed lowers it again.
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });
    }

    /**
     * 获取列表
     */
    private void getList(){
        showProgressDialog();
        // The request carries the stored token and a StudentIdListReq made from the stored student
        // id (default ""), the page as a string and a page size of "10". The request object is
        // built when getList is called, so it uses the currentPage value of that moment.
        HttpUitls.onGet("get_student_ask_for_leave_list",
                new OnResponeListener<AskForLeaveBean>(){

                    @Override
                    public void onSuccess(AskForLeaveBean bean) {
                        Logger.d("get_student_ask_for_leave_list==>>", JsonUtil.getJsonFromObj(bean));
                        dismissProgressDialog();
                        // Both finish calls are made because this one callback serves refresh and
                        // load-more alike and does not track which gesture started it.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        if (bean.code == 0){
                            // Page 1 replaces the adapter contents and later pages append. With
                            // totalPage 3, two load-mores take currentPage to 3, and 3 >= 3 turns
                            // on no-more-data.
                            if (currentPage == 1){
                                mAdapter.setNewInstance(bean.data.list);
                            }else {
                                mAdapter.addData(bean.data.list);
                            }

                            if (currentPage >= bean.data.totalPage){
                                smartRefreshLayout.setNoMoreData(true);
                            }
                        }else {
                            MyToast.show(bean.msg);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("get_student_ask_for_leave_list==>>", msg);
                        dismissProgressDialog();
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again; page 1 is never lowered.
                        if (currentPage > 1){
                            currentPage--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                },
                SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new StudentIdListReq(SharePrefsUtil.getInstance().getString("studentid", ""), String.valueOf(currentPage), "10")));
    }

    @Override
    protected int contentView() {
        return R.layout.activity_ask_for_leave_record;
    }
}
