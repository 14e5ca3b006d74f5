/*
 * Fills AnnouncementDesActivity's toolbar, WebView and progress-bar fields with the views found by
 * id, and nulls them again on unbind.
 */
package com.ixretro.teenagerapp.activity.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class AnnouncementDesActivity_ViewBinding implements Unbinder {
  private AnnouncementDesActivity target;

  @UiThread
  public AnnouncementDesActivity_ViewBinding(AnnouncementDesActivity target) {
    // With no explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementDesActivity_ViewBinding(AnnouncementDesActivity target, View source) {
    this.target = target;

    // Required lookups fail, naming the field, if the id is absent from the layout or the view has
    // the wrong type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementDesActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, the WebView included, from the activity.
    target.toolBar = null;
    target.wvContent = null;
    target.progress = null;
  }
}
