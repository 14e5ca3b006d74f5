/*
 * Connects the catalog fragment's bound fields and its tv_kcjl click to views in the inflated
 * layout, and clears them again. The constructor looks up each required view by id and assigns it
 * to the matching field, then attaches a debouncing listener to tv_kcjl that calls onViewClicked.
 * unbind nulls every field and detaches that listener; it may run only once per binding.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class KeChengCatalogWebFragment_ViewBinding implements Unbinder {
    private KeChengCatalogWebFragment target;

    /**
     * The tv_kcjl view is kept so that unbind can remove its click listener.
     */
    private View tvKcjlView;

    public KeChengCatalogWebFragment_ViewBinding(final KeChengCatalogWebFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain every bound id.
        target.rcvCatalog = Utils.findRequiredViewAsType(source, R.id.rcv_catalog, "field 'rcvCatalog'", RecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvexam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'tvexam'", TextView.class);
        target.llExam = Utils.findRequiredViewAsType(source, R.id.ll_exam, "field 'llExam'", LinearLayout.class);
        // The view is looked up once and then used both for the tvKcjl field and as the click
        // source.
        View view = Utils.findRequiredView(source, R.id.tv_kcjl, "field 'tvKcjl' and method 'onViewClicked'");
        target.tvKcjl = Utils.castView(view, R.id.tv_kcjl, "field 'tvKcjl'", TextView.class);
        tvKcjlView = view;
        // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession, so
        // onViewClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KeChengCatalogWebFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCatalog = null;
        target.tvAll = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvexam = null;
        target.llExam = null;
        target.tvKcjl = null;

        tvKcjlView.setOnClickListener(null);
        tvKcjlView = null;
    }
}
