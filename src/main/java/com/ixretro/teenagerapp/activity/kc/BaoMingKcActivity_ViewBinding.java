/*
 * Connects BaoMingKcActivity to its layout. The constructor finds each required view under source,
 * casts it, stores it in the activity's field and hooks six clickable views to onViewClicked. A
 * required lookup fails at bind time if its id is missing or has the wrong type, and the message
 * names the field or method concerned. The six view fields keep those clickable views so unbind
 * can detach their listeners. unbind clears every field it set and may run only once.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mine.xrecyclerview.ExpandListView;
import com.ixretro.teenagerapp.R;

public class BaoMingKcActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind detects this and throws.
     */
    private BaoMingKcActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners, in binding order: rb_ipay,
     * rb_wx_pay, tv_pay, btn_add, ll_ipay, ll_wxpay.
     */
    private View view2131296888;
    private View view2131296898;
    private View view2131297272;
    private View view2131296387;
    private View view2131296721;
    private View view2131296773;

    /**
     * Binds against the window's decor view, so the activity's content layout must already be set
     * when this runs.
     */
    public BaoMingKcActivity_ViewBinding(BaoMingKcActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so each anonymous click listener below can call its onViewClicked.
     */
    public BaoMingKcActivity_ViewBinding(final BaoMingKcActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMothed = Utils.findRequiredViewAsType(source, R.id.tv_mothed, "field 'tvMothed'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
        target.elvChild = Utils.findRequiredViewAsType(source, R.id.elv_child, "field 'elvChild'", ExpandListView.class);
        // One lookup both fills the field and receives the click listener, so its error text names
        // both the field and the method.
        view = Utils.findRequiredView(source, R.id.rb_ipay, "field 'rbIpay' and method 'onViewClicked'");
        target.rbIpay = Utils.castView(view, R.id.rb_ipay, "field 'rbIpay'", RadioButton.class);
        view2131296888 = view;
        // DebouncingOnClickListener filters clicks that arrive in quick succession before
        // forwarding the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wx_pay, "field 'rbWxPay' and method 'onViewClicked'");
        target.rbWxPay = Utils.castView(view, R.id.rb_wx_pay, "field 'rbWxPay'", RadioButton.class);
        view2131296898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131297272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
        target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get a field and no listener.
        target.tvStud = Utils.findRequiredViewAsType(source, R.id.tv_stu, "field 'tvStud'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The two row layouts get no field; they are bound only for clicks and share onViewClicked
        // with the radio buttons.
        view = Utils.findRequiredView(source, R.id.ll_ipay, "method 'onViewClicked'");
        view2131296721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wxpay, "method 'onViewClicked'");
        view2131296773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws IllegalStateException on a second call, since the first call set target to null.
        BaoMingKcActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields leaves the activity with null views, so any view access after unbind
        // fails.
        target.toolBar = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvMothed = null;
        target.tvTime = null;
        target.tvSection = null;
        target.elvChild = null;
        target.rbIpay = null;
        target.rbWxPay = null;
        target.tvPay = null;
        target.btn_add = null;
        target.tvStud = null;
        target.tvLocation = null;

        // Each listener is detached because the anonymous handlers hold the activity, and the
        // views would otherwise keep it reachable.
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131296898.setOnClickListener(null);
        view2131296898 = null;
        view2131297272.setOnClickListener(null);
        view2131297272 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131296721.setOnClickListener(null);
        view2131296721 = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;
    }
}
