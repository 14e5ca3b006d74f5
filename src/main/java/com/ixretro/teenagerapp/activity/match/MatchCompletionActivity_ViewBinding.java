/*
 * Connects the completion screen's fields to views found by id under a root view, and routes taps
 * on the back and share icons to target.onViewClicked. Constructing it performs every lookup at
 * once, and each one fails if its view is missing or of the wrong type. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package com.ixretro.teenagerapp.activity.match;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.utils.UserListImgLayout;

public class MatchCompletionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MatchCompletionActivity target;

  /**
   * Kept so unbind can remove the click listener from the exact view it was set on.
   */
  private View ivBackClickView;

  private View ivShareClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public MatchCompletionActivity_ViewBinding(MatchCompletionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchCompletionActivity_ViewBinding(final MatchCompletionActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the view is missing
    // or is not of the expected type.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.ivUserImgs = Utils.findRequiredViewAsType(source, R.id.iv_user_imgs, "field 'ivUserImgs'", UserListImgLayout.class);
    target.tvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'tvJoinCount'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge_, "field 'tvCharge'", TextView.class);
    target.tvChargeMan = Utils.findRequiredViewAsType(source, R.id.tv_charge_man, "field 'tvChargeMan'", TextView.class);
    target.tvChargeManTel = Utils.findRequiredViewAsType(source, R.id.tv_charge_man_tel, "field 'tvChargeManTel'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvActivityAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_title, "field 'tvActivityAddressTitle'", TextView.class);
    target.tvActivityAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_detail, "field 'tvActivityAddressDetail'", TextView.class);
    View view;
    // The description names both the field and the click method, so a failure message shows every
    // binding that needed this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops taps arriving in quick succession, and doClick forwards to
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wvIntro = Utils.findRequiredViewAsType(source, R.id.wv_intro, "field 'wvIntro'", WebView.class);
  }

  @Override
  public void unbind() {
    MatchCompletionActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvRead = null;
    target.ivUserImgs = null;
    target.tvJoinCount = null;
    target.tvCharge = null;
    target.tvChargeMan = null;
    target.tvChargeManTel = null;
    target.tvActivityTime = null;
    target.tvActivityAddress = null;
    target.ivAddress = null;
    target.tvActivityAddressTitle = null;
    target.tvActivityAddressDetail = null;
    target.ivBack = null;
    target.ivShare = null;
    target.wvIntro = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
  }
}
