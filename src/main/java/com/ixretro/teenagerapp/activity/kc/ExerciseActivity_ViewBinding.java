/*
 * Binds ExerciseActivity's title, toolbar, list and commit button by id and routes clicks on the
 * commit button to onViewClicked. The button is kept in its own field so unbind() can detach the
 * click listener after the activity's fields are cleared.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mine.xrecyclerview.ExpandListView;
import com.ixretro.teenagerapp.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  /**
   * Kept separately because unbind() nulls target.btnCommit before removing the listener.
   */
  private View btnCommitView;

  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ExpandListView.class);
    // Looked up as a plain View first because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted, so a fast
    // double tap does not open two confirm popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.toolBar = null;
    target.lvData = null;
    target.btnCommit = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
