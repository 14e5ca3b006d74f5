/*
 * Connects `SignRecordActivity` to its layout: it finds the toolbar, both lists and the refresh
 * layout under `source`, casts each to its field's type, and stores it in the activity. There are
 * no click bindings, so `unbind` only nulls the four fields and refuses a second call.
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

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  @UiThread
  public SignRecordActivity_ViewBinding(SignRecordActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignRecordActivity_ViewBinding(SignRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or of another type, so the activity never
    // holds a null or miscast field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvChildren = Utils.findRequiredViewAsType(source, R.id.rv_children, "field 'rvChildren'", RecyclerView.class);
    target.rvSignRecord = Utils.findRequiredViewAsType(source, R.id.rv_sign_record, "field 'rvSignRecord'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecordActivity target = this.target;
    // The target is nulled first, so a repeat call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvChildren = null;
    target.rvSignRecord = null;
    target.smartRefreshLayout = null;
  }
}
