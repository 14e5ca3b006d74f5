/*
 * Connects RegisterStudentInfoActivity to its layout. The constructor finds each view by id under
 * a root view, stores it in the matching activity field, and attaches click forwarding to
 * onViewClicked for seven ids. The clickable views are kept in their own fields so that unbind can
 * later detach their listeners. unbind clears every activity field and listener, and it may run
 * only once per instance.
 */
package com.ixretro.teenagerapp.activity.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class RegisterStudentInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that as a once-only guard.
   */
  private RegisterStudentInfoActivity target;

  /**
   * Kept only so unbind can remove their listeners; the back, sex and grade-button views have no
   * field in the activity and exist only here.
   */
  private View ivHeaderView;
  private View tvCodeView;
  private View llNextView;
  private View flBackView;
  private View flManView;
  private View flWumanView;
  private View btnGradeView;

  /**
   * Uses the window's decor view as the root, so every id must be reachable from the activity's
   * content.
   */
  public RegisterStudentInfoActivity_ViewBinding(RegisterStudentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStudentInfoActivity_ViewBinding(final RegisterStudentInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent, so a
    // layout missing any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before the field is assigned.
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    // The debouncing listener suppresses rapid repeated clicks, then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.tipRealname = Utils.findRequiredView(source, R.id.tip_realname, "field 'tipRealname'");
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tipIdcard = Utils.findRequiredView(source, R.id.tip_idcard, "field 'tipIdcard'");
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    target.tipGrade = Utils.findRequiredView(source, R.id.tip_grade, "field 'tipGrade'");
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ibMan = Utils.findRequiredViewAsType(source, R.id.ib_man, "field 'ibMan'", ImageButton.class);
    target.ibWuman = Utils.findRequiredViewAsType(source, R.id.ib_wuman, "field 'ibWuman'", ImageButton.class);
    target.tipSex = Utils.findRequiredView(source, R.id.tip_sex, "field 'tipSex'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tipPhone = Utils.findRequiredView(source, R.id.tip_phone, "field 'tipPhone'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tvCode both fills a field and forwards clicks, so the same view is used for the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipCode = Utils.findRequiredView(source, R.id.tip_code, "field 'tipCode'");
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tipPwd = Utils.findRequiredView(source, R.id.tip_pwd, "field 'tipPwd'");
    target.cbNext = Utils.findRequiredViewAsType(source, R.id.cb_next, "field 'cbNext'", CheckBox.class);
    // llNext also gets a listener here; the activity toggles its clickability to gate these
    // clicks.
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    // From here on the views are bound for clicks only, with nothing assigned on the activity.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_man, "method 'onViewClicked'");
    flManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wuman, "method 'onViewClicked'");
    flWumanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grade, "method 'onViewClicked'");
    btnGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStudentInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds views after unbinding.
    target.ivHeader = null;
    target.etRealname = null;
    target.tipRealname = null;
    target.etIdcard = null;
    target.tipIdcard = null;
    target.etGrade = null;
    target.tipGrade = null;
    target.rlGrade = null;
    target.tvSex = null;
    target.ibMan = null;
    target.ibWuman = null;
    target.tipSex = null;
    target.etPhone = null;
    target.tipPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tipCode = null;
    target.tvPwd = null;
    target.etPwd = null;
    target.tipPwd = null;
    target.cbNext = null;
    target.llNext = null;
    target.ivGrade = null;

    // Listeners are removed before the saved views are dropped, so a later click on a surviving
    // view cannot call back into the activity.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    flManView.setOnClickListener(null);
    flManView = null;
    flWumanView.setOnClickListener(null);
    flWumanView = null;
    btnGradeView.setOnClickListener(null);
    btnGradeView = null;
  }
}
