/*
 * Wires FeedbackActivity's annotated fields to views in its layout and sends clicks on the submit
 * button and the image view to onViewClicked. The one-argument constructor searches the window's
 * decor view, so the content view must already be set when binding runs. Each lookup uses the
 * ButterKnife Utils required-view helpers, which throw if an id is absent or its view has the
 * wrong type. unbind reverses the work once: it nulls the fields, detaches both listeners and
 * refuses a second call.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.ixretro.teenagerapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private FeedbackActivity target;

  /**
   * The two clickable views are kept separately from the target's fields so that unbind can remove
   * their listeners after those fields have been nulled.
   */
  private View btnSubmitView;
  private View ivImgView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", BLEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, so a double tap on
    // submit does not normally start two feedback requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same onViewClicked receives both views, and it tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etFeedback = null;
    target.etMobile = null;
    target.btnSubmit = null;
    target.ivImg = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
  }
}
