/*
 * Finds MoreMatchListActivity's refresh layout, list and toolbar by id and stores them in its
 * fields, then nulls them in unbind. No listeners are set here, so unbind only clears fields, and
 * a second call to it throws.
 */
package com.ixretro.teenagerapp.activity.index;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MoreMatchListActivity_ViewBinding implements Unbinder {
    private MoreMatchListActivity target;

    public MoreMatchListActivity_ViewBinding(MoreMatchListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MoreMatchListActivity_ViewBinding(MoreMatchListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view's type does not match the field.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MoreMatchListActivity target = this.target;
        // The first call nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.toolBar = null;
    }
}
