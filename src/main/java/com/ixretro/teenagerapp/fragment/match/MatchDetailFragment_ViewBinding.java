/*
 * Binds the fragment's refresh layout and recycler view to its fields from the given root view,
 * and unbind() clears them. Each lookup is required, so a missing id or wrong view class throws
 * IllegalStateException.
 */
package com.ixretro.teenagerapp.fragment.match;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MatchDetailFragment_ViewBinding implements Unbinder {
  private MatchDetailFragment target;

  /**
   * source must be the inflated fragment root that contains both ids.
   */
  public MatchDetailFragment_ViewBinding(MatchDetailFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind throw instead of running again.
    MatchDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
