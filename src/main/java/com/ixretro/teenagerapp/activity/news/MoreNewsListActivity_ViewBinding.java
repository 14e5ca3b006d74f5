/*
 * Connects MoreNewsListActivity's toolbar, RecyclerView and SmartRefreshLayout fields to the views
 * with ids tool_bar, rcv_data and srfl_data, searched under the decor view or a given root. Butter
 * Knife's findRequiredViewAsType fails when a view is missing or of another type. unbind clears
 * the three fields and the stored target, so a second call throws IllegalStateException.
 */
package com.ixretro.teenagerapp.activity.news;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MoreNewsListActivity_ViewBinding implements Unbinder {
  private MoreNewsListActivity target;

  public MoreNewsListActivity_ViewBinding(MoreNewsListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoreNewsListActivity_ViewBinding(MoreNewsListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rcvData = null;
    target.srflData = null;
  }
}
