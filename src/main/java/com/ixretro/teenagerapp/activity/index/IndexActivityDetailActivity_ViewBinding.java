/*
 * Binds IndexActivityDetailActivity's views and sends clicks on four views to onViewClick through
 * debouncing listeners. Each clicked view is kept in a field so unbind can remove its listener.
 * Every lookup throws if its id is missing or has another type, so the layout must contain all
 * nine ids.
 */
package com.ixretro.teenagerapp.activity.index;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class IndexActivityDetailActivity_ViewBinding implements Unbinder {
  private IndexActivityDetailActivity target;

  /**
   * The four click views are held only so unbind can detach their listeners.
   */
  private View btnToSignUpView;

  private View btnSignInView;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public IndexActivityDetailActivity_ViewBinding(IndexActivityDetailActivity target) {
    // With no view given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivityDetailActivity_ViewBinding(final IndexActivityDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a click listener.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_activity_detail, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity_detail, "field 'recyclerView'", RecyclerView.class);
    // The view is found once, then cast into the field and also given a listener; the message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_to_sign_up, "field 'btnToSignUp' and method 'onViewClick'");
    target.btnToSignUp = Utils.castView(view, R.id.btn_to_sign_up, "field 'btnToSignUp'", Button.class);
    btnToSignUpView = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClick'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btnUnable = Utils.findRequiredViewAsType(source, R.id.btn_unable, "field 'btnUnable'", Button.class);
    target.llTeamButton = Utils.findRequiredViewAsType(source, R.id.ll_team_button, "field 'llTeamButton'", LinearLayout.class);
    target.llPersonalButton = Utils.findRequiredViewAsType(source, R.id.ll_personal_button, "field 'llPersonalButton'", LinearLayout.class);
    // Back and share have no field in the activity; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivityDetailActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.btnToSignUp = null;
    target.btnSignIn = null;
    target.btnUnable = null;
    target.llTeamButton = null;
    target.llPersonalButton = null;

    // Listeners are removed and the views dropped, so the views stop holding the activity through
    // the listener classes.
    btnToSignUpView.setOnClickListener(null);
    btnToSignUpView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
