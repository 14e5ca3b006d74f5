/*
 * Binds the fragment's xrcvData field to the XRecyclerView with id xrcv_data and clears it again
 * on unbind. findRequiredViewAsType throws if that view is missing or has another type.
 */
package com.ixretro.teenagerapp.fragment.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mine.xrecyclerview.XRecyclerView;
import com.ixretro.teenagerapp.R;

public class GuessSsFragment_ViewBinding implements Unbinder {
  private GuessSsFragment target;

  public GuessSsFragment_ViewBinding(GuessSsFragment target, View source) {
    this.target = target;

    target.xrcvData = Utils.findRequiredViewAsType(source, R.id.xrcv_data, "field 'xrcvData'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    GuessSsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrcvData = null;
  }
}
