/*
 * Butter Knife view binding for the activity history screen: the constructors find the toolbar,
 * refresh layout and list by id and store them on the activity's fields, and unbind sets those
 * fields back to null.
 */
package com.ixretro.teenagerapp.activity.match;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class ActivityHistoryRecordActivity_ViewBinding implements Unbinder {
  private ActivityHistoryRecordActivity target;

  public ActivityHistoryRecordActivity_ViewBinding(ActivityHistoryRecordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityHistoryRecordActivity_ViewBinding(ActivityHistoryRecordActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_match_history, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_match_history, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityHistoryRecordActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
