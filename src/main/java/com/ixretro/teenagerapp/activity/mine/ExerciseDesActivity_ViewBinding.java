/*
 * Finds the toolbar and the expandable list view for ExerciseDesActivity under the given root, and
 * sets both fields back to null on unbind.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mine.xrecyclerview.ExpandListView;
import com.ixretro.teenagerapp.R;

public class ExerciseDesActivity_ViewBinding implements Unbinder {
    private ExerciseDesActivity target;

    public ExerciseDesActivity_ViewBinding(ExerciseDesActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ExerciseDesActivity_ViewBinding(ExerciseDesActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ExpandListView.class);
    }

    @Override
    public void unbind() {
        ExerciseDesActivity target = this.target;
        // A second unbind call throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.lvData = null;
    }
}
