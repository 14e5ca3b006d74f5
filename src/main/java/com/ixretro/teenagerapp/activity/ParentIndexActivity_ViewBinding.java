/*
 * Butter Knife binding that lets the base binding bind its views first, then looks up four views
 * in source and assigns them to ParentIndexActivity's fields. The one-argument constructor uses
 * the window's decor view as the source. unbind nulls those four fields before delegating to the
 * base unbind.
 */
package com.ixretro.teenagerapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ixretro.teenagerapp.R;

public class ParentIndexActivity_ViewBinding extends IndexActivity_ViewBinding {
  private ParentIndexActivity target;

  public ParentIndexActivity_ViewBinding(ParentIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentIndexActivity_ViewBinding(ParentIndexActivity target, View source) {
    // Calling super first lets the base class bind its own views before this subclass's fields are
    // filled.
    super(target, source);

    this.target = target;

    target.mVp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVp_main'", ViewPager.class);
    target.mCtl_main = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'mCtl_main'", CommonTabLayout.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentIndexActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp_main = null;
    target.mCtl_main = null;
    target.flHeader = null;
    target.tvCity = null;

    super.unbind();
  }
}
