/*
 * Binds the four views of KeChengRecordActivity, looking each one up by id with a required, typed
 * lookup and storing it in the activity's field; unbind sets them back to null.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class KeChengRecordActivity_ViewBinding implements Unbinder {
  private KeChengRecordActivity target;

  public KeChengRecordActivity_ViewBinding(KeChengRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws an IllegalStateException naming the field;
   * source is the decor view when the one-argument constructor is used.
   */
  public KeChengRecordActivity_ViewBinding(KeChengRecordActivity target, View source) {
    this.target = target;

    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
  }

  /**
   * A second call throws because target is cleared first; no listeners were attached here, so only
   * the fields are reset.
   */
  @Override
  public void unbind() {
    KeChengRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.toolBar = null;
    target.rcvData = null;
    target.srflData = null;
  }
}
