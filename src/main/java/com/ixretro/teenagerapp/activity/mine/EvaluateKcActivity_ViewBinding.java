/*
 * Wires EvaluateKcActivity's annotated fields to views in its layout and routes taps on the commit
 * button to onViewClicked; unbind reverses both steps.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.ixretro.teenagerapp.R;

public class EvaluateKcActivity_ViewBinding implements Unbinder {
    private EvaluateKcActivity target;

    /**
     * Holds the commit button so that unbind can detach its click listener.
     */
    private View view7f090086;

    public EvaluateKcActivity_ViewBinding(EvaluateKcActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateKcActivity_ViewBinding(final EvaluateKcActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.cbrbKc = Utils.findRequiredViewAsType(source, R.id.cbrb_kc, "field 'cbrbKc'", CBRatingBar.class);
        target.rcvLabel = Utils.findRequiredViewAsType(source, R.id.rcv_label, "field 'rcvLabel'", RecyclerView.class);
        target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view7f090086 = view;
        // The debouncing listener drops a click that comes right after one it has just handled,
        // which limits double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluateKcActivity target = this.target;
        // Calling unbind a second time fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.cbrbKc = null;
        target.rcvLabel = null;
        target.etEvaluate = null;

        view7f090086.setOnClickListener(null);
        view7f090086 = null;
    }
}
