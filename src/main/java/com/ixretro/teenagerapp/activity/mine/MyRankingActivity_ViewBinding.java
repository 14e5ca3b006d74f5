/*
 * Looks up the ranking screen's toolbar, child row, ranking list and refresh layout by id inside a
 * source view and assigns them to its fields; unbind sets them back to null. With one argument the
 * lookup root is the window's decor view, so the layout must be set before construction. A missing
 * id, or one that belongs to a view of another type, makes that lookup fail.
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

public class MyRankingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the check below turns a second unbind
   * into an exception.
   */
  private MyRankingActivity target;

  @UiThread
  public MyRankingActivity_ViewBinding(MyRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRankingActivity_ViewBinding(MyRankingActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvChildren = Utils.findRequiredViewAsType(source, R.id.rv_children, "field 'rvChildren'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvChildren = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
