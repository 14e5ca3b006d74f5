/*
 * Butter Knife binding that fills seven SegmentTabActivity view fields from source and routes
 * debounced clicks on fl_back to the activity's click method. The fl_back view is kept in a field
 * only so unbind can detach that listener. The field vp_3 is filled from the view id vp_2. unbind
 * nulls every field and throws if it has already run.
 */
package com.ixretro.teenagerapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixretro.teenagerapp.R;

public class SegmentTabActivity_ViewBinding implements Unbinder {
  private SegmentTabActivity target;

  private View view7f09011b;

  public SegmentTabActivity_ViewBinding(SegmentTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SegmentTabActivity_ViewBinding(final SegmentTabActivity target, View source) {
    this.target = target;

    View view;
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTv_title'", TextView.class);
    target.vp_3 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'vp_3'", ViewPager.class);
    target.tabLayout_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout_1'", SegmentTabLayout.class);
    target.tabLayout_2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tabLayout_2'", SegmentTabLayout.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.tabLayout_4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tabLayout_4'", SegmentTabLayout.class);
    target.tabLayout_5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'tabLayout_5'", SegmentTabLayout.class);
    // fl_back gets no field on the activity and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'click'");
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SegmentTabActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_title = null;
    target.vp_3 = null;
    target.tabLayout_1 = null;
    target.tabLayout_2 = null;
    target.mTabLayout_3 = null;
    target.tabLayout_4 = null;
    target.tabLayout_5 = null;

    // Removing the listener stops the fl_back view from keeping a reference to the activity after
    // unbinding.
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
  }
}
