/*
 * Binds click handling for the iv_right and rl_city views of an IndexActivity to its
 * onViewClicked, and removes it again in unbind. The one-argument constructor binds against the
 * window's decor view, so the layout must already be set. findRequiredView fails when either id is
 * absent, and each listener is debounced, so rapid repeat clicks are dropped.
 */
package com.ixretro.teenagerapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  private View viewIvRight;

  private View viewRlCity;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
  }
}
