/*
 * Shows a paged list of course sign records for one student, with pull-to-refresh and load-more.
 * The child picker comes from `BaseChildrenActivity` through `getChildrenRecyclerView`. Picking a
 * child calls `clickChild`, which reloads page 1. For role 18 the picker is hidden and the student
 * id is read from preferences instead. `currentPage` is shared by the refresh listener and the
 * response handler: it is reset to 1 on refresh or selection, raised on load-more, and rolled back
 * when a request fails.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.base.BaseChildrenActivity;
import com.ixretro.teenagerapp.adapter.SignRecordAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.CourseSignListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

public class SignRecordActivity extends BaseChildrenActivity {
	@BindView(R.id.tool_bar)
	Toolbar toolBar;

	@BindView(R.id.rv_children)
	RecyclerView rvChildren;
	@BindView(R.id.rv_sign_record)
	RecyclerView rvSignRecord;
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout smartRefreshLayout;

	private SignRecordAdapter signRecordAdapter;

	/**
	 * The page number starts at 1. Each request asks for that page with a page size of "10".
	 */
	private int currentPage = 1;

	@Override
	protected int contentView() {
		return R.layout.activity_sign_record;
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Sets the toolbar title and a white status bar before the list is set up.
		setToolBar(toolBar,getString(R.string.sign_record));
		setStatusBar(Color.WHITE);
		rvSignRecord.setLayoutManager(new LinearLayoutManager(this));
		signRecordAdapter = new SignRecordAdapter();
		rvSignRecord.setAdapter(signRecordAdapter);
		signRecordAdapter.setEmptyView(R.layout.empty_view);
		// For role 18 the child picker is hidden, and `getStudentCourseSign` uses the stored
		// student id instead of a selection.
		if (DemoApplication.getInstance().role == 18) {
			rvChildren.setVisibility(View.GONE);
		} else {
			rvChildren.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void loadDatas(Intent intent) {
		// Loading starts with the base class's `getChildren`; this class makes no record request
		// itself until a refresh, load-more or child click.
		getChildren();
	}

	@Override
	protected void initEvents() {
		super.initEvents();
		signRecordAdapter.setEmptyView(R.layout.empty_view);
		smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The page is raised before the request so the request asks for the next page;
				// `onFailed` undoes it.
				currentPage ++;
				getStudentCourseSign();
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				currentPage = 1;
				getStudentCourseSign();
			}
		});
	}

	private void getStudentCourseSign() {
		showProgressDialog();
		if (DemoApplication.getInstance().role == 18) {
			// Overrides any selection with the stored id, falling back to an empty string when
			// none is stored.
			selChildId = SharePrefsUtil.getInstance().getString("studentid","");
		}
		HttpUitls.onGet("get_student_course_sign", new OnResponeListener<CourseSignListBean>() {
			@Override
			public void onSuccess(CourseSignListBean response) {
				Logger.d("get_student_course_sign==>>", JsonUtil.getJsonFromObj(response));
				dismissProgressDialog();
				// Both are finished because either gesture may have started the request.
				smartRefreshLayout.finishRefresh();
				smartRefreshLayout.finishLoadMore();
				if (response.code == 0) {
					// Page 1 replaces the list and later pages append. Example: with `totalPage`
					// 3, the third load makes `currentPage` 3, which is at least 3, so further
					// load-more is turned off.
					if (currentPage == 1) {
						signRecordAdapter.setNewInstance(response.data.list);
					} else {
						signRecordAdapter.addData(response.data.list);
					}
					if (currentPage >= response.data.totalPage) {
						smartRefreshLayout.setNoMoreData(true);
					}
				} else {
					showMsg(response.msg);
				}
			}

			@Override
			public void onFailed(String error) {
				Logger.d("get_student_course_sign==>>", error);
				// Rolls back a failed load-more, never going below 1. Example: page 3 fails, the
				// page drops back to 2, and the next load-more asks for 3 again.
				if (currentPage > 1) {
					currentPage--;
				}
				dismissProgressDialog();
				smartRefreshLayout.finishRefresh();
				smartRefreshLayout.finishLoadMore();
			}
		}, SharePrefsUtil.getInstance().getString("token"),RequestFactory.getInstance().getRequest(new StudentIdListReq(selChildId, String.valueOf(currentPage), "10")));
	}

	/**
	 * Hands the picker list to the base class, which fills it.
	 */
	@Override
	protected RecyclerView getChildrenRecyclerView() {
		return rvChildren;
	}

	/**
	 * Resetting to page 1 makes the response replace the current list instead of adding to it.
	 */
	@Override
	protected void clickChild(ChildInfoBean.DataBean.ListBean item) {
		currentPage = 1;
		getStudentCourseSign();
	}
}
