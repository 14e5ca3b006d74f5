/*
 * Binds GongActivity's view fields to views found by id under a source view, and sends clicks on
 * the back frame, back icon and share icon to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view, so it only works once the activity's content view
 * has been set. Each lookup throws if the id is missing or the view has the wrong type. unbind
 * undoes this by nulling the target's fields and detaching the three listeners, and it works only
 * once.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.widge.NestedScrollView;

public class GongActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs, then set to null, which is how a second unbind is detected.
   */
  private GongActivity target;

  /**
   * Kept apart from target.flBack so unbind can still remove the click listener after that field
   * is cleared.
   */
  private View flBackView;

  /**
   * The back icon has no field on the activity, so this is the only reference kept, and unbind
   * uses it to clear the listener.
   */
  private View ivBackView;

  private View ivShareView;

  public GongActivity_ViewBinding(GongActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public GongActivity_ViewBinding(final GongActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.targetNav = Utils.findRequiredViewAsType(source, R.id.target_nav, "field 'targetNav'", LinearLayout.class);
    target.horizontalContent = Utils.findRequiredViewAsType(source, R.id.horizontal_content, "field 'horizontalContent'", LinearLayout.class);
    target.wvDes = Utils.findRequiredViewAsType(source, R.id.wv_des, "field 'wvDes'", WebView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Looked up once as a plain View so the same reference serves both the typed field and the
    // listener; castView then checks that it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    // All three clickable views call the same onViewClicked, which has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    // Bound as a plain View, so no type check is made.
    target.topTitle = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GongActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvPhone = null;
    target.targetNav = null;
    target.horizontalContent = null;
    target.wvDes = null;
    target.scrollview = null;
    target.tvTopTitle = null;
    target.flBack = null;
    target.rlRight = null;
    target.ivOther = null;
    target.rlOther = null;
    target.topTitle = null;

    // Each anonymous listener holds the activity, so the listeners are detached as well as the
    // fields being nulled.
    flBackView.setOnClickListener(null);
    flBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
