/*
 * Fills MycourseWebActivity's toolbar, list and refresh-layout fields from its layout, and clears
 * them on unbind. Butterknife fails if any view is missing or has another type. The one-argument
 * constructor searches the decor view, so the content view must be set first.
 */
package com.ixretro.teenagerapp.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MycourseWebActivity_ViewBinding implements Unbinder {
    private MycourseWebActivity target;

    public MycourseWebActivity_ViewBinding(MycourseWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MycourseWebActivity_ViewBinding(MycourseWebActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MycourseWebActivity target = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBar = null;
        target.rcvData = null;
        target.srflData = null;
    }
}
