/*
 * Fills AnnouncementActivity's toolbar, RecyclerView and refresh-layout fields with the views
 * found by id, and nulls them again on unbind.
 */
package com.ixretro.teenagerapp.activity.notice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails, and the message names
    // the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the activity from holding views after unbinding.
    target.toolBar = null;
    target.rcvData = null;
    target.srflData = null;
  }
}
