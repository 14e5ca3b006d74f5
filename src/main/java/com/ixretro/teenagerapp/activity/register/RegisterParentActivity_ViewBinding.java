/*
 * Connects the views of RegisterParentActivity's layout to its fields and sends clicks on the code
 * button, the next row and the back button to onViewClicked. The constructor looks up each view in
 * the given root and casts it to the field's type. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears the activity's fields and those listeners once,
 * and a second call throws.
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

public class RegisterParentActivity_ViewBinding implements Unbinder {
  private RegisterParentActivity target;

  private View viewTvCode;
  private View viewLlNext;
  private View viewFlBack;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public RegisterParentActivity_ViewBinding(RegisterParentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterParentActivity_ViewBinding(final RegisterParentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup carries a description of its field, which the library puts in its error if the
    // id is missing or the view has the wrong type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tipPhone = Utils.findRequiredView(source, R.id.tip_phone, "field 'tipPhone'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code is both a field and a click target, so it is looked up once, then cast, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // The debouncing listener drops further clicks until the main thread has run its posted reset,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // fl_back has no field; only its view is kept so that its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterParentActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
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

    // Removing the listeners drops the activity reference that each anonymous listener holds.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
  }
}
