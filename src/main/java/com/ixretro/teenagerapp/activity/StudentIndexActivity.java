/*
 * Builds the student home screen: five fragments in a ViewPager driven by a five-tab
 * CommonTabLayout, with each widget's listener updating the other so tab highlight and page stay
 * in step. initViews fills the fragment list, titles and tab entities, and initEvents hands those
 * lists to the tab layout and the pager adapter, so it must run after initViews. Index 4 is the
 * only tab gated by login, and lastIndex remembers the last other tab so backLast can return
 * there. The city header is hidden on page 4 and shown with a 70dp pager margin on every other
 * page.
 */
package com.ixretro.teenagerapp.activity;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.medol.TabEntity;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.MainContentVpAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.fragment.ActivityFragment;
import com.ixretro.teenagerapp.fragment.HomeFragmnet;
import com.ixretro.teenagerapp.fragment.MatchFragment;
import com.ixretro.teenagerapp.fragment.keChengFragmnet;
import com.ixretro.teenagerapp.fragment.mine.StudentFragment;
import com.ixretro.teenagerapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentIndexActivity extends IndexActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {
    private HomeFragmnet home;
    private keChengFragmnet kecheng;
    private ActivityFragment huodeng;
    private MatchFragment saishi;
    private StudentFragment parents;
    private MainContentVpAdapter mAdapter;
    private List<Fragment> mList_fragment;
    private String[] mTitles;
    public @BindView(R.id.vp_main)
    ViewPager mVp_main;
    public @BindView(R.id.tl_main)
    CommonTabLayout mCtl_main;
    /**
     * One entry per title; entry i pairs title i with icon i from both icon arrays, so each array
     * needs at least as many icons as there are titles.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private int[] mIconUnselectIds = {
            R.drawable.icon_main_item1_nor, R.drawable.icon_main_item2_nor,
            R.drawable.icon_main_item3_nor, R.drawable.icon_main_item4_nor,
            R.drawable.icon_main_item5_nor};
    private int[] mIconSelectIds = {
            R.drawable.icon_main_item1_sel, R.drawable.icon_main_item2_sel,
            R.drawable.icon_main_item3_sel, R.drawable.icon_main_item4_sel,
            R.drawable.icon_main_item5_sel};

    /**
     * Last tab or page other than index 4 that was selected; backLast returns here when not sent
     * home.
     */
    private int lastIndex=0;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    @BindView(R.id.tv_city)
    TextView tvCity;

    @Override
    protected int contentView() {
        setBackExit(true);
        return R.layout.activity_index;
    }

    protected void initViews() {
        super.initViews();
        tvCity.setText(DemoApplication.getInstance().curCityName);
        mList_fragment = new ArrayList<Fragment>();
        home = HomeFragmnet.getInstance();
        kecheng = keChengFragmnet.getInstance();
        huodeng = ActivityFragment.getInstance();
        saishi = MatchFragment.getInstance();
        parents = StudentFragment.getInstance();
        mList_fragment.add(home);
        mList_fragment.add(kecheng);
        mList_fragment.add(huodeng);
        mList_fragment.add(saishi);
        mList_fragment.add(parents);

        // The array is sized from the five fragments added above, and the five assignments below
        // fill indexes 0 to 4, so the fragment list must hold exactly five entries.
        mTitles = new String[mList_fragment.size()];
        mTitles[0]="首页";
        mTitles[1]="课程";
        mTitles[2]="活动";
        mTitles[3]="赛事";
        mTitles[4]="我的";
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
    }

    @Override
    protected void initEvents() {

        mCtl_main.setTabData(mTabEntities, R.layout.layout_tab_custom);
        mCtl_main.setOnTabSelectListener(this);
        mAdapter = new MainContentVpAdapter(getSupportFragmentManager(), mList_fragment);
        mVp_main.setAdapter(mAdapter);
        // A limit of 5 keeps every one of the five pages alive, so switching tabs never recreates
        // a fragment.
        mVp_main.setOffscreenPageLimit(5);
        mVp_main.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // When not logged in, index 4 opens LoginActivity and then moves the pager to index 4
        // after 200 ms; lastIndex stays on the previous tab so backLast can go back to it.
        if (position==4){
            if (!DemoApplication.getInstance().isLogin) {
                startActivity(LoginActivity.class,false,999);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVp_main.setCurrentItem(position);
                    }
                },200);
                return;
            }
        }else {
            // Every tab except index 4 becomes the return target for backLast.
            lastIndex=position;
        }
        mVp_main.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Swiping changes the page without touching the tabs, so the tab highlight is set here.
        mCtl_main.setCurrentTab(i);
        // Page 4 drops the header and moves the pager to the top; other pages show the header and
        // push the pager down 70dp so it sits below it.
        if (i==4){
            flHeader.setVisibility(View.GONE);
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) mVp_main.getLayoutParams();
            params.topMargin=0;
            mVp_main.setLayoutParams(params);
        }else {
            lastIndex=i;
            flHeader.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) mVp_main.getLayoutParams();
            params.topMargin= AppUtils.dip2px(this,70);
            mVp_main.setLayoutParams(params);
        }
        // cityPicker shows its header on every page except page 0.
        if (i==0){
            cityPicker.showHeader(false);
        }else {
            cityPicker.showHeader(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Whenever the activity becomes visible again with page 4 showing, for example after
        // coming back from the login screen, the fragment on that page reloads its data.
        if (mVp_main.getCurrentItem()==4){
            parents.updateData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void setCityText(String text) {
        tvCity.setText(text);
    }

    @Override
    protected void backLast(boolean isBackToHome) {
        // true sends both tabs and pager to index 0; false restores lastIndex, and both widgets
        // are set so they agree.
        if (isBackToHome){
            mCtl_main.setCurrentTab(0);
            mVp_main.setCurrentItem(0);
        }else {
            mCtl_main.setCurrentTab(lastIndex);
            mVp_main.setCurrentItem(lastIndex);
        }
    }

}
