/*
 * Binds KechengArrangeActivity's annotated fields to the toolbar, the three RecyclerViews, the
 * sign button and the refresh layout, and routes sign-button clicks to onViewClicked. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * The ButterKnife Utils required-view helpers throw when an id is absent or has the wrong type.
 * unbind nulls every bound field, removes the click listener, and throws if called again.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class KechengArrangeActivity_ViewBinding implements Unbinder {
  private KechengArrangeActivity target;

  /**
   * Kept apart from target.btnSign so that unbind can still reach the view to remove its listener
   * after the field has been cleared.
   */
  private View btnSignView;

  public KechengArrangeActivity_ViewBinding(KechengArrangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KechengArrangeActivity_ViewBinding(KechengArrangeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.rvChildren = Utils.findRequiredViewAsType(source, R.id.rv_children, "field 'rvChildren'", RecyclerView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", BLButton.class);
    btnSignView = view;
    // DebouncingOnClickListener filters rapid repeat taps, which limits duplicate sign-in requests
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no click binding, so it is looked up directly as a SmartRefreshLayout and kept
    // only in the target's field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KechengArrangeActivity target = this.target;
    // A null target means unbind has already run, so the second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvCalendar = null;
    target.rvChildren = null;
    target.rvClass = null;
    target.btnSign = null;
    target.smartRefreshLayout = null;

    // The listener is removed before the reference is dropped, so the view stops pointing back
    // into the activity through the listener.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
