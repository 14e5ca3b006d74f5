/*
 * Binds StudentIndexActivity's four views after the parent binding has bound its own, and clears
 * them again on unbind.
 */
package com.ixretro.teenagerapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ixretro.teenagerapp.R;

public class StudentIndexActivity_ViewBinding extends IndexActivity_ViewBinding {
  private StudentIndexActivity target;

  @UiThread
  public StudentIndexActivity_ViewBinding(StudentIndexActivity target) {
    // With no view given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentIndexActivity_ViewBinding(StudentIndexActivity target, View source) {
    // The parent binding runs first, so the parent's fields are set before these four.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has another type, and the quoted text names the
    // field in that error.
    target.mVp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVp_main'", ViewPager.class);
    target.mCtl_main = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'mCtl_main'", CommonTabLayout.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentIndexActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp_main = null;
    target.mCtl_main = null;
    target.flHeader = null;
    target.tvCity = null;

    // This class's fields are cleared before the parent clears its own.
    super.unbind();
  }
}
