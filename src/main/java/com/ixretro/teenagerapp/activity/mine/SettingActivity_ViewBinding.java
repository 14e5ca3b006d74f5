/*
 * Binds the settings screen's six views into a SettingActivity and attaches click listeners to
 * seven clickable views. Every listener forwards to the activity's single onViewClicked, which
 * chooses an action by view id. unbind clears the activity's fields, detaches every listener and
 * may run only once.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that null to reject a second call.
   */
  private SettingActivity target;

  /**
   * The click-target views are stored here because most of them have no field in the activity.
   * These references are the only way unbind can reach them to remove their listeners.
   */
  private View llMobileView;

  private View llModifyPasswordView;

  private View llWechatAccountView;

  private View llQqAccountView;

  private View llClearCacheView;

  private View llCheckUpdateView;

  private View tvOutView;

  /**
   * Looks views up from the window's decor view, so the activity's layout must already be inflated
   * when this runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has a different view type; the
    // quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWechatAccount = Utils.findRequiredViewAsType(source, R.id.tv_wechat_account, "field 'tvWechatAccount'", TextView.class);
    target.tvQqAccount = Utils.findRequiredViewAsType(source, R.id.tv_qq_account, "field 'tvQqAccount'", TextView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tv_check_update, "field 'tvCheckUpdate'", TextView.class);
    View view;
    // ll_mobile is looked up only as a click target and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    llMobileView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst of
    // taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'onViewClicked'");
    llModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_account, "method 'onViewClicked'");
    llWechatAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_account, "method 'onViewClicked'");
    llQqAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onViewClicked'");
    llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_out starts the logout confirmation in the activity, so this is the only path into logout.
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled before any field is cleared, so a repeated unbind reaches this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvMobile = null;
    target.tvWechatAccount = null;
    target.tvQqAccount = null;
    target.tvClearCache = null;
    target.tvCheckUpdate = null;

    // The listeners are detached after the activity fields are nulled, using the views stored
    // here. This drops the references the anonymous listeners hold to the activity.
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llModifyPasswordView.setOnClickListener(null);
    llModifyPasswordView = null;
    llWechatAccountView.setOnClickListener(null);
    llWechatAccountView = null;
    llQqAccountView.setOnClickListener(null);
    llQqAccountView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
