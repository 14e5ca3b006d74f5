/*
 * Binds the views and click handlers of IndexMatchDetailActivity. The constructor looks up each
 * required view under a root, stores it in the activity's fields, and attaches debounced listeners
 * that forward clicks to onViewClick. Clickable views are also kept in private fields so that
 * unbind can detach their listeners and drop every reference. unbind can succeed only once.
 */
package com.ixretro.teenagerapp.activity.index;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class IndexMatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and uses that to detect a second call.
   */
  private IndexMatchDetailActivity target;

  /**
   * Held only so unbind can clear its listener; the same goes for the other view fields below.
   */
  private View viewToSignUp;

  private View viewSignIn;

  private View viewBack;

  private View viewShare;

  private View viewCreateTeam;

  private View viewJoinTeam;

  public IndexMatchDetailActivity_ViewBinding(IndexMatchDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public IndexMatchDetailActivity_ViewBinding(final IndexMatchDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description strings appear in the exception thrown when a required view is missing or
    // has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_activity_detail, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity_detail, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_sign_up, "field 'btnToSignUp' and method 'onViewClick'");
    target.btnToSignUp = Utils.castView(view, R.id.btn_to_sign_up, "field 'btnToSignUp'", Button.class);
    viewToSignUp = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a fast double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClick'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btnUnable = Utils.findRequiredViewAsType(source, R.id.btn_unable, "field 'btnUnable'", Button.class);
    target.llTeamButton = Utils.findRequiredViewAsType(source, R.id.ll_team_button, "field 'llTeamButton'", LinearLayout.class);
    target.llPersonalButton = Utils.findRequiredViewAsType(source, R.id.ll_personal_button, "field 'llPersonalButton'", LinearLayout.class);
    // Back, share, create-team and join-team have click handlers but no field in the activity, so
    // only the listener and the local reference are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_team, "method 'onViewClick'");
    viewCreateTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_team, "method 'onViewClick'");
    viewJoinTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexMatchDetailActivity target = this.target;
    // A second call to unbind fails fast instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected after unbind, even if the activity object
    // lives on.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.btnToSignUp = null;
    target.btnSignIn = null;
    target.btnUnable = null;
    target.llTeamButton = null;
    target.llPersonalButton = null;

    // Listeners are removed so the views stop calling into the unbound activity.
    viewToSignUp.setOnClickListener(null);
    viewToSignUp = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCreateTeam.setOnClickListener(null);
    viewCreateTeam = null;
    viewJoinTeam.setOnClickListener(null);
    viewJoinTeam = null;
  }
}
