/*
 * Binds each annotated field of CreateOrJoinTeamActivity to the view with its id, and connects the
 * add-student and pay views to onViewClick through debouncing listeners. The one-argument
 * constructor searches the activity window's decor view, while the two-argument form searches any
 * given root. A missing or wrongly typed view makes the lookup fail with a message naming the
 * field. unbind clears every field, detaches both listeners, and throws if it is called a second
 * time.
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

public class CreateOrJoinTeamActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null check there prevents a second unbind.
   */
  private CreateOrJoinTeamActivity target;

  /**
   * Keeps the add-student view so unbind can remove its listener.
   */
  private View view2131297152;

  /**
   * Keeps the pay button so unbind can remove its listener.
   */
  private View view2131296403;

  /**
   * Uses the decor view as the search root, so every id must be inside this activity's content.
   */
  public CreateOrJoinTeamActivity_ViewBinding(CreateOrJoinTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateOrJoinTeamActivity_ViewBinding(final CreateOrJoinTeamActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sign_up, "field 'recyclerView'", ExpandListView.class);
    target.tvStudentMsg = Utils.findRequiredViewAsType(source, R.id.tv_student_msg, "field 'tvStudentMsg'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_add_student, "field 'tvAddStudent' and method 'onViewClick'");
    target.tvAddStudent = Utils.castView(view, R.id.tv_add_student, "field 'tvAddStudent'", BLTextView.class);
    view2131297152 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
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
    // Both divider lines are bound as plain View without a cast, since no narrower type is
    // declared.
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
    // The pay button is bound the same way as the add-student view, sharing the same onViewClick.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClick'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrJoinTeamActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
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

    // The listeners capture target, so they are removed before the view references are dropped.
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
