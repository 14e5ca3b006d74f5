/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views in the inflated layout,
 * and clears them again on unbind.
 */
package com.ixretro.teenagerapp.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MycourseListfragment_ViewBinding implements Unbinder {
  private MycourseListfragment target;

  public MycourseListfragment_ViewBinding(MycourseListfragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type and fails naming the field
    // otherwise.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MycourseListfragment target = this.target;
    // Since target is nulled after the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.srflData = null;
  }
}
