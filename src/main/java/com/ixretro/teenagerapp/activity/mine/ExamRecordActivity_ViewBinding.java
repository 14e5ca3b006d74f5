/*
 * Finds the four views that ExamRecordActivity's annotated fields need, searching by id under the
 * given root, and sets those fields back to null on unbind. No click listeners are bound for this
 * screen.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class ExamRecordActivity_ViewBinding implements Unbinder {
    private ExamRecordActivity target;

    public ExamRecordActivity_ViewBinding(ExamRecordActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ExamRecordActivity_ViewBinding(ExamRecordActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type makes the lookup throw at once, rather than
        // leaving a null field that fails later.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.rvChildren = Utils.findRequiredViewAsType(source, R.id.rv_children, "field 'rvChildren'", RecyclerView.class);
        target.rvExamRecord = Utils.findRequiredViewAsType(source, R.id.rv_exam_record, "field 'rvExamRecord'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExamRecordActivity target = this.target;
        // Unbinding twice fails here, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.rvChildren = null;
        target.rvExamRecord = null;
        target.smartRefreshLayout = null;
    }
}
