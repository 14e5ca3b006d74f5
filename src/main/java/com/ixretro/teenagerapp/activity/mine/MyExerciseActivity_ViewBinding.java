/*
 * Assigns the exam screen's toolbar, child list, exam list and refresh layout fields from views
 * found by id in a source view, and sets them back to null on unbind. The one-argument constructor
 * searches the window's decor view, so the content layout has to be in place first. Each lookup
 * fails if its id is missing or belongs to a view of another type.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;

public class MyExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared before the fields, so a repeated unbind hits the exception below.
   */
  private MyExerciseActivity target;

  @UiThread
  public MyExerciseActivity_ViewBinding(MyExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExerciseActivity_ViewBinding(MyExerciseActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvChildren = Utils.findRequiredViewAsType(source, R.id.rv_children, "field 'rvChildren'", RecyclerView.class);
    target.rvMyExercise = Utils.findRequiredViewAsType(source, R.id.rv_my_exercise, "field 'rvMyExercise'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvChildren = null;
    target.rvMyExercise = null;
    target.smartRefreshLayout = null;
  }
}
