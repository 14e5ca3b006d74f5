/*
 * Binds MatchFragment's tab strip, pager and refresh layout by id, and routes clicks on the filter
 * frame and the search bar to onViewClick, which tells them apart by view id. The two clickable
 * views are kept in private fields so that unbind can remove their listeners.
 */
package com.ixretro.teenagerapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment target;

  private View viewFlMatchFilter;
  private View viewLlSearch;

  @UiThread
  public MatchFragment_ViewBinding(MatchFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing or a view has another type, so the layout must contain all
    // five ids.
    target.stbData = Utils.findRequiredViewAsType(source, R.id.stb_match, "field 'stbData'", SlidingTabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_match, "field 'vpData'", ViewPager.class);
    target.srlMatch = Utils.findRequiredViewAsType(source, R.id.srl_match, "field 'srlMatch'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_match_filter, "method 'onViewClick'");
    viewFlMatchFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFragment target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stbData = null;
    target.vpData = null;
    target.srlMatch = null;

    viewFlMatchFilter.setOnClickListener(null);
    viewFlMatchFilter = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
