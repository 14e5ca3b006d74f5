/*
 * Binds the reset-password screen's views and clicks to a ResetPwdActivity. The constructor looks
 * up each required view under a root view, writes it into the activity's fields and attaches click
 * listeners. The code-send label, the next row and the back button each forward their clicks to
 * one shared onViewClicked. unbind reverses all of this exactly once.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  private ResetPwdActivity target;

  /**
   * The three click-target views are kept here rather than read back from the activity, so unbind
   * can still detach their listeners after it has nulled the activity's fields.
   */
  private View tvCodeView;

  private View llNextView;

  private View flBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The tip views are bound as plain View, so no cast is made and any view type fits.
    target.tipPhone = Utils.findRequiredView(source, R.id.tip_phone, "field 'tipPhone'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // All three listeners call the same onViewClicked, so that method must tell the clicks apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipCode = Utils.findRequiredView(source, R.id.tip_code, "field 'tipCode'");
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tipPwd = Utils.findRequiredView(source, R.id.tip_pwd, "field 'tipPwd'");
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.etAgain = Utils.findRequiredViewAsType(source, R.id.et_again, "field 'etAgain'", EditText.class);
    target.tipAgain = Utils.findRequiredView(source, R.id.tip_again, "field 'tipAgain'");
    target.cbNext = Utils.findRequiredViewAsType(source, R.id.cb_next, "field 'cbNext'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_back gets no activity field; it is looked up only to receive a click listener.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etPhone = null;
    target.tipPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tipCode = null;
    target.llCode = null;
    target.tvPwd = null;
    target.etPwd = null;
    target.tipPwd = null;
    target.tvAgain = null;
    target.etAgain = null;
    target.tipAgain = null;
    target.cbNext = null;
    target.llNext = null;

    // Removing the listeners drops the references their inner classes hold to the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
