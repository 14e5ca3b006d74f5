/*
 * Binds a sliding tab bar, a ViewPager and a refresh layout into keChengFragmnet, and attaches
 * debounced click listeners on two more views that forward to the fragment's onClick. The clicked
 * views are kept in fields so unbind can detach their listeners. unbind clears every binding and
 * throws if it was already called.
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

public class keChengFragmnet_ViewBinding implements Unbinder {
  private keChengFragmnet target;

  /**
   * Kept only so unbind can remove the click listener from the fl_sx view.
   */
  private View view7f090125;

  private View view7f0901ed;

  @UiThread
  public keChengFragmnet_ViewBinding(final keChengFragmnet target, View source) {
    this.target = target;

    View view;
    target.stbData = Utils.findRequiredViewAsType(source, R.id.stb_data, "field 'stbData'", SlidingTabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    target.srlKecheng = Utils.findRequiredViewAsType(source, R.id.srl_kecheng, "field 'srlKecheng'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_sx, "method 'onClick'");
    view7f090125 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, and both views pass the clicked view
    // to the same onClick, which can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    keChengFragmnet target = this.target;
    // Clearing target first makes a second unbind fail here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stbData = null;
    target.vpData = null;
    target.srlKecheng = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, from the
    // views.
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}
