/*
 * Binds StudentInfoActivity's view fields and click handlers to the views under a given root view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each of the four click targets is kept in a field so unbind can remove its
 * listener, and all four forward to target.onViewClick.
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

public class StudentInfoActivity_ViewBinding implements Unbinder {
  private StudentInfoActivity target;

  private View rlPhoneClickView;

  private View idSelectImgClickView;

  private View rlGradeClickView;

  private View rlSexClickView;

  public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type, so
    // the layout must contain every bound view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvStudentMobile = Utils.findRequiredViewAsType(source, R.id.tv_student_mobile, "field 'tvStudentMobile'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivArrowMobile = Utils.findRequiredViewAsType(source, R.id.iv_arrow_mobile, "field 'ivArrowMobile'", ImageView.class);
    // rl_phone is both a bound field and a click target, so its view is looked up once, cast for
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so fast
    // double taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // id_select_img is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.id_select_img, "method 'onViewClick'");
    idSelectImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onViewClick'");
    rlGradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClick'");
    rlSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the check above and throws instead of
    // clearing twice.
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

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    rlPhoneClickView.setOnClickListener(null);
    rlPhoneClickView = null;
    idSelectImgClickView.setOnClickListener(null);
    idSelectImgClickView = null;
    rlGradeClickView.setOnClickListener(null);
    rlGradeClickView = null;
    rlSexClickView.setOnClickListener(null);
    rlSexClickView = null;
  }
}
