/*
 * Shows a paged list of exam records for one selected student, with pull-to-refresh and load-more,
 * and opens either a result view or the exam itself for a row. loadDatas hands child loading to
 * the base class. Selecting a child, refreshing, loading more and returning from a finished exam
 * all end in getExerciseRecord, which reads currentPage and selChildId and writes into the
 * adapter. currentPage is shared state: callers set or step it before the request, and the
 * response handlers step it back when a later page fails.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.ExerciseActivity;
import com.ixretro.teenagerapp.activity.mine.base.BaseChildrenActivity;
import com.ixretro.teenagerapp.adapter.MyExerciseAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.MyExerciseListBean;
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
 * 我的考试
 */
public class MyExerciseActivity extends BaseChildrenActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_children)
    RecyclerView rvChildren;
    @BindView(R.id.rv_my_exercise)
    RecyclerView rvMyExercise;
    private MyExerciseAdapter mAdapter;
    /**
     * The next page to request, counted from 1. Page 1 replaces the list and higher pages append
     * to it.
     */
    private int currentPage = 1;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int contentView() {
        return R.layout.activity_my_exercise;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolBar(toolBar, getString(R.string.my_exam));
        setStatusBar(Color.WHITE);

        rvMyExercise.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyExerciseAdapter();
        // Only taps on the tv_exam_detail view inside a row reach the child-click listener set in
        // initEvents.
        mAdapter.addChildClickViewIds(R.id.tv_exam_detail);
        rvMyExercise.addItemDecoration(new RecycleViewDecoration(0, AppUtils.dip2px(this, 10)));
        rvMyExercise.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        // Role 18 hides the child picker row; any other role shows it.
        if (DemoApplication.getInstance().role == 18) {//学生
            rvChildren.setVisibility(View.GONE);
        } else {//家长
            rvChildren.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadDatas(Intent intent) {
        getChildren();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The row's id and the currently selected child id go to whichever screen opens.
            bundle.putString("kc_item_xt_id", mAdapter.getData().get(position).id);
            bundle.putString("studentid", selChildId);

            // A row with any recorded answers (userAnswerSum above 0) opens the result screen. A
            // row with none opens the exam for a result, so onActivityResult can reload the list.
            if (mAdapter.getData().get(position).userAnswerSum > 0) {
                startActivity(ExerciseDesActivity.class, false, bundle);
            } else {
                startActivityForResult(new Intent(context, ExerciseActivity.class).putExtras(bundle), 999);
            }
        });
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onFailed or a nonzero code undoes
                // it. For example, a failed load of page 3 leaves currentPage at 2, so the next
                // pull asks for page 3 again.
                currentPage++;
                getExerciseRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getExerciseRecord();
            }
        });
    }

    private void getExerciseRecord() {
        if (DemoApplication.getInstance().role == 18) {//学生
            // For role 18 the id comes from stored preferences under "studentid", or an empty
            // string if it is absent, and it overwrites any selected child.
            selChildId = SharePrefsUtil.getInstance().getString("studentid", "");
        }
        showProgressDialog();
        HttpUitls.onGet("get_student_exercise_record", new OnResponeListener<MyExerciseListBean>() {
            @Override
            public void onSuccess(MyExerciseListBean vo) {
                Logger.d("get_student_exercise_record==>>", JsonUtil.getJsonFromObj(vo));
                dismissProgressDialog();
                // Both finish calls run on every reply because the same handler serves refresh and
                // load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                if (vo.code == 0) {
                    if (currentPage == 1)
                        mAdapter.setNewInstance(vo.data.list);
                    else
                        mAdapter.addData(vo.data.list);

                    // Once the page reached is at or past totalPage, load-more is turned off. For
                    // example, with totalPage 2 it stops after page 2 arrives.
                    if (currentPage >= vo.data.totalPage)
                        smartRefreshLayout.setNoMoreData(true);
                } else {
                    // Page 1 is never stepped below 1.
                    if (currentPage > 1)
                        currentPage--;
                    showMsg(vo.msg);
                }
            }

            @Override
            public void onFailed(String e) {
                Logger.d("get_student_exercise_record==>>", e);
                if (currentPage > 1)
                    currentPage--;
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }, SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new StudentIdListReq(selChildId, String.valueOf(currentPage), "10")));
    }


    @Override
    protected RecyclerView getChildrenRecyclerView() {
        return rvChildren;
    }

    @Override
    protected void clickChild(ChildInfoBean.DataBean.ListBean listBean) {
        // Switching child restarts paging, so the new child's rows replace the old ones.
        currentPage = 1;
        getExerciseRecord();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 matches the request code used when opening the exam, and only a RESULT_OK return
        // reloads from page 1.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            currentPage = 1;
            getExerciseRecord();
        }
    }
}
