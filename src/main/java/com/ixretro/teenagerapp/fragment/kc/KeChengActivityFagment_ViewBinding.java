/*
 * Binds the fragment's xrcvData field to the RecyclerView with id rcv_data and clears it on
 * unbind. findRequiredViewAsType throws if the view is absent or not a RecyclerView, and a second
 * unbind throws IllegalStateException.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class KeChengActivityFagment_ViewBinding implements Unbinder {
  private KeChengActivityFagment target;

  public KeChengActivityFagment_ViewBinding(KeChengActivityFagment target, View source) {
    this.target = target;

    target.xrcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'xrcvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KeChengActivityFagment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrcvData = null;
  }
}
