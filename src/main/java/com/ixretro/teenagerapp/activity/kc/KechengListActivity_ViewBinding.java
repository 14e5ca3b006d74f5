/*
 * Binds the toolbar, list and refresh layout of KechengListActivity to its fields and nulls them
 * again in unbind. Each lookup fails if its view is missing or of another type. The one-argument
 * constructor binds against the activity's decor view.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class KechengListActivity_ViewBinding implements Unbinder {
  private KechengListActivity target;

  public KechengListActivity_ViewBinding(KechengListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KechengListActivity_ViewBinding(KechengListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KechengListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rcvData = null;
    target.srflData = null;
  }
}
