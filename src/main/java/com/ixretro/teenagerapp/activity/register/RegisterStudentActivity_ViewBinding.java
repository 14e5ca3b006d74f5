/*
 * Binds RegisterStudentActivity's layout views into its fields and routes taps on three of them to
 * the activity's single onViewClicked handler. The constructor looks up each view by id under the
 * given root view. It throws at once if a required view is missing or has the wrong type. It keeps
 * the three clickable views so that unbind can later detach their listeners. unbind may run only
 * once after construction; it nulls the activity's view fields and listeners, so neither side
 * keeps holding the other.
 */
package com.ixretro.teenagerapp.activity.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class RegisterStudentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private RegisterStudentActivity target;

  /**
   * This field and the two below exist only so that unbind can remove the click listeners set in
   * the constructor.
   */
  private View tvCodeClickView;

  private View llNextClickView;

  private View flBackClickView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view, or the required lookups throw.
   */
  public RegisterStudentActivity_ViewBinding(RegisterStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStudentActivity_ViewBinding(final RegisterStudentActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tipPhone = Utils.findRequiredView(source, R.id.tip_phone, "field 'tipPhone'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The same view is stored as a field and given a listener, so the description names both; it
    // goes into the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // Each listener forwards to the same onViewClicked, which tells the views apart by id. The
    // debouncing base ignores a repeat tap that arrives before the previous click has been
    // handled.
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
    llNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_back is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    flBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStudentActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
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

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listener classes hold.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    llNextClickView.setOnClickListener(null);
    llNextClickView = null;
    flBackClickView.setOnClickListener(null);
    flBackClickView = null;
  }
}
