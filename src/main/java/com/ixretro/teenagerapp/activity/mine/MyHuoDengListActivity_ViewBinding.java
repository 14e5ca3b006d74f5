/*
 * Fills the activity list screen's toolbar, tab strip, child row and pager fields by finding each
 * id under a source view, and sets them back to null on unbind. The single-argument constructor
 * uses the window's decor view as that source, so the content view must be set first. Any id that
 * is absent or belongs to a view of another type fails at construction.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixretro.teenagerapp.R;

public class MyHuoDengListActivity_ViewBinding implements Unbinder {
  private MyHuoDengListActivity target;

  @UiThread
  public MyHuoDengListActivity_ViewBinding(MyHuoDengListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHuoDengListActivity_ViewBinding(MyHuoDengListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.stbData = Utils.findRequiredViewAsType(source, R.id.stb_data, "field 'stbData'", SlidingTabLayout.class);
    target.rcvChild = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcvChild'", RecyclerView.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHuoDengListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a later unbind throw rather than touch the activity
    // again.
    this.target = null;

    target.toolBar = null;
    target.stbData = null;
    target.rcvChild = null;
    target.vpData = null;
  }
}
