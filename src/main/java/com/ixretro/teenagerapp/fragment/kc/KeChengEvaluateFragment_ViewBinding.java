/*
 * Connects the evaluate fragment's bound fields to views in the inflated layout and clears them
 * again. The constructor looks up each required id and assigns the view to the matching field;
 * there are no click handlers, so unbind only nulls the fields and may run once per binding.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.ixretro.teenagerapp.R;

public class KeChengEvaluateFragment_ViewBinding implements Unbinder {
    private KeChengEvaluateFragment target;

    public KeChengEvaluateFragment_ViewBinding(KeChengEvaluateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
        // type.
        target.rcvEvaluate = Utils.findRequiredViewAsType(source, R.id.rcv_evaluate, "field 'rcvEvaluate'", RecyclerView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.tvMf = Utils.findRequiredViewAsType(source, R.id.tv_mf, "field 'tvMf'", TextView.class);
        target.cbrbKc = Utils.findRequiredViewAsType(source, R.id.cbrb_kc, "field 'cbrbKc'", CBRatingBar.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rgNav = Utils.findRequiredViewAsType(source, R.id.rg_nav, "field 'rgNav'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        KeChengEvaluateFragment target = this.target;
        // A second call finds target already null and throws, so every binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvEvaluate = null;
        target.tvMark = null;
        target.tvMf = null;
        target.cbrbKc = null;
        target.tvNum = null;
        target.llTip = null;
        target.rbAll = null;
        target.rgNav = null;
    }
}
