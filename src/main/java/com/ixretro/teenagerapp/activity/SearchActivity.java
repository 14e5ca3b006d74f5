/*
 * Runs a search screen that lists saved past keywords as tags and shows results in four tabbed
 * fragments. Pressing Enter or tapping tv_back while it reads "搜索" stores the keyword in the
 * history set under "search" in shared preferences. Tapping a tag uses a keyword that is already
 * stored. Every path calls updateList, which hides the history panel and passes the keyword to
 * each fragment. Tags are built only in initViews, so new keywords appear the next time the screen
 * opens. The tv_back label follows the soft keyboard and decides whether a tap searches or closes
 * the screen.
 */
package com.ixretro.teenagerapp.activity;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.vp.KeChengVpAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.fragment.search.ActivitySearchFragment;
import com.ixretro.teenagerapp.fragment.search.KeChengSearchfragment;
import com.ixretro.teenagerapp.fragment.search.MatchSearchFragment;
import com.ixretro.teenagerapp.fragment.search.NewsSearchFragment;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.utils.SoftKeyBoardListener;
import com.ixretro.teenagerapp.widge.AutoNextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseAppCompatActivity {

	@BindView(R.id.anv_tag)
	AutoNextView anvTag;
	@BindView(R.id.ll_ls)
	LinearLayout llLs;
	@BindView(R.id.stb_data)
	SlidingTabLayout stbData;
	@BindView(R.id.vp_data)
	ViewPager vpData;

	@Override
	protected int contentView() {
		return R.layout.activity_search;
	}

	@Override
	protected void initViews() {
		// History is read as a Set, so a repeated keyword is stored only once.
		search = SharePrefsUtil.getInstance().getStringSet("search", new HashSet<String>());
		titles = new String[]{"课程", "活动", "赛事", "资讯"};
		setStatusBar(0xffffffff);
		kcFragment = KeChengSearchfragment.getInstance();
		atFragment = ActivitySearchFragment.getInstance();
		newsFragment = MatchSearchFragment.getInstance();
		newFragment = NewsSearchFragment.getInstance();

		fragments.add(kcFragment);
		fragments.add(atFragment);
		fragments.add(newsFragment);
		fragments.add(newFragment);
		adapter = new KeChengVpAdapter(getSupportFragmentManager(), fragments, titles);
		vpData.setAdapter(adapter);
		// A limit of 4 keeps all four result pages retained once created.
		vpData.setOffscreenPageLimit(4);
		// Tabs are labelled from the same titles array the adapter received, so titles and
		// fragments must stay in the same order.
		stbData.setViewPager(vpData, titles);

		for (String s : search) {
			View inflate = LayoutInflater.from(this).inflate(R.layout.layout_tag, null);
			TextView tvTag = (TextView) inflate.findViewById(R.id.tv_tag);
			tvTag.setText(s);
			// The keyword is stored as the view's tag so the click listener can read back which
			// tag was tapped.
			tvTag.setTag(s);
			tvTag.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tag click fills the edit box and searches, without writing to history
					// again.
					keyword = (String) v.getTag();
					etSearch.setText(keyword);
					updateList();
				}
			});
			anvTag.addView(inflate);
		}
	}

	@Override
	protected void initEvents() {
		SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {
				// The keyboard being up turns the button into "搜索". Its hiding turns it back to
				// "取消", which onViewClicked treats as close.
				tvBack.setText("搜索");
			}

			@Override
			public void keyBoardHide() {
				tvBack.setText("取消");
			}
		});
		etSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter is acted on only for ACTION_DOWN. Its other actions are still consumed by
				// returning true, so one key press searches once.
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() != KeyEvent.ACTION_DOWN) {
						return true;
					}
					keyword = getEditTextStr(etSearch);
					search.add(keyword);
					// The whole set is written back after each add, so preferences hold the full
					// history.
					SharePrefsUtil.getInstance().putStringSet("search", search);
					updateList();
					etSearch.clearFocus();
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Swaps the history panel for the tabs and pager, then hands the same keyword to all four
	 * fragments.
	 */
	private void updateList() {
		llLs.setVisibility(View.GONE);
		stbData.setVisibility(View.VISIBLE);
		vpData.setVisibility(View.VISIBLE);
		kcFragment.onRefresh(keyword);
		atFragment.onRefresh(keyword);
		newsFragment.onRefresh(keyword);
		newFragment.onRefresh(keyword);
	}

	@OnClick({R.id.ll_search, R.id.tv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				// The label set by the keyboard listener decides between searching and finishing
				// the activity.
				if("搜索".equals(tvBack.getText())){
					keyword = getEditTextStr(etSearch);
					search.add(keyword);
					SharePrefsUtil.getInstance().putStringSet("search", search);
					updateList();
				}else{
					finish();
				}
				break;
		}
	}

	private String[] titles;
	private List<BaseFragment> fragments = new ArrayList<>();
	private KeChengSearchfragment kcFragment;
	private ActivitySearchFragment atFragment;
	private MatchSearchFragment newsFragment;
	private NewsSearchFragment newFragment;
	private KeChengVpAdapter adapter;
	@BindView(R.id.tv_back)
	TextView tvBack;
	private String keyword;
	@BindView(R.id.et_search)
	EditText etSearch;
	/**
	 * The history set loaded in initViews and shared by all three search paths.
	 */
	private Set<String> search;
}
