/*
 * Binds AskForLeaveActivity's views into its fields and routes clicks on four views to the single
 * onViewClicked handler, which switches on the view id. The constructor finds each view by id
 * under the source view. It keeps each clickable view in a private field so that unbind can detach
 * its listener. The submit button gets a listener but no field. unbind nulls every bound field and
 * listener, and it throws if it is called a second time.
 */
package com.ixretro.teenagerapp.activity.mine.leave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.ixretro.teenagerapp.R;

public class AskForLeaveActivity_ViewBinding implements Unbinder {
    private AskForLeaveActivity target;
    /**
     * These hold the four views that received click listeners, for removal in unbind.
     */
    private View view7f0901d9;
    private View view7f0901c4;
    private View view7f0901fa;
    private View view7f090091;

    public AskForLeaveActivity_ViewBinding(AskForLeaveActivity target) {
        // Uses the window's decor view as the lookup root so that all of the activity's content
        // ids can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AskForLeaveActivity_ViewBinding(final AskForLeaveActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes this lookup throw, naming the field in
        // the message, instead of leaving the field null.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_man_ask_for_leave, "field 'llManAskForLeave' and method 'onViewClicked'");
        target.llManAskForLeave = Utils.castView(view, R.id.ll_man_ask_for_leave, "field 'llManAskForLeave'", LinearLayout.class);
        view7f0901d9 = view;
        // Debouncing drops rapid repeat taps, so one quick double tap opens the child dialog only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time_ask_for_leave, "field 'llTimeAskForLeave' and method 'onViewClicked'");
        target.llTimeAskForLeave = Utils.castView(view, R.id.ll_time_ask_for_leave, "field 'llTimeAskForLeave'", LinearLayout.class);
        view7f0901fa = view;
        // Opens the start-date picker through onViewClicked. The end-date picker then follows from
        // the activity's own chaining.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_class_ask_for_leave, "field 'llClassAskForLeave' and method 'onViewClicked'");
        target.llClassAskForLeave = Utils.castView(view, R.id.ll_class_ask_for_leave, "field 'llClassAskForLeave'", LinearLayout.class);
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", BLEditText.class);
        target.tvDash = Utils.findRequiredViewAsType(source, R.id.tv_dash, "field 'tvDash'", TextView.class);
        // The submit button is looked up only to attach a listener. No activity field holds it, so
        // unbind clears it only through view7f090091.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AskForLeaveActivity target = this.target;
        // Nulling target first means a repeated unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvChild = null;
        target.llManAskForLeave = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llTimeAskForLeave = null;
        target.tvClass = null;
        target.llClassAskForLeave = null;
        target.etReason = null;
        target.tvDash = null;

        // Detaching the listeners keeps the views from holding the anonymous listeners and,
        // through them, the activity.
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
    }
}
