/*
 * Binds KeChengContentActivity's fields to views found by id under a source view, and sends clicks
 * on tv_finish and iv_play to onViewClicked. The one-argument constructor searches the activity's
 * decor view, so the content view must already be set. Each lookup throws if the id is missing or
 * the type does not match. unbind nulls every bound field and detaches both listeners, and it may
 * run only once.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mine.xrecyclerview.ExpandGridView;
import com.ixretro.teenagerapp.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class KeChengContentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind throw.
   */
  private KeChengContentActivity target;

  /**
   * Kept so unbind can remove the listener after target.tvFinish has been cleared.
   */
  private View tvFinishView;

  /**
   * iv_play has no field on the activity, so this is the only reference available for clearing its
   * listener.
   */
  private View ivPlayView;

  public KeChengContentActivity_ViewBinding(KeChengContentActivity target) {
    // The decor view covers the whole window, so every id in activity_kc_content can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public KeChengContentActivity_ViewBinding(final KeChengContentActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvKtname = Utils.findRequiredViewAsType(source, R.id.tv_ktname, "field 'tvKtname'", TextView.class);
    // One lookup supplies both the typed field and the click listener; castView checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // Both listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", ConstraintLayout.class);
    target.rlXt = Utils.findRequiredViewAsType(source, R.id.rl_xt, "field 'rlXt'", RelativeLayout.class);
    target.egvBook = Utils.findRequiredViewAsType(source, R.id.egv_book, "field 'egvBook'", ExpandGridView.class);
    target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", RelativeLayout.class);
    // spv must be bound before loadDatas may call startPlay, which uses it directly.
    target.spv = Utils.findRequiredViewAsType(source, R.id.super_player_view, "field 'spv'", SuperPlayerView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeChengContentActivity target = this.target;
    // Fails on a repeat call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTip = null;
    target.tvNum = null;
    target.tvKtname = null;
    target.tvFinish = null;
    target.tvTeacher = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.tvContent = null;
    target.flVideo = null;
    target.rlXt = null;
    target.egvBook = null;
    target.llBook = null;
    target.spv = null;

    // Each listener holds the activity, so both are detached along with the fields.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
