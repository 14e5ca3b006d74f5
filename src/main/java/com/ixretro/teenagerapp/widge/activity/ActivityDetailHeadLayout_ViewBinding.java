/*
 * Copies views from an inflated layout into the fields of ActivityDetailHeadLayout and wires one
 * click handler. The constructor resolves every field by resource id inside the source view;
 * ButterKnife's required lookups fail at construction if a view is missing or has the wrong type.
 * unbind() reverses this by nulling each field and detaching the listener. It may run only once
 * per binding, and afterwards the target holds no references to the layout's views.
 */
package com.ixretro.teenagerapp.widge.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.utils.UserListImgLayout;

/**
 * One instance serves exactly one target. The target is kept only until unbind() so that method
 * can clear it.
 */
public class ActivityDetailHeadLayout_ViewBinding implements Unbinder {
  private ActivityDetailHeadLayout target;

  /**
   * Holds the raw clickable view apart from the target's field, so unbind() can still remove its
   * listener after the target's fields are nulled.
   */
  private View llActivityExpandView;

  public ActivityDetailHeadLayout_ViewBinding(ActivityDetailHeadLayout target) {
    // Uses the target itself as the root to search, for the case where the bound views are its own
    // descendants.
    this(target, target);
  }

  /**
   * source is the root searched for every id below. target is final so the anonymous click
   * listener can call back into it.
   */
  public ActivityDetailHeadLayout_ViewBinding(final ActivityDetailHeadLayout target, View source) {
    this.target = target;

    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'tvJoinCount'", TextView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tvCountDownTime'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceFinish = Utils.findRequiredViewAsType(source, R.id.tv_price_finish, "field 'tvPriceFinish'", TextView.class);
    target.tvMatchType = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tvMatchType'", TextView.class);
    target.rlCountDown = Utils.findRequiredViewAsType(source, R.id.rl_count_down, "field 'rlCountDown'", ConstraintLayout.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", ConstraintLayout.class);
    target.tvChargeMan = Utils.findRequiredViewAsType(source, R.id.tv_charge_man, "field 'tvChargeMan'", TextView.class);
    target.tvChargeManTel = Utils.findRequiredViewAsType(source, R.id.tv_charge_man_tel, "field 'tvChargeManTel'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvActivityAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_title, "field 'tvActivityAddressTitle'", TextView.class);
    target.tvActivityAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_detail, "field 'tvActivityAddressDetail'", TextView.class);
    target.tvActivityRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_record_count, "field 'tvActivityRecordCount'", TextView.class);
    // Looked up untyped first because the same view is needed three ways: cast into the field,
    // kept for unbind(), and given the listener. The description names both the field and the
    // handler, so a failed lookup reports both.
    View view = Utils.findRequiredView(source, R.id.ll_activity_expand, "field 'llActivityExpand' and method 'onViewClick'");
    target.llActivityExpand = Utils.castView(view, R.id.ll_activity_expand, "field 'llActivityExpand'", LinearLayout.class);
    llActivityExpandView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    // Bound from id cbrb_kc even though the field is named cbrbActivity; renaming either one alone
    // breaks the lookup.
    target.cbrbActivity = Utils.findRequiredViewAsType(source, R.id.cbrb_kc, "field 'cbrbActivity'", CBRatingBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMF = Utils.findRequiredViewAsType(source, R.id.tv_mf, "field 'tvMF'", TextView.class);
    target.ivUserImgs = Utils.findRequiredViewAsType(source, R.id.iv_user_imgs, "field 'ivUserImgs'", UserListImgLayout.class);
    target.wvIntro = Utils.findRequiredViewAsType(source, R.id.wv_intro, "field 'wvIntro'", WebView.class);
    target.tvLs = Utils.findRequiredViewAsType(source, R.id.tv_ls, "field 'tvLs'", TextView.class);
    // These underscore-suffixed fields are separate from tvActivityTime and tvActivityAddress and
    // come from their own ids ending in an underscore.
    target.tvActivityTime__ = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_, "field 'tvActivityTime__'", TextView.class);
    target.tvActivityAddress__ = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_, "field 'tvActivityAddress__'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityDetailHeadLayout target = this.target;
    // A second unbind() fails here because the first one cleared this.target. A caller must
    // therefore unbind once at most.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partial failure below leaves the binding marked as
    // used.
    this.target = null;

    target.ivTopBg = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvJoinCount = null;
    target.tvCountDownTime = null;
    target.tvTip = null;
    target.tvPrice = null;
    target.tvPriceFinish = null;
    target.tvMatchType = null;
    target.rlCountDown = null;
    target.rlFinish = null;
    target.tvChargeMan = null;
    target.tvChargeManTel = null;
    target.tvActivityTime = null;
    target.tvActivityAddress = null;
    target.ivAddress = null;
    target.tvActivityAddressTitle = null;
    target.tvActivityAddressDetail = null;
    target.tvActivityRecordCount = null;
    target.llActivityExpand = null;
    target.tvMark = null;
    target.cbrbActivity = null;
    target.tvNum = null;
    target.tvMF = null;
    target.ivUserImgs = null;
    target.wvIntro = null;
    target.tvLs = null;
    target.tvActivityTime__ = null;
    target.tvActivityAddress__ = null;

    // Removing the listener lets the view stop referencing the anonymous class, and through it the
    // target.
    llActivityExpandView.setOnClickListener(null);
    llActivityExpandView = null;
  }
}
