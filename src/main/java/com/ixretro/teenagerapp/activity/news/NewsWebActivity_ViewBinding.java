/*
 * Connects NewsWebActivity's progress bar, WebView and toolbar fields to the views with ids
 * progress, wv_content and tool_bar, searched under the decor view or a given root; Butter Knife's
 * findRequiredViewAsType fails if one is absent or of the wrong type. unbind nulls those fields
 * and the target, and calling it twice throws IllegalStateException.
 */
package com.ixretro.teenagerapp.activity.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class NewsWebActivity_ViewBinding implements Unbinder {
  private NewsWebActivity target;

  public NewsWebActivity_ViewBinding(NewsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsWebActivity_ViewBinding(NewsWebActivity target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewsWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.wvContent = null;
    target.toolBar = null;
  }
}
