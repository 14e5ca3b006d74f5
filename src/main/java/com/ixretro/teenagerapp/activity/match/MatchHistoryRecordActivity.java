/*
 * Lists a student's past match participation ten records per page, in a RecyclerView inside a
 * pull-to-refresh layout. loadDatas reads the "id" extra and calls getRecordList, which requests
 * page currentPage. Page 1 replaces the list and later pages are appended, and both refresh and
 * load-more indicators are ended on every response. The id and currentPage fields are inherited,
 * not declared here. Each row's buttons open either the evaluation record or the completion
 * screen, the latter with the "student_match_completion" endpoint.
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
import com.ixretro.teenagerapp.adapter.MatchHistoryRecordAdapter;
import com.ixretro.teenagerapp.entity.MatchHistoryRecordBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PageLimitReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

/**
 * 比赛类活动参加记录
 */
public class MatchHistoryRecordActivity extends BaseRecordHistoryActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rv_match_history)
    RecyclerView recyclerView;
    @BindView(R.id.srl_match_history)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initViews; initEvents registers child clicks on it, so it must exist before
     * initEvents runs.
     */
    private MatchHistoryRecordAdapter mMatchAdapter;

    @Override
    protected void initViews() {
        setToolBar(toolbar, getString(R.string.match_expand_record));
        setStatusBar(Color.WHITE);
        mMatchAdapter = new MatchHistoryRecordAdapter();
        recyclerView.setAdapter(mMatchAdapter);
    }

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null) {
            // Reused in every page request and passed on to the completion screen.
            id = intent.getStringExtra("id");
            getRecordList();
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Only the ids registered here trigger the child-click listener below.
        mMatchAdapter.addChildClickViewIds(R.id.tv_activity_record, R.id.tv_evaluate_record);
        mMatchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_evaluate_record:
                    //评价记录
                    startActivity(EvaluateRecordActivity.class);
                    break;
                case R.id.tv_activity_record:
                    //活动记录
                    startActivity(new Intent(this, MatchCompletionActivity.class).putExtra("id", id).putExtra("url", "student_match_completion"));
                    break;
            }
        });
    }

    @Override
    protected void getRecordList() {
        // Arguments are the stored token, the id, and a PageLimitReq with currentPage as a string
        // and a fixed page size of "10".
        HttpUitls.onGet("student_match_history_record", new OnResponeListener<MatchHistoryRecordBean>() {
            @Override
            public void onSuccess(MatchHistoryRecordBean bean) {
                Logger.d("student_match_history_record==>>", JsonUtil.getJsonFromObj(bean));
                // Both indicators are ended because this callback does not know whether a refresh
                // or a load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A code of 0 marks success; any other code shows bean.msg as a message.
                if (bean.code == 0) {
                    if (currentPage == 1) {
                        // An empty first page shows the empty view and clears old rows; returning
                        // here skips the no-more-data check.
                        if (bean.data.list == null || bean.data.list.isEmpty()) {
                            //设置数据为空的View
                            mMatchAdapter.setEmptyView(View.inflate(MatchHistoryRecordActivity.this, R.layout.empty_view, null));
                            mMatchAdapter.setNewInstance(null);
                            return;
                        }
                        mMatchAdapter.setNewInstance(bean.data.list);
                    } else {
                        // Later pages are appended; for example, page 3 adds rows 21 to 30 after
                        // the 20 already shown.
                        mMatchAdapter.addData(bean.data.list);
                    }
                    // With totalPage 3, loading page 3 turns load-more off. A totalPage of 0 with
                    // rows on page 1 turns it off too, since 1 >= 0.
                    if (currentPage >= bean.data.totalPage) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // Stepping back lets the next load-more ask again for the page that failed;
                    // page 1 is never lowered.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed request ends the indicators, steps a load-more page back and shows
                // no message.
                Logger.d("student_match_history_record==>>", message);
                if (currentPage > 1) {
                    currentPage--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }, SharePrefsUtil.getInstance().getString("token"), id, RequestFactory.getInstance().getRequest(new PageLimitReq(String.valueOf(currentPage), "10")));
    }

    /**
     * Hands the bound layout and list to the inherited code.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected int contentView() {
        return R.layout.activity_match_history_record;
    }
}
