/*
 * Binds the web view and grid of KeChengIntroduceFragment from a source view when constructed, and
 * nulls both fields on unbind. The ButterKnife Utils lookup fails if either view is missing or has
 * the wrong type.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mine.xrecyclerview.ExpandGridView;
import com.ixretro.teenagerapp.R;

public class KeChengIntroduceFragment_ViewBinding implements Unbinder {
  private KeChengIntroduceFragment target;

  public KeChengIntroduceFragment_ViewBinding(KeChengIntroduceFragment target, View source) {
    this.target = target;

    target.wvIntro = Utils.findRequiredViewAsType(source, R.id.wv_intro, "field 'wvIntro'", WebView.class);
    target.egvKc = Utils.findRequiredViewAsType(source, R.id.egv_kc, "field 'egvKc'", ExpandGridView.class);
  }

  @Override
  public void unbind() {
    KeChengIntroduceFragment target = this.target;
    // Unbind clears target before the fields, so a second call finds null and throws. Each binding
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvIntro = null;
    target.egvKc = null;
  }
}
