/*
 * Finds the leave-record screen's toolbar, refresh layout and list in a root view and stores them
 * into the activity's fields; unbind clears them again. findRequiredViewAsType fails if a view is
 * missing or has the wrong type.
 */
package com.ixretro.teenagerapp.activity.mine.leave;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class AskForLeaveRecordActivity_ViewBinding implements Unbinder {
  private AskForLeaveRecordActivity target;

  @UiThread
  public AskForLeaveRecordActivity_ViewBinding(AskForLeaveRecordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForLeaveRecordActivity_ViewBinding(AskForLeaveRecordActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AskForLeaveRecordActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.smartRefreshLayout = null;
    target.rvRecord = null;
  }
}
