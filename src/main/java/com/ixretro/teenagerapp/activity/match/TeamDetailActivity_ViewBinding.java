/*
 * Binds TeamDetailActivity's views and click handlers by id, and later clears them. The
 * constructor looks up each required view, stores it in the activity's fields, and attaches
 * listeners to the join and back buttons that both call onViewClicked. unbind reverses all of this
 * and may run only once.
 */
package com.ixretro.teenagerapp.activity.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixretro.teenagerapp.R;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View btnJoinTeamView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // and names the field in the message.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", BLConstraintLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", BLTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BLTextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_team_total_num, "field 'tvTeamTotalNum'", TextView.class);
    target.tvTeamRestNum = Utils.findRequiredViewAsType(source, R.id.tv_team_rest_num, "field 'tvTeamRestNum'", TextView.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", BLLinearLayout.class);
    target.tvTeamCode = Utils.findRequiredViewAsType(source, R.id.tv_team_code, "field 'tvTeamCode'", TextView.class);
    target.llTeamCode = Utils.findRequiredViewAsType(source, R.id.ll_team_code, "field 'llTeamCode'", BLLinearLayout.class);
    target.rvTeamMember = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'rvTeamMember'", RecyclerView.class);
    // The join button is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_join_team, "field 'btnJoinTeam' and method 'onViewClicked'");
    target.btnJoinTeam = Utils.castView(view, R.id.btn_join_team, "field 'btnJoinTeam'", TextView.class);
    btnJoinTeamView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable, posted to the main
    // thread, runs, which blocks rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image has no field; only its click is bound, sent to the same onViewClicked, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.clTop = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvTeamName = null;
    target.tvTeamTotalNum = null;
    target.tvTeamRestNum = null;
    target.llTeam = null;
    target.tvTeamCode = null;
    target.llTeamCode = null;
    target.rvTeamMember = null;
    target.btnJoinTeam = null;

    // Detaching the listeners drops their references to the activity.
    btnJoinTeamView.setOnClickListener(null);
    btnJoinTeamView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
