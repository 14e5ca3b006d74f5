/*
 * Shows the match section as a tab strip over a pager, with one detail page per category fetched
 * from the server. lazyLoad requests the category list. On success, one MatchDetailFragment per
 * category is added to fragments and handed to the pager adapter with the titles, and
 * pull-to-refresh is turned off. On an error code or an empty list, pull-to-refresh is turned on
 * as a retry. The filter button sends the categories to a filter screen; its result selects a tab,
 * pushes the filter values into every page and refreshes the visible one.
 */
package com.ixretro.teenagerapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.SearchActivity;
import com.ixretro.teenagerapp.activity.index.MatchFilterActivity;
import com.ixretro.teenagerapp.adapter.vp.KeChengVpAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.ActivityCategoryListBean;
import com.ixretro.teenagerapp.fragment.match.MatchDetailFragment;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MatchFragment extends BaseFragment {
    @BindView(R.id.stb_match)
    SlidingTabLayout stbData;
    @BindView(R.id.vp_match)
    ViewPager vpData;
    @BindView(R.id.srl_match)
    SmartRefreshLayout srlMatch;

    /**
     * Pages in tab order; the filter result relies on index i here matching pager position i.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private KeChengVpAdapter mAdapter;

    /**
     * Passed to the selected page each time the page changes.
     */
    private String keyword = "";

    public static MatchFragment getInstance() {
        return new MatchFragment();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_match;
    }

    @Override
    protected void initViews(View rootView) {
        // Only refresh is used on this layout, so load-more is switched off once here.
        srlMatch.setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {
        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages can change only after an adapter is set, so toSearch can rely on mAdapter
                // being non-null when this fires.
                toSearch(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void toSearch(int position) {
        ((MatchDetailFragment) mAdapter.getItem(position)).setKeyword(keyword);
    }

    @Override
    protected void lazyLoad() {
        getCategoryList();
    }

    /**
     * Kept after a successful load so that the filter screen is sent the same categories shown as
     * tabs; it stays empty until then.
     */
    private List<ActivityCategoryListBean.DataBean> categoryList = new ArrayList<>();

    private void getCategoryList() {
        // The dialog is dismissed in both onSuccess and onFailed.
        showProgressDialog();
        HttpUitls.onGet("student_match_category", new OnResponeListener<ActivityCategoryListBean>() {
            @Override
            public void onSuccess(ActivityCategoryListBean data) {
                Logger.d("student_match_category==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    if (data.data != null && data.data.size() > 0) {
                        MatchFragment.this.categoryList = data.data;
                        // titles and fragments are filled in the same loop, so with three
                        // categories titles[0..2] and pages 0..2 line up one to one.
                        String[] titles = new String[data.data.size()];

                        for (int i = 0; i < data.data.size(); i++) {
                            titles[i] = data.data.get(i).categoryName;
                            fragments.add(instantiateFragment(vpData, i, MatchDetailFragment.getInstance(data.data.get(i).id)));
                        }

                        mAdapter = new KeChengVpAdapter(getChildFragmentManager(), fragments, titles);
                        vpData.setAdapter(mAdapter);
                        stbData.setViewPager(vpData, titles);
                        // Once the tabs exist, refresh is disabled so that the category list is
                        // not fetched again over the same pages.
                        setEnableRefresh(false);
                    } else {
                        showMsg("暂无分类数据");
                        setEnableRefresh(true);
                    }
                } else {
                    showMsg(data.msg);
                    setEnableRefresh(true);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String f) {
                Logger.d("student_match_category==>>", f);
                dismissProgressDialog();
                setEnableRefresh(true);
            }
        }, RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    private void setEnableRefresh(boolean enable) {
        // finishRefresh first ends any running pull-to-refresh animation, whichever branch
        // follows.
        srlMatch.finishRefresh();
        if (enable) {
            srlMatch.setEnableRefresh(true);
            // The listener only repeats the category request, and that request decides again
            // whether refresh stays on.
            srlMatch.setOnRefreshListener((refreshLayout) -> {
                getCategoryList();
            });
        } else {
            srlMatch.setEnableRefresh(false);
        }
    }

    @OnClick({R.id.ll_search, R.id.fl_match_filter})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.class, false);
                break;
            case R.id.fl_match_filter:
                // Stores the current tab index in application-wide state before the filter screen
                // opens.
                DemoApplication.getInstance().lastMatchTypePosition = vpData.getCurrentItem();

                String jsonFromObj = JsonUtil.getJsonFromObj(categoryList);

                Intent intent = new Intent(getContext(), MatchFilterActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("string",jsonFromObj);
                // Request code 1000 is the code onActivityResult checks for.
                startActivityForResult(intent,1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null) {
            // -1 comes back when the filter screen sets no position, and in that case the current
            // tab is kept.
            int pos = data.getIntExtra("typePosition", -1);
            if (pos >= 0) {
                vpData.setCurrentItem(pos);
            }

            String statusId = data.getStringExtra("statusId");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            // Every page receives the same status and date filter, but only the visible page is
            // refreshed here.
            for (int i = 0; i < fragments.size(); i++) {
                ((MatchDetailFragment) fragments.get(i)).setFilterData(statusId,startDate,endDate);
            }
            // Guards the index: with no categories loaded, fragments is empty and current item 0
            // is not below 0, so nothing is refreshed.
            if (vpData.getCurrentItem() < fragments.size()) {
                ((MatchDetailFragment) fragments.get(vpData.getCurrentItem())).refresh();
            }
        }
    }
}
