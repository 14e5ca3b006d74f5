/*
 * Finds the fragment's required XRecyclerView by id on construction, and clears it and the target
 * in unbind.
 */
package com.ixretro.teenagerapp.fragment.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mine.xrecyclerview.XRecyclerView;
import com.ixretro.teenagerapp.R;

public class GuessKeChengFragment_ViewBinding implements Unbinder {
  private GuessKeChengFragment target;

  @UiThread
  public GuessKeChengFragment_ViewBinding(GuessKeChengFragment target, View source) {
    this.target = target;

    // Throws at binding time if the layout lacks xrcv_data or the view is not an XRecyclerView.
    target.xrcvData = Utils.findRequiredViewAsType(source, R.id.xrcv_data, "field 'xrcvData'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessKeChengFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrcvData = null;
  }
}
