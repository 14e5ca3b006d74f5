/*
 * Butter Knife binding for the sign-up screen. The constructor looks up each annotated view by id,
 * casts it to the field's type and stores it on the activity. It also wires the add-student view
 * and the pay button to onViewClick. unbind reverses all of this: it nulls every field and
 * detaches both click listeners, and it may run only once.
 */
package com.ixretro.teenagerapp.activity.match;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mine.xrecyclerview.ExpandListView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.ixretro.teenagerapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySignUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as released.
   */
  private ActivitySignUpActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewAddStudent;

  /**
   * Kept for the same reason as viewAddStudent, for the pay button.
   */
  private View viewBtnToPay;

  public ActivitySignUpActivity_ViewBinding(ActivitySignUpActivity target) {
    // Binds against the whole window through its decor view, so every id has to be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can call back into it.
   */
  public ActivitySignUpActivity_ViewBinding(final ActivitySignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type. A layout that drops one of these ids therefore fails here, when the
    // binding is created.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sign_up, "field 'recyclerView'", ExpandListView.class);
    target.tvStudentMsg = Utils.findRequiredViewAsType(source, R.id.tv_student_msg, "field 'tvStudentMsg'", TextView.class);
    // Looked up once as a plain View so the same object can be cast into the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_student, "field 'tvAddStudent' and method 'onViewClick'");
    target.tvAddStudent = Utils.castView(view, R.id.tv_add_student, "field 'tvAddStudent'", BLTextView.class);
    viewAddStudent = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // cleared, which limits repeated calls into onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'etTeamName'", BLEditText.class);
    target.etTeamInstruction = Utils.findRequiredViewAsType(source, R.id.et_team_instruction, "field 'etTeamInstruction'", BLEditText.class);
    target.llTeamMsg = Utils.findRequiredViewAsType(source, R.id.ll_team_msg, "field 'llTeamMsg'", LinearLayout.class);
    target.ivActivityImg = Utils.findRequiredViewAsType(source, R.id.iv_activity_img, "field 'ivActivityImg'", ImageView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    target.civPlace = Utils.findRequiredViewAsType(source, R.id.civ_place, "field 'civPlace'", CircleImageView.class);
    target.tvActivityPlace = Utils.findRequiredViewAsType(source, R.id.tv_activity_place, "field 'tvActivityPlace'", TextView.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.tvMatchType = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tvMatchType'", TextView.class);
    target.tvTeamNameDetail = Utils.findRequiredViewAsType(source, R.id.tv_team_name_detail, "field 'tvTeamNameDetail'", TextView.class);
    target.clMatchMsg = Utils.findRequiredViewAsType(source, R.id.cl_match_msg, "field 'clMatchMsg'", ConstraintLayout.class);
    target.tvActivityChargeMan = Utils.findRequiredViewAsType(source, R.id.tv_activity_charge_man, "field 'tvActivityChargeMan'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'viewLine5'");
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    target.tvPayByAlipay = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_alipay, "field 'tvPayByAlipay'", TextView.class);
    target.tvPayByWechat = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_wechat, "field 'tvPayByWechat'", TextView.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    // The pay button follows the same pattern as the add-student view: one lookup, a cast, the
    // saved view and a debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClick'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    viewBtnToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySignUpActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once it is unbound.
    target.toolbar = null;
    target.recyclerView = null;
    target.tvStudentMsg = null;
    target.tvAddStudent = null;
    target.etTeamName = null;
    target.etTeamInstruction = null;
    target.llTeamMsg = null;
    target.ivActivityImg = null;
    target.tvActivityTitle = null;
    target.tvActivityType = null;
    target.civPlace = null;
    target.tvActivityPlace = null;
    target.viewLine2 = null;
    target.tvMatchType = null;
    target.tvTeamNameDetail = null;
    target.clMatchMsg = null;
    target.tvActivityChargeMan = null;
    target.tvMobile = null;
    target.tvActivityTime = null;
    target.viewLine5 = null;
    target.tvActivityAddress = null;
    target.tvPayByAlipay = null;
    target.tvPayByWechat = null;
    target.rbAlipay = null;
    target.rbWechat = null;
    target.rgPay = null;
    target.btnToPay = null;

    // The listeners are removed through the saved views, so those views no longer call into the
    // released activity.
    viewAddStudent.setOnClickListener(null);
    viewAddStudent = null;
    viewBtnToPay.setOnClickListener(null);
    viewBtnToPay = null;
  }
}
