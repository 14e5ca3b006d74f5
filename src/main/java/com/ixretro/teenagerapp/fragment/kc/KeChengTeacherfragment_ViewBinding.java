/*
 * Binds the RecyclerView of KeChengTeacherfragment by id when constructed, failing if it is
 * missing or of another type. Unbind nulls the field, and a second unbind throws because target is
 * already cleared.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class KeChengTeacherfragment_ViewBinding implements Unbinder {
  private KeChengTeacherfragment target;

  public KeChengTeacherfragment_ViewBinding(KeChengTeacherfragment target, View source) {
    this.target = target;

    target.xrcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'xrcvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KeChengTeacherfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrcvData = null;
  }
}
