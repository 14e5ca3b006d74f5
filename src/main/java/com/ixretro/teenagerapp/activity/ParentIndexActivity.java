/*
 * Runs the parent-side main screen: five fragments in a ViewPager with a bottom tab bar. Tab taps
 * go through onTabSelect, which moves the pager, and swipes go through onPageSelected, which moves
 * the tab bar back, so either input keeps both in step. Tab 4 is gated on login: a logged-out tap
 * opens the login screen and switches to page 4 after 200 ms. lastIndex records the most recent
 * page other than 4, so backLast can return there. initEvents relies on the fragment list and tab
 * entities that initViews builds.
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
import com.ixretro.teenagerapp.fragment.mine.ParentsFragment;
import com.ixretro.teenagerapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ParentIndexActivity extends IndexActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {
	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
	@BindView(R.id.tl_main)
	public CommonTabLayout mCtl_main;
	@BindView(R.id.vp_main)
	public ViewPager mVp_main;
	@BindView(R.id.fl_header)
	FrameLayout flHeader;
	/**
	 * Icon arrays are indexed by tab position and must hold at least as many entries as mTitles,
	 * or the loop in initViews goes out of bounds.
	 */
	private final int[] mIconUnselectIds = {
			R.drawable.icon_main_item1_nor, R.drawable.icon_main_item2_nor,
			R.drawable.icon_main_item3_nor, R.drawable.icon_main_item4_nor,
			R.drawable.icon_main_item5_nor
	};
	private final int[] mIconSelectIds = {
			R.drawable.icon_main_item1_sel, R.drawable.icon_main_item2_sel,
			R.drawable.icon_main_item3_sel, R.drawable.icon_main_item4_sel,
			R.drawable.icon_main_item5_sel
	};
	private String[] mTitles;
	private List<Fragment> mList_fragment;
	private MainContentVpAdapter mAdapter;
	private HomeFragmnet home;
	private keChengFragmnet kecheng;
	private ActivityFragment huodeng;
	private MatchFragment saishi;
	private ParentsFragment parents;
	@BindView(R.id.tv_city)
	TextView tvCity;
	/**
	 * Index of the last page other than 4 that was selected. It starts at 0, so backLast falls
	 * back to the first page.
	 */
	private int lastIndex = 0;

	@Override
	protected int contentView() {
		setBackExit(true);
		return R.layout.activity_index;
	}

	@Override
	protected void initViews() {
		super.initViews();
		tvCity.setText(DemoApplication.getInstance().curCityName);
		mList_fragment = new ArrayList<>();
		home = HomeFragmnet.getInstance();
		kecheng = keChengFragmnet.getInstance();
		huodeng = ActivityFragment.getInstance();
		saishi = MatchFragment.getInstance();
		parents = ParentsFragment.getInstance();
		mList_fragment.add(home);
		mList_fragment.add(kecheng);
		mList_fragment.add(huodeng);
		mList_fragment.add(saishi);
		mList_fragment.add(parents);
		// The titles array is sized from the fragment list, so fragment order is tab order. The
		// five fixed indices below assume exactly five fragments.
		mTitles = new String[mList_fragment.size()];
		mTitles[0] = "首页";
		mTitles[1] = "课程";
		mTitles[2] = "活动";
		mTitles[3] = "赛事";
		mTitles[4] = "我的";
		// Each TabEntity pairs the title at index i with the selected and unselected icons at the
		// same index.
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
		// A limit of 5 covers every other page of the five, so no page is torn down when scrolled
		// away.
		mVp_main.setOffscreenPageLimit(5);
		mVp_main.addOnPageChangeListener(this);
	}

	@Override
	public void onTabSelect(final int position) {
		// Only a tap on tab 4 while logged out takes the delayed path.
		if(position==4){
			if(!DemoApplication.getInstance().isLogin){
				startActivity(LoginActivity.class,false,999);
				//未登录时打开登录页,0.2秒后再切换页面
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mVp_main.setCurrentItem(position);
					}
				},200);
				// Returning here leaves lastIndex untouched, so backLast can still restore the
				// page shown before the tap.
				return;
			}
		}else{
			// lastIndex is not updated for tab 4, even when logged in.
			lastIndex=position;
		}
		mVp_main.setCurrentItem(position);
	}

	@Override
	public void onTabReselect(int position) {

	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Mirrors swipes onto the tab bar. For tab taps this repeats the selection the bar already
		// shows.
		mCtl_main.setCurrentTab(position);
		// Page 4 hides the header and drops the pager's top margin to 0 so it fills that space.
		// Other pages show the header and restore a 70 dp margin so the pager sits below it.
		if(position==4){
			flHeader.setVisibility(View.GONE);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVp_main.getLayoutParams();
			layoutParams.topMargin = 0;
			mVp_main.setLayoutParams(layoutParams);
		}else{
			// Swipes also record the last page other than 4.
			lastIndex=position;
			flHeader.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVp_main.getLayoutParams();
			layoutParams.topMargin = AppUtils.dip2px(this, 70);
			mVp_main.setLayoutParams(layoutParams);
		}
		// Page 0 calls showHeader(false) on the inherited cityPicker and every other page calls
		// showHeader(true).
		if(position==0){
			cityPicker.showHeader(false);
		}else{
			cityPicker.showHeader(true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	protected void onStart() {
		super.onStart();
		// When the activity becomes visible again while page 4 is showing, that page's data is
		// reloaded.
		if(mVp_main.getCurrentItem()==4){
			parents.updateData();
		}
	}

	@Override
	protected void setCityText(String cityName) {
		tvCity.setText(cityName);
	}

	/**
	 * With login true, both the tab bar and the pager go to page 0. With login false, they return
	 * to lastIndex.
	 */
	@Override
	protected void backLast(boolean login) {
		if(login){
			mCtl_main.setCurrentTab(0);
			mVp_main.setCurrentItem(0);
		}else{
			mCtl_main.setCurrentTab(lastIndex);
			mVp_main.setCurrentItem(lastIndex);
		}
	}
}
