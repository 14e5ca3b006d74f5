/*
 * Assigns BaoMingWebActivity's annotated view fields from a root view and sends clicks from six
 * views to its onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. Required lookups throw when a view id is missing or has the wrong type, so a layout change
 * surfaces when binding runs rather than later as a null field. unbind clears the fields, removes
 * the listeners and throws if called a second time.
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

public class BaoMingWebActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BaoMingWebActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View rbIpayClickView;
    private View rbWxPayClickView;
    private View tvPayClickView;
    private View btnAddClickView;
    private View llIpayClickView;
    private View llWxpayClickView;

    public BaoMingWebActivity_ViewBinding(BaoMingWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaoMingWebActivity_ViewBinding(final BaoMingWebActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMothed = Utils.findRequiredViewAsType(source, R.id.tv_mothed, "field 'tvMothed'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
        target.elvChild = Utils.findRequiredViewAsType(source, R.id.elv_child, "field 'elvChild'", ExpandListView.class);
        // rb_ipay is both a field and a click source, so it is looked up once and then cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.rb_ipay, "field 'rbIpay' and method 'onViewClicked'");
        target.rbIpay = Utils.castView(view, R.id.rb_ipay, "field 'rbIpay'", RadioButton.class);
        rbIpayClickView = view;
        // The debouncing listener ignores a further click that arrives before the first has been
        // handled, so a rapid double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wx_pay, "field 'rbWxPay' and method 'onViewClicked'");
        target.rbWxPay = Utils.castView(view, R.id.rb_wx_pay, "field 'rbWxPay'", RadioButton.class);
        rbWxPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
        target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
        btnAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStud = Utils.findRequiredViewAsType(source, R.id.tv_stu, "field 'tvStud'", TextView.class);
        // The two payment rows have no field; only their click listeners are attached.
        view = Utils.findRequiredView(source, R.id.ll_ipay, "method 'onViewClicked'");
        llIpayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wxpay, "method 'onViewClicked'");
        llWxpayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaoMingWebActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listeners stops these views from keeping references to the activity after
        // unbind.
        rbIpayClickView.setOnClickListener(null);
        rbIpayClickView = null;
        rbWxPayClickView.setOnClickListener(null);
        rbWxPayClickView = null;
        tvPayClickView.setOnClickListener(null);
        tvPayClickView = null;
        btnAddClickView.setOnClickListener(null);
        btnAddClickView = null;
        llIpayClickView.setOnClickListener(null);
        llIpayClickView = null;
        llWxpayClickView.setOnClickListener(null);
        llWxpayClickView = null;
    }
}
