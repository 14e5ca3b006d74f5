/*
 * Looks up the activity's toolbar, child row, activity list and refresh layout by view id into its
 * fields, and nulls those fields again on unbind.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MyActivityListActivity_ViewBinding implements Unbinder {
  private MyActivityListActivity target;

  @UiThread
  public MyActivityListActivity_ViewBinding(MyActivityListActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityListActivity_ViewBinding(MyActivityListActivity target, View source) {
    this.target = target;

    // Each lookup is required: it fails if the id is absent or the view has another type, and
    // names the field in its message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rcvChild = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcvChild'", RecyclerView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rcvChild = null;
    target.rcvData = null;
    target.srflData = null;
  }
}
