/*
 * lazyLoad starts the category request, which builds one page per category and links the tab strip
 * to the pager. The category list is kept so it can be sent to the filter screen as JSON. When
 * that screen returns RESULT_OK for request 1000, the chosen tab is selected, each page receives
 * the status and date range, and the current page reloads. Pull-to-refresh serves only as a retry
 * for the category request and is switched off once pages exist.
 */
package com.ixretro.teenagerapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.SearchActivity;
import com.ixretro.teenagerapp.activity.index.MatchFilterActivity;
import com.ixretro.teenagerapp.adapter.vp.KeChengVpAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.ActivityCategoryListBean;
import com.ixretro.teenagerapp.fragment.activity.ActivityDetailFragment;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity tab host: one ActivityDetailFragment page per category returned by
 * "student_activity_category", with search and the filter screen (MatchFilterActivity type 2).
 * Built like MatchFragment; the pages themselves reload on a city change.
 */
public class ActivityFragment extends BaseFragment {
    SlidingTabLayout stbData;
    ViewPager vpData;
    SmartRefreshLayout srlMatch;

    /**
     * Pages and categories share indexes, so page i shows categoryList entry i; onActivityResult
     * casts each entry, relying on fragments holding only ActivityDetailFragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ActivityCategoryListBean.DataBean> categoryList = new ArrayList<>();

    /**
     * Returns a fresh instance with no arguments.
     */
    public static ActivityFragment getInstance() {
        return new ActivityFragment();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initViews(View rootView) {
        stbData = rootView.findViewById(R.id.stb_match);
        vpData = rootView.findViewById(R.id.vp_match);
        srlMatch = rootView.findViewById(R.id.srl_match);
        // Load-more is never used here; the refresh gesture alone serves as the retry.
        srlMatch.setEnableLoadMore(false);
        rootView.findViewById(R.id.ll_search).setOnClickListener(this::onViewClick);
        rootView.findViewById(R.id.fl_match_filter).setOnClickListener(this::onViewClick);
    }

    @Override
    protected void lazyLoad() {
        getCategoryList();
    }

    /**
     * On success the pages are built once and pull-to-refresh is switched off; on an empty list
     * or a failure it stays on so the user can retry.
     */
    private void getCategoryList() {
        showProgressDialog();
        // Unlike some home requests, this one is sent without a token.
        HttpUitls.onGet("student_activity_category", new OnResponeListener<ActivityCategoryListBean>() {
            @Override
            public void onSuccess(ActivityCategoryListBean data) {
                Logger.d("student_activity_category==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    if (data.data != null && data.data.size() > 0) {
                        // Replaced rather than appended, so the filter screen always gets the
                        // current categories.
                        categoryList = data.data;
                        String[] titles = new String[data.data.size()];
                        // Cleared first so a repeated call builds each page only once.
                        fragments.clear();
                        for (int i = 0; i < data.data.size(); i++) {
                            titles[i] = data.data.get(i).categoryName;
                            // Each page is created with its category id.
                            fragments.add(instantiateFragment(vpData, i, ActivityDetailFragment.getInstance(data.data.get(i).id)));
                        }
                        vpData.setAdapter(new KeChengVpAdapter(getChildFragmentManager(), fragments, titles));
                        stbData.setViewPager(vpData, titles);
                        setEnableRefresh(false);
                    } else {
                        showMsg("暂无分类数据");
                        setEnableRefresh(true);
                    }
                } else {
                    showMsg(data.msg);
                    setEnableRefresh(true);
                }
                // The dialog closes on every success path, after the UI updates.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String f) {
                // A failure only logs; no message is shown to the user.
                Logger.d("student_activity_category==>>", f);
                dismissProgressDialog();
                setEnableRefresh(true);
            }
        }, RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * finishRefresh runs first so the spinner of a pull that started the retry stops whatever the
     * value of enable; the retry listener is set only when refresh is enabled.
     */
    private void setEnableRefresh(boolean enable) {
        srlMatch.finishRefresh();
        srlMatch.setEnableRefresh(enable);
        if (enable) {
            srlMatch.setOnRefreshListener(refreshLayout -> getCategoryList());
        }
    }

    /**
     * Reached through the listeners set in initViews.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.class, false);
                break;
            case R.id.fl_match_filter:
                // The filter screen preselects the current tab and reads the categories as JSON.
                DemoApplication.getInstance().lastActivityTypePosition = vpData.getCurrentItem();
                Intent intent = new Intent(getContext(), MatchFilterActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("string", JsonUtil.getJsonFromObj(categoryList));
                // The result comes back to onActivityResult under request code 1000.
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored before the pages exist, so an early result cannot index an empty list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null && !fragments.isEmpty()) {
            // The value is -1 when no tab was chosen, which keeps the current tab.
            int pos = data.getIntExtra("typePosition", -1);
            if (pos >= 0) {
                vpData.setCurrentItem(pos);
            }
            // Every page gets the filter; only the visible one reloads now.
            for (BaseFragment fragment : fragments) {
                ((ActivityDetailFragment) fragment).setFilterData(data.getStringExtra("statusId"),
                        data.getStringExtra("startDate"), data.getStringExtra("endDate"));
            }
            ((ActivityDetailFragment) fragments.get(vpData.getCurrentItem())).refresh();
        }
    }
}
