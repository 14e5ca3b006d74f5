/*
 * Wires click handling for a role-selection screen using ButterKnife. The constructor looks up
 * three required views (back, parent, child) under the given root and sends each click to the
 * target's single onViewClicked method. It keeps the view references so that unbind can detach the
 * listeners later. The debouncing listeners drop rapid repeat taps. Call unbind only once, because
 * a second call throws.
 */
package com.ixretro.teenagerapp.activity.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class SelectedRoleActivity_ViewBinding implements Unbinder {
  private SelectedRoleActivity target;

  private View flBackView;
  private View civParentView;
  private View civChildView;

  /**
   * Searches from the window's decor view, so all three ids must exist in the activity's content
   * view.
   */
  public SelectedRoleActivity_ViewBinding(SelectedRoleActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SelectedRoleActivity_ViewBinding(final SelectedRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_parent, "method 'onViewClicked'");
    civParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_child, "method 'onViewClicked'");
    civChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the anonymous class that holds the target.
    flBackView.setOnClickListener(null);
    flBackView = null;
    civParentView.setOnClickListener(null);
    civParentView = null;
    civChildView.setOnClickListener(null);
    civChildView = null;
  }
}
