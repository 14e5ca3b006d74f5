/*
 * Butter Knife binding that fills six SearchActivity view fields from source. It attaches
 * debounced click listeners on tv_back and ll_search, both routed to onViewClicked, which switches
 * on the view id. The clicked views are kept in fields so unbind can detach their listeners after
 * nulling the activity's fields.
 */
package com.ixretro.teenagerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.widge.AutoNextView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the tv_back view so unbind can remove its click listener.
   */
  private View view7f09038a;

  /**
   * Holds the ll_search view, which has no field on the activity and is kept only to remove its
   * listener.
   */
  private View view7f0901ed;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.anvTag = Utils.findRequiredViewAsType(source, R.id.anv_tag, "field 'anvTag'", AutoNextView.class);
    target.llLs = Utils.findRequiredViewAsType(source, R.id.ll_ls, "field 'llLs'", LinearLayout.class);
    target.stbData = Utils.findRequiredViewAsType(source, R.id.stb_data, "field 'stbData'", SlidingTabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    // One lookup serves both the tvBack field and the click handler, and the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f09038a = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // ll_search is bound only for its click, with no field assigned.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anvTag = null;
    target.llLs = null;
    target.stbData = null;
    target.vpData = null;
    target.tvBack = null;
    target.etSearch = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}
