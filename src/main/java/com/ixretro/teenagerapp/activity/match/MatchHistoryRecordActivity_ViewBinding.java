/*
 * Finds the history screen's toolbar, refresh layout and list by id under a root view, failing at
 * once if any is missing or of the wrong type. unbind nulls those fields and throws if it is
 * called a second time. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set.
 */
package com.ixretro.teenagerapp.activity.match;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MatchHistoryRecordActivity_ViewBinding implements Unbinder {
  private MatchHistoryRecordActivity target;

  public MatchHistoryRecordActivity_ViewBinding(MatchHistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchHistoryRecordActivity_ViewBinding(MatchHistoryRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_match_history, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_match_history, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchHistoryRecordActivity target = this.target;
    // The target was nulled by an earlier unbind, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
