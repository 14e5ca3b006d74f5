/*
 * Connects RegisterParentInfo2Acitivity's fields to views found under a root view, casting each to
 * its declared type, and attaches one debouncing listener per clickable id. iv_header and ll_next
 * are both fields and click targets, while fl_back is only a click target. This class therefore
 * keeps the three clickable views itself so unbind can reach them. Binding must happen after the
 * layout is in place, because every lookup is required and throws when an id is missing.
 */
package com.ixretro.teenagerapp.activity.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

/**
 * Binds RegisterParentInfo2Acitivity's views and sends clicks on fl_back, ll_next and iv_header
 * to its onViewClicked. unbind() undoes both and may run only once.
 */
public class RegisterParentInfo2Acitivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as used up.
   */
  private RegisterParentInfo2Acitivity target;

  private View flBackView;
  private View llNextView;
  private View ivHeaderView;

  /**
   * Searches from the window's decor view, so it works only once the activity's content view holds
   * these ids.
   */
  public RegisterParentInfo2Acitivity_ViewBinding(RegisterParentInfo2Acitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterParentInfo2Acitivity_ViewBinding(final RegisterParentInfo2Acitivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    // The debouncing listener ignores a repeat tap until the main thread re-enables clicks, so a
    // quick double tap opens the picker or moves to the next step only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    // The tip views are bound as plain View with no cast, so any view type may carry these ids.
    target.tipRealname = Utils.findRequiredView(source, R.id.tip_realname, "field 'tipRealname'");
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tipIdcard = Utils.findRequiredView(source, R.id.tip_idcard, "field 'tipIdcard'");
    // The mobile field and its tip are required as well, so the layout must contain et_mobile and
    // tip_mobile.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tipMobile = Utils.findRequiredView(source, R.id.tip_mobile, "field 'tipMobile'");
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
    // fl_back has no field on the activity; its View is held only here.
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
    RegisterParentInfo2Acitivity target = this.target;
    // Reading and clearing target first makes a repeat call fail with IllegalStateException before
    // any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvRealname = null;
    target.etRealname = null;
    target.tipRealname = null;
    target.tvIdcard = null;
    target.etIdcard = null;
    target.tipIdcard = null;
    target.etMobile = null;
    target.tipMobile = null;
    target.cbNext = null;
    target.llNext = null;

    // Listeners are removed through the saved views, which are still held after the activity's
    // fields were nulled above.
    flBackView.setOnClickListener(null);
    flBackView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
  }
}
