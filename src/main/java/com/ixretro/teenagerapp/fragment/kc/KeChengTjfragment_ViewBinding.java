/*
 * Binds the RecyclerView, no-data TextView and SmartRefreshLayout of KeChengTjfragment by id when
 * constructed. Each lookup fails if its view is missing or has the wrong type. Unbind nulls all
 * three fields, and a second unbind throws because target is already cleared.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class KeChengTjfragment_ViewBinding implements Unbinder {
  private KeChengTjfragment target;

  public KeChengTjfragment_ViewBinding(KeChengTjfragment target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeChengTjfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind hits the check above and
    // throws, not nulling twice.
    this.target = null;

    target.rcvData = null;
    target.tvNodata = null;
    target.srflData = null;
  }
}
