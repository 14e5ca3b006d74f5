/*
 * Connects `SettingStuPhoneActivity` to its layout. The constructor finds each needed view under
 * `source`, casts it to the field's type and stores it in the activity. It also attaches click
 * listeners to the code button, the next row and the back area, all calling `onViewClicked`.
 * `unbind` reverses this: it nulls the activity's fields, removes the three listeners, and can run
 * only once.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class SettingStuPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. `unbind` sets it to null, and that null is how a second `unbind` is
   * detected.
   */
  private SettingStuPhoneActivity target;

  /**
   * Kept so `unbind` can detach their listeners. The back area has no field in the activity, so it
   * is held only here.
   */
  private View viewTvCode;
  private View viewLlNext;
  private View viewFlBack;

  @UiThread
  public SettingStuPhoneActivity_ViewBinding(SettingStuPhoneActivity target) {
    // Uses the window's decor view as the search root. The activity's content must already be set,
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingStuPhoneActivity_ViewBinding(final SettingStuPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tipPhone = Utils.findRequiredView(source, R.id.tip_phone, "field 'tipPhone'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found once as a plain view so the same instance is both stored in the field and given the
    // listener. The description string names the field and the method for the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // `DebouncingOnClickListener` suppresses rapid repeat taps, so one quick double tap sends one
    // code request.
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
    viewLlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, because the activity keeps no field for the back area.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingStuPhoneActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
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

    // Removing the listeners drops their references to the activity along with the view
    // references.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
  }
}
