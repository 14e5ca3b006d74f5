/*
 * Lists a child's exam records page by page. The child is chosen from a list that
 * BaseChildrenActivity fills, and getExamRecord fetches pages of 10 for selChildId. Choosing a
 * child or pulling to refresh resets to page 1, and loading more advances currentPage. currentPage
 * is shared by the listeners and the response callbacks: page 1 replaces the list, later pages are
 * appended, and a failed later page rolls the counter back.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.base.BaseChildrenActivity;
import com.ixretro.teenagerapp.adapter.ExamRecordAdapter;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.ExamRecordListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.decoration.RecycleViewDecoration;

/**
 * 考试记录
 */

public class ExamRecordActivity extends BaseChildrenActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_children)
    RecyclerView rvChildren;
    @BindView(R.id.rv_exam_record)
    RecyclerView rvExamRecord;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private ExamRecordAdapter examRecordAdapter;

    /**
     * 1-based number of the page last requested; it is changed before each request goes out.
     */
    private int currentPage = 1;

    @Override
    protected int contentView() {
        return R.layout.activity_exam_record;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolBar(toolBar, getString(R.string.exam_record));
        setStatusBar(Color.WHITE);

        rvExamRecord.setLayoutManager(new LinearLayoutManager(this));
        examRecordAdapter = new ExamRecordAdapter();
        // Registers the detail button so the child-click listener below fires for it.
        examRecordAdapter.addChildClickViewIds(R.id.tv_exam_detail);
        // The decoration spacing is 10dp converted to pixels for this device.
        rvExamRecord.addItemDecoration(new RecycleViewDecoration(0, AppUtils.dip2px(this, 10)));
        rvExamRecord.setAdapter(examRecordAdapter);
        // The empty view is shown while the list has no records, for example before a child is
        // chosen.
        examRecordAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void loadDatas(Intent intent) {
        getChildren();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // The detail button only shows a not-available message.
        examRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            showMsg(getString(R.string.not_open));
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request so that the request asks for the next
                // page; both failure paths undo this.
                currentPage++;
                getExamRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getExamRecord();
            }
        });
    }

    /**
     * 获取考试记录
     */
    private void getExamRecord() {
        showProgressDialog();
        HttpUitls.onGet("get_student_exam_record", new OnResponeListener<ExamRecordListBean>() {
            @Override
            public void onSuccess(ExamRecordListBean examRecordListBean) {
                Logger.d("get_student_exam_record==>>", JsonUtil.getJsonFromObj(examRecordListBean));
                dismissProgressDialog();
                // Both refresh and load-more are finished no matter which gesture started the
                // request, so neither spinner stays stuck.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (examRecordListBean.code == 0) {
                    if (currentPage == 1) {
                        examRecordAdapter.setNewInstance(examRecordListBean.data.list);
                    } else {
                        examRecordAdapter.addData(examRecordListBean.data.list);
                    }
                    // After the last page loads, load-more is turned off. For example, with
                    // totalPage 3, it is disabled once page 3 has arrived.
                    if (currentPage >= examRecordListBean.data.totalPage) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    showMsg(examRecordListBean.msg);
                    // Rolling back means a failed load-more can be retried. For example, if the
                    // request for page 3 fails, currentPage goes back to 2 and the next load-more
                    // asks for 3 again. Page 1 is never lowered.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
            }

            @Override
            public void onFailed(String s) {
                Logger.d("get_student_exam_record==>>", s);
                if (currentPage > 1) {
                    currentPage--;
                }
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }, SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new StudentIdListReq(selChildId, String.valueOf(currentPage), "10")));
    }

    /**
     * Gives the base class the list view it uses to show the children.
     */
    @Override
    protected RecyclerView getChildrenRecyclerView() {
        return rvChildren;
    }

    @Override
    protected void clickChild(ChildInfoBean.DataBean.ListBean bean) {
        // Switching child starts again from page 1, so the new child's first page replaces the old
        // child's records.
        currentPage = 1;
        getExamRecord();
    }
}
