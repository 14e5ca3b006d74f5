/*
 * Binds the eight fields of the password form by id. It also installs debounced click listeners on
 * the next row and the back button, and both listeners forward to onViewClicked, which switches on
 * the view id. The two clickable views are kept in fields so unbind can detach their listeners.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;

    /**
     * These hold the clickable views so that unbind can remove their listeners.
     */
    private View view2131296736;
    private View view2131296539;

    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tipPhone = Utils.findRequiredView(source, R.id.tip_phone, "field 'tipPhone'");
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.tipPwd = Utils.findRequiredView(source, R.id.tip_pwd, "field 'tipPwd'");
        target.etAgain = Utils.findRequiredViewAsType(source, R.id.et_again, "field 'etAgain'", EditText.class);
        target.tipAgain = Utils.findRequiredView(source, R.id.tip_again, "field 'tipAgain'");
        target.cbNext = Utils.findRequiredViewAsType(source, R.id.cb_next, "field 'cbNext'", CheckBox.class);
        // The next row is looked up once, then used both as the llNext field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
        target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        view2131296736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
        view2131296539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwdActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.tipPhone = null;
        target.etPwd = null;
        target.tipPwd = null;
        target.etAgain = null;
        target.tipAgain = null;
        target.cbNext = null;
        target.llNext = null;

        // Removing the listeners drops the closures that reference the activity.
        view2131296736.setOnClickListener(null);
        view2131296736 = null;
        view2131296539.setOnClickListener(null);
        view2131296539 = null;
    }
}
