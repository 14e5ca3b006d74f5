/*
 * Shows a paged list of activity history records, fetched from the server ten at a time into a
 * pull-to-refresh list. The base class holds the paging state (currentPage, id) and asks this
 * screen for its refresh layout, list view and loader through getRefreshLayout, getRecyclerView
 * and getRecordList. loadDatas reads the id extra and starts the first load. The first page
 * replaces the list, later pages are appended, and reaching totalPage turns off load-more.
 * initEvents and the response handlers both use the adapter created in initViews, so initViews has
 * to run first.
 */
package com.ixretro.teenagerapp.activity.match;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.EvaluateRecordActivity;
import com.ixretro.teenagerapp.activity.match.base.BaseRecordHistoryActivity;
import com.ixretro.teenagerapp.adapter.ActivityHistoryRecordAdapter;
import com.ixretro.teenagerapp.entity.ActivityHistoryRecordBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PageLimitReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

public class ActivityHistoryRecordActivity extends BaseRecordHistoryActivity {

    @BindView(R.id.srl_match_history)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_match_history)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    /**
     * Created in initViews; the child-click setup and every response callback dereference it.
     */
    private ActivityHistoryRecordAdapter mActivityAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_match_history_record;
    }

    @Override
    protected void initViews() {
        setToolBar(toolbar, getString(R.string.activity_expand_record));
        setStatusBar(Color.WHITE);
        mActivityAdapter = new ActivityHistoryRecordAdapter();
        recyclerView.setAdapter(mActivityAdapter);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // With a null intent no request is made, so the screen opens with an empty list.
        if (intent != null) {
            id = intent.getStringExtra("id");
            getRecordList();
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Only these two views inside a row reach the listener below; other taps in a row are not
        // reported to it.
        mActivityAdapter.addChildClickViewIds(R.id.tv_activity_record, R.id.tv_evaluate_record);
        mActivityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_activity_record:
                    // The position is unused: the id extra is this screen's own id, the same value
                    // for every row.
                    startActivity(new Intent(this, MatchCompletionActivity.class)
                            .putExtra("id", id).putExtra("url", "student_activity_completion"));
                    break;
                case R.id.tv_evaluate_record:
                    // Opens the evaluation record screen with no extras.
                    startActivity(EvaluateRecordActivity.class);
                    break;
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void getRecordList() {
        // GET to the history endpoint with the saved token, the screen id, and PageLimitReq built
        // from currentPage and a fixed page size of "10", both as strings. The callback fills the
        // adapter and ends the refresh and load-more animations.
        HttpUitls.onGet("student_activity_history_record", new OnResponeListener<ActivityHistoryRecordBean>() {
            @Override
            public void onSuccess(ActivityHistoryRecordBean bean) {
                Logger.d("student_activity_history_record==>>", JsonUtil.getJsonFromObj(bean));
                // Both finish calls run before the code check, so the spinner stops for error
                // codes as well as for data.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (bean.code == 0) {
                    if (currentPage == 1) {
                        // An empty first page clears the list, shows the empty layout, and returns
                        // before the no-more-data check.
                        if (bean.data.list == null || bean.data.list.isEmpty()) {
                            mActivityAdapter.setNewInstance(null);
                            mActivityAdapter.setEmptyView(View.inflate(ActivityHistoryRecordActivity.this, R.layout.empty_view, null));
                            return;
                        }
                        mActivityAdapter.setNewInstance(bean.data.list);
                    } else {
                        // Later pages are appended, so the list grows in page order.
                        mActivityAdapter.addData(bean.data.list);
                    }
                    // Example: with totalPage 3, loading page 3 (3 >= 3) turns off load-more,
                    // while page 2 leaves it on.
                    if (currentPage >= bean.data.totalPage) {
                        smartRefreshLayout.setNoMoreData(true);
                    }

                } else {
                    // Steps the counter back, never below 1, so it does not stay on a page whose
                    // data never arrived.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("student_activity_history_record==>>", msg);
                // Same rollback as for an error code, then the animations are stopped.
                if (currentPage > 1) {
                    currentPage--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }, SharePrefsUtil.getInstance().getString("token"), id, RequestFactory.getInstance().getRequest(new PageLimitReq(String.valueOf(currentPage), "10")));
    }
}
