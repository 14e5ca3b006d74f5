/*
 * Finds MoreActivityListActivity's refresh layout, list and toolbar by id and stores them in its
 * fields, then clears those fields in unbind. No listeners are set here, so unbind only has to
 * null the three fields, and it may run once per instance.
 */
package com.ixretro.teenagerapp.activity.index;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MoreActivityListActivity_ViewBinding implements Unbinder {
    private MoreActivityListActivity target;

    public MoreActivityListActivity_ViewBinding(MoreActivityListActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MoreActivityListActivity_ViewBinding(MoreActivityListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MoreActivityListActivity target = this.target;
        // target is nulled on the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.toolBar = null;
    }
}
