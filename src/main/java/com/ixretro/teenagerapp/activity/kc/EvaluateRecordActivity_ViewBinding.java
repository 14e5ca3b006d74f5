/*
 * Binds the views of EvaluateRecordActivity's layout by resource id into the activity's fields,
 * casting each one to its expected widget type. The one-argument constructor searches the
 * activity's whole window. unbind() clears every field and may run only once per binding.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class EvaluateRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as already cleared.
   */
  private EvaluateRecordActivity target;

  public EvaluateRecordActivity_ViewBinding(EvaluateRecordActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateRecordActivity_ViewBinding(EvaluateRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source tree or the view has
    // another type; the quoted text names the field in that error message.
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.cbrbKc = Utils.findRequiredViewAsType(source, R.id.cbrb_kc, "field 'cbrbKc'", CBRatingBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMf = Utils.findRequiredViewAsType(source, R.id.tv_mf, "field 'tvMf'", TextView.class);
    target.rgNav = Utils.findRequiredViewAsType(source, R.id.rg_nav, "field 'rgNav'", RadioGroup.class);
    target.rcvEvaluate = Utils.findRequiredViewAsType(source, R.id.rcv_evaluate, "field 'rcvEvaluate'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbGood = Utils.findRequiredViewAsType(source, R.id.rb_good, "field 'rbGood'", RadioButton.class);
    target.rbMid = Utils.findRequiredViewAsType(source, R.id.rb_mid, "field 'rbMid'", RadioButton.class);
    target.rbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'rbBad'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EvaluateRecordActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because the target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.srflData = null;
    target.tvMark = null;
    target.cbrbKc = null;
    target.tvNum = null;
    target.tvMf = null;
    target.rgNav = null;
    target.rcvEvaluate = null;
    target.toolBar = null;
    target.llTip = null;
    target.rbAll = null;
    target.rbGood = null;
    target.rbMid = null;
    target.rbBad = null;
  }
}
