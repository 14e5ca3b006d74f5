/*
 * Binds RegisterStudentInfo2Acitivity's @BindView fields to views in its layout and sends clicks
 * on six views to its onViewClicked, matching the ids in its @OnClick list. The constructor
 * resolves each id under the given root and throws at once if a view is missing or has the wrong
 * type. It keeps every clickable view in its own field. unbind may be called once; it nulls the
 * activity's view fields and then removes each stored listener.
 */
package com.ixretro.teenagerapp.activity.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class RegisterStudentInfo2Acitivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second call finds it null and throws.
   */
  private RegisterStudentInfo2Acitivity target;

  /**
   * The six ...ClickView fields exist only so that unbind can detach the listeners set in the
   * constructor.
   */
  private View ivHeaderClickView;

  private View ibManClickView;

  private View ibWumanClickView;

  private View llNextClickView;

  private View flBackClickView;

  private View btnGradeClickView;

  /**
   * Looks views up from the window's decor view, so the activity's content layout must already be
   * set, or the required lookups throw.
   */
  public RegisterStudentInfo2Acitivity_ViewBinding(RegisterStudentInfo2Acitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStudentInfo2Acitivity_ViewBinding(final RegisterStudentInfo2Acitivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast. The description
    // names both, so a missing id or wrong type is reported against the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderClickView = view;
    // Every listener calls the same onViewClicked, which switches on the view id. The debouncing
    // base drops a tap that arrives before an earlier click has been handled, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.tipRealname = Utils.findRequiredView(source, R.id.tip_realname, "field 'tipRealname'");
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tipIdcard = Utils.findRequiredView(source, R.id.tip_idcard, "field 'tipIdcard'");
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    target.tipGrade = Utils.findRequiredView(source, R.id.tip_grade, "field 'tipGrade'");
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_man, "field 'ibMan' and method 'onViewClicked'");
    target.ibMan = Utils.castView(view, R.id.ib_man, "field 'ibMan'", ImageButton.class);
    ibManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_wuman, "field 'ibWuman' and method 'onViewClicked'");
    target.ibWuman = Utils.castView(view, R.id.ib_wuman, "field 'ibWuman'", ImageButton.class);
    ibWumanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no @OnClick entry are looked up and typed in one call and get no listener.
    target.tipSex = Utils.findRequiredView(source, R.id.tip_sex, "field 'tipSex'");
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
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    // fl_back and btn_grade have no field in the activity, so they are bound only for their
    // clicks.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    flBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grade, "method 'onViewClicked'");
    btnGradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStudentInfo2Acitivity target = this.target;
    // Guard against double unbinding; the message states the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the activity from holding the view hierarchy after unbind.
    target.ivHeader = null;
    target.tvRealname = null;
    target.etRealname = null;
    target.tipRealname = null;
    target.tvIdcard = null;
    target.etIdcard = null;
    target.tipIdcard = null;
    target.tvGrade = null;
    target.etGrade = null;
    target.tipGrade = null;
    target.tvSex = null;
    target.ibMan = null;
    target.ibWuman = null;
    target.tipSex = null;
    target.cbNext = null;
    target.llNext = null;
    target.ivGrade = null;

    // Detaching the listeners drops the references from these views back to the activity through
    // the anonymous listener classes.
    ivHeaderClickView.setOnClickListener(null);
    ivHeaderClickView = null;
    ibManClickView.setOnClickListener(null);
    ibManClickView = null;
    ibWumanClickView.setOnClickListener(null);
    ibWumanClickView = null;
    llNextClickView.setOnClickListener(null);
    llNextClickView = null;
    flBackClickView.setOnClickListener(null);
    flBackClickView = null;
    btnGradeClickView.setOnClickListener(null);
    btnGradeClickView = null;
  }
}
