/*
 * Connects SomeOneStudentActivity to its layout for ButterKnife. The constructor finds each
 * annotated view by id, assigns it to the activity's fields, and attaches click listeners that
 * forward to onViewClick. It keeps the four clickable views so that unbind can remove their
 * listeners and clear the activity's references.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SomeOneStudentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null value is how a second unbind is
   * detected.
   */
  private SomeOneStudentActivity target;

  /**
   * Kept only so unbind can detach its listener; the other three view fields work the same way.
   */
  private View rlPhoneView;

  private View idSelectImgView;

  private View rlGradeView;

  private View rlSexView;

  /**
   * Binds against the window's decor view, so each id is looked up across the whole window.
   */
  public SomeOneStudentActivity_ViewBinding(SomeOneStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SomeOneStudentActivity_ViewBinding(final SomeOneStudentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvStudentMobile = Utils.findRequiredViewAsType(source, R.id.tv_student_mobile, "field 'tvStudentMobile'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivArrowMobile = Utils.findRequiredViewAsType(source, R.id.iv_arrow_mobile, "field 'ivArrowMobile'", ImageView.class);
    // rl_phone is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // id_select_img has no field on the activity; its view is kept only for the listener.
    view = Utils.findRequiredView(source, R.id.id_select_img, "method 'onViewClick'");
    idSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onViewClick'");
    rlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClick'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Throws if called a second time. Otherwise it clears the target, nulls every bound field on the
   * activity, and removes each click listener.
   */
  @Override
  public void unbind() {
    SomeOneStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAvatar = null;
    target.tvStudentName = null;
    target.tvIdNo = null;
    target.tvStudentMobile = null;
    target.tvGrade = null;
    target.tvSex = null;
    target.ivArrowMobile = null;
    target.rlPhone = null;

    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    idSelectImgView.setOnClickListener(null);
    idSelectImgView = null;
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
  }
}
