/*
 * Shows course categories as tabs over a pager, with one KeChengTjfragment page per category.
 * lazyLoad requests the category list with the saved token. A successful reply fills titles and
 * fragments in parallel, installs the pager adapter and disables pull-to-refresh, while an error
 * code or a null list enables refresh as a retry. The filter button opens a course filter screen
 * with the whole reply. Its result selects a tab, pushes the lecturer, teaching-way and category
 * filters into every page and refreshes the visible one.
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
import com.ixretro.teenagerapp.activity.kc.CourseFilterActivity;
import com.ixretro.teenagerapp.adapter.vp.KeChengVpAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.CoureseCategoryBean;
import com.ixretro.teenagerapp.fragment.kc.KeChengTjfragment;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class keChengFragmnet extends BaseFragment {

    @BindView(R.id.stb_data)
    SlidingTabLayout stbData;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    @BindView(R.id.srl_kecheng)
    SmartRefreshLayout srlKecheng;

    private String[] titles;
    private List<BaseFragment> fragments = new ArrayList<>();
    private KeChengVpAdapter adapter;
    /**
     * The whole last successful reply, passed to the filter screen as an extra; it is null until a
     * load succeeds.
     */
    private CoureseCategoryBean coureseCategoryBean;

    public static keChengFragmnet getInstance() {
        return new keChengFragmnet();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_kecheng;
    }

    @Override
    protected void initViews(View rootView) {
        srlKecheng.setEnableLoadMore(false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getCourseCategory();
    }

    private void getCourseCategory() {
        // The token read from shared preferences is sent with the request along with the common
        // request body.
        HttpUitls.onGet("course_category", new OnResponeListener<CoureseCategoryBean>() {
            @Override
            public void onSuccess(CoureseCategoryBean data) {
                Logger.d("course_category==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    // Only a null list takes the retry branch; an empty list passes this check and
                    // builds a pager with no tabs, after which refresh is disabled.
                    if (data.data != null) {
                        coureseCategoryBean = data;
                        titles = new String[data.data.size()];
                        for (int i = 0; i < data.data.size(); i++) {
                            titles[i] = data.data.get(i).categoryName;
                            // Each page starts with three empty strings, the current city code
                            // from application state, the category id and 0; filter values arrive
                            // later through setFilterData.
                            fragments.add(KeChengTjfragment.getInstance("", "", "", DemoApplication.getInstance().curCityCode, data.data.get(i).id, 0));
                        }
                        adapter = new KeChengVpAdapter(getChildFragmentManager(), fragments, titles);
                        vpData.setAdapter(adapter);
                        stbData.setViewPager(vpData, titles);

                        setEnableRefresh(false);
                    } else {
                        showMsg(data.msg);
                        setEnableRefresh(true);
                    }
                } else {
                    showMsg(data.msg);
                    setEnableRefresh(true);
                }
            }

            @Override
            public void onFailed(String f) {
                Logger.d("course_category==>>", f);
                dismissProgressDialog();
                setEnableRefresh(true);
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    private void setEnableRefresh(boolean enable) {
        // Ends any running refresh animation before switching the refresh mode.
        srlKecheng.finishRefresh();
        if (enable) {
            srlKecheng.setEnableRefresh(true);
            srlKecheng.setOnRefreshListener((refreshLayout) -> {
                getCourseCategory();
            });
        } else {
            srlKecheng.setEnableRefresh(false);
        }
    }

    @OnClick({R.id.ll_search, R.id.fl_sx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.class, false);
                break;
            case R.id.fl_sx:
                // Stores the current tab index in application-wide state before the filter screen
                // opens.
                DemoApplication.getInstance().courseTypePosition = vpData.getCurrentItem();
                startActivityForResult(new Intent(getContext(), CourseFilterActivity.class)
                        .putExtra("bean", coureseCategoryBean), 1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null) {
            // A missing position yields -1 and leaves the current tab unchanged.
            int pos = data.getIntExtra("typePosition", -1);
            if (pos >= 0) {
                vpData.setCurrentItem(pos);
            }

            String lecturerId = data.getStringExtra("lecturerId");
            String teachWay = data.getStringExtra("teachWay");
            String categoryId = data.getStringExtra("categoryId");
            // All pages get the same three filter values; only the visible one is refreshed below,
            // and the guard skips that step when the page list is empty.
            for (int i = 0; i < fragments.size(); i++) {
                ((KeChengTjfragment) fragments.get(i)).setFilterData(lecturerId, teachWay, categoryId);
            }
            if (vpData.getCurrentItem() < fragments.size()) {
                ((KeChengTjfragment) fragments.get(vpData.getCurrentItem())).refresh();
            }
        }
    }
}
