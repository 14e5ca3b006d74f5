/*
 * Finds the toolbar and chart by id in the given view tree and assigns them to the activity's
 * fields. unbind clears those fields once.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.widge.HonourAbilityView;

public class AbilityActivity_ViewBinding implements Unbinder {
    private AbilityActivity target;

    public AbilityActivity_ViewBinding(AbilityActivity target) {
        // Without an explicit source, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AbilityActivity_ViewBinding(AbilityActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.havView = Utils.findRequiredViewAsType(source, R.id.hav_view, "field 'havView'", HonourAbilityView.class);
    }

    @Override
    public void unbind() {
        AbilityActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.havView = null;
    }
}
