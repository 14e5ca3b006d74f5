package com.ixretro.teenagerapp.activity.mine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

/**
 * Binds the three SaiShiProcessActivity fields. It has no click listeners, so unbind() only clears
 * fields.
 */
public class SaiShiProcessActivity_ViewBinding implements Unbinder {
  private SaiShiProcessActivity target;

  public SaiShiProcessActivity_ViewBinding(SaiShiProcessActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SaiShiProcessActivity_ViewBinding(SaiShiProcessActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SaiShiProcessActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rcvData = null;
    target.srflData = null;
  }
}
