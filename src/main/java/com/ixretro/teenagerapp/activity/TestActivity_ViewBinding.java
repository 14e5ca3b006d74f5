/*
 * Binds TestActivity's four views from a root view and sets them back to null on unbind; no click
 * handlers are attached.
 */
package com.ixretro.teenagerapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.widge.MyRelativeLayout;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // With no view given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, so the layout must contain all
    // four ids.
    target.llChild2 = Utils.findRequiredViewAsType(source, R.id.ll_child_2, "field 'llChild2'", MyRelativeLayout.class);
    target.llChild1 = Utils.findRequiredViewAsType(source, R.id.ll_child_1, "field 'llChild1'", MyRelativeLayout.class);
    target.vpChild = Utils.findRequiredViewAsType(source, R.id.vp_child, "field 'vpChild'", ViewPager2.class);
    target.rlChild = Utils.findRequiredViewAsType(source, R.id.rl_child, "field 'rlChild'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChild2 = null;
    target.llChild1 = null;
    target.vpChild = null;
    target.rlChild = null;
  }
}
