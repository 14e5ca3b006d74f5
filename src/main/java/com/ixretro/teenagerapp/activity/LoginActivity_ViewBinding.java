/*
 * Binds LoginActivity's login-screen views to its fields and routes clicks from eleven views to
 * its single onViewClicked method. Each lookup goes through butterknife's Utils, which fails with
 * the quoted field description if a required view is missing or has the wrong type. Each clickable
 * view is also kept in this binding's own fields, so unbind can clear the target's fields and
 * detach every listener set here. The constructor must run before any bound field is read, and
 * unbind may run only once.
 */
package com.ixretro.teenagerapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private LoginActivity target;

    /**
     * Each of these holds a view that was given a click listener, so unbind can remove it. The
     * fl_back and ll_register views have no matching field on the activity and are reachable only
     * here.
     */
    private View view7f0903bf;
    private View view7f090171;
    private View view7f090390;
    private View view7f09009e;
    private View view7f090204;
    private View view7f0901e9;
    private View view7f090385;
    private View view7f0901d6;
    private View view7f0903be;
    private View view7f09011b;
    private View view7f0901ec;

    /**
     * Searches the window's decor view, so the activity's layout must already be set when this
     * runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it and calls back into it.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // The same local is reused for each clickable view: it is looked up once, cast into the
        // activity field, stored for unbind, then given a listener.
        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tipPhone = Utils.findRequiredView(source, R.id.tip_phone, "field 'tipPhone'");
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The description names both the field and the method, so the error for a missing view
        // says what depends on it.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f0903bf = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled. onViewClicked receives the clicked view and must tell the sources apart by its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tipCode = Utils.findRequiredView(source, R.id.tip_code, "field 'tipCode'");
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f090171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tipPwd = Utils.findRequiredView(source, R.id.tip_pwd, "field 'tipPwd'");
        target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
        target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        view7f090390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // cb_show is a CheckBox, but it is handled as a plain click here, like the text and layout
        // views.
        view = Utils.findRequiredView(source, R.id.cb_show, "field 'cbShow' and method 'onViewClicked'");
        target.cbShow = Utils.castView(view, R.id.cb_show, "field 'cbShow'", CheckBox.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        view7f090204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        view7f0901e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view7f090385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
        target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        view7f0901d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        view7f0903be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only a listener is bound here; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
        view7f09011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_register, "method 'onViewClicked'");
        view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local first, so the binding can be marked cleared before the fields
        // are nulled.
        LoginActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of dereferencing the listener views that were
            // already nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields drops the activity's references to its views; the order of the
        // assignments does not matter.
        target.tvPhone = null;
        target.etPhone = null;
        target.tipPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tipCode = null;
        target.rlCode = null;
        target.tvPwd = null;
        target.etPwd = null;
        target.ivClose = null;
        target.tipPwd = null;
        target.rlPwd = null;
        target.cbLogin = null;
        target.tvChange = null;
        target.cbShow = null;
        target.llWx = null;
        target.llQq = null;
        target.tvAgreement = null;
        target.llLogin = null;
        target.tvForget = null;

        // Removing each listener breaks the link from the view to the anonymous listener that
        // holds the activity.
        view7f0903bf.setOnClickListener(null);
        view7f0903bf = null;
        view7f090171.setOnClickListener(null);
        view7f090171 = null;
        view7f090390.setOnClickListener(null);
        view7f090390 = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
        view7f090204.setOnClickListener(null);
        view7f090204 = null;
        view7f0901e9.setOnClickListener(null);
        view7f0901e9 = null;
        view7f090385.setOnClickListener(null);
        view7f090385 = null;
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
    }
}
