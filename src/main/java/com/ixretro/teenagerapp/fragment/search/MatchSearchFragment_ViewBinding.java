/*
 * Connects MatchSearchFragment's two annotated view fields to the views with the matching ids in
 * the inflated layout, and clears them again on unbind.
 */
package com.ixretro.teenagerapp.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MatchSearchFragment_ViewBinding implements Unbinder {
  private MatchSearchFragment target;

  public MatchSearchFragment_ViewBinding(MatchSearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchSearchFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
