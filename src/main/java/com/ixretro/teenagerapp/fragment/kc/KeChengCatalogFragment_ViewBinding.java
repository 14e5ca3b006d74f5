/*
 * Connects the catalog fragment's fields to the views of its layout and routes clicks on tv_kcjl
 * to onViewClicked. The constructor looks up each required view by id and throws if one is missing
 * or has another type. It keeps the tv_kcjl view so that unbind can detach its listener. unbind
 * nulls every bound field and the listener, and it may be called only once.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class KeChengCatalogFragment_ViewBinding implements Unbinder {
  private KeChengCatalogFragment target;

  private View viewKcjl;

  public KeChengCatalogFragment_ViewBinding(final KeChengCatalogFragment target, View source) {
    this.target = target;

    target.rcvCatalog = Utils.findRequiredViewAsType(source, R.id.rcv_catalog, "field 'rcvCatalog'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvexam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'tvexam'", TextView.class);
    target.llExam = Utils.findRequiredViewAsType(source, R.id.ll_exam, "field 'llExam'", LinearLayout.class);
    View view;
    // tv_kcjl is looked up once and serves both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_kcjl, "field 'tvKcjl' and method 'onViewClicked'");
    target.tvKcjl = Utils.castView(view, R.id.tv_kcjl, "field 'tvKcjl'", TextView.class);
    viewKcjl = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KeChengCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCatalog = null;
    target.tvAll = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvexam = null;
    target.llExam = null;
    target.tvKcjl = null;

    // Detaching the listener drops its reference to the fragment before the stored view is
    // released.
    viewKcjl.setOnClickListener(null);
    viewKcjl = null;
  }
}
