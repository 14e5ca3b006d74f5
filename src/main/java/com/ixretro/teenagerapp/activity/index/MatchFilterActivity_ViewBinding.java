/*
 * Finds the views of MatchFilterActivity's layout, stores them in the activity's fields, and
 * connects five clickable views to the activity's single onViewClicked handler. The constructor
 * looks up each view under a root view and casts it to the field's type. It also keeps every
 * clickable view in a private field so that unbind can remove its listener later. unbind reverses
 * all of this and may run only once per instance; afterwards the activity's bound fields are null
 * again.
 */
package com.ixretro.teenagerapp.activity.index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.ixretro.teenagerapp.R;

public class MatchFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the bindings were already
     * released.
     */
    private MatchFilterActivity target;

    /**
     * These clickable views are held only so that unbind can remove their listeners; each is set
     * in the constructor and nulled in unbind.
     */
    private View view4372;
    private View view9aab;
    private View viewc369;
    private View view3ed6;
    private View viewb5c1;

    public MatchFilterActivity_ViewBinding(MatchFilterActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MatchFilterActivity_ViewBinding(final MatchFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView, so a layout without one of these ids fails here instead of leaving a null
        // field.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // The start and end date views need both a field and a click listener, so one lookup
        // serves the cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", BLTextView.class);
        view4372 = view;
        // All five listeners call the same onViewClicked, so the activity must tell them apart by
        // the id of the view passed in. DebouncingOnClickListener drops a click that arrives while
        // an earlier one is still pending, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", BLTextView.class);
        view9aab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
        target.recyclerViewStatus = Utils.findRequiredViewAsType(source, R.id.recycler_view_status, "field 'recyclerViewStatus'", RecyclerView.class);
        // Back, reset and confirm need only a listener and no field, so no cast is done for them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewc369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        view3ed6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewb5c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MatchFilterActivity target = this.target;
        // The first call nulls target, so a second call always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvDate = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.recyclerViewType = null;
        target.recyclerViewStatus = null;

        // Removing each listener drops the anonymous class's hold on the captured target activity.
        view4372.setOnClickListener(null);
        view4372 = null;
        view9aab.setOnClickListener(null);
        view9aab = null;
        viewc369.setOnClickListener(null);
        viewc369 = null;
        view3ed6.setOnClickListener(null);
        view3ed6 = null;
        viewb5c1.setOnClickListener(null);
        viewb5c1 = null;
    }
}
