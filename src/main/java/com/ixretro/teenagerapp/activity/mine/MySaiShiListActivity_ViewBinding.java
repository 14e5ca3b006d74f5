/*
 * Finds the four views needed by MySaiShiListActivity in a view tree by id, assigns them to its
 * bound fields, and clears those fields again in unbind.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MySaiShiListActivity_ViewBinding implements Unbinder {
  private MySaiShiListActivity target;

  public MySaiShiListActivity_ViewBinding(MySaiShiListActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MySaiShiListActivity_ViewBinding(MySaiShiListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails, and the quoted
    // field name identifies which one.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rcvChild = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcvChild'", RecyclerView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySaiShiListActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rcvChild = null;
    target.rcvData = null;
    target.srflData = null;
  }
}
