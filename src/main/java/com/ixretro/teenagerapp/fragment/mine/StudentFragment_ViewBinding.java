/*
 * Connects a StudentFragment to the views under its root view. The constructor fills nine of the
 * fragment's view fields and puts a click listener on eighteen views. Every listener forwards the
 * clicked view to target.onViewClicked, so that one method has to tell the rows apart by view id.
 * ivNotice and ivScan are both stored in the fragment and clicked, so each is looked up once and
 * then cast. unbind() undoes all of this and may run only once: it drops the target, nulls the
 * fragment's fields, detaches every listener and forgets the views held here.
 */
package com.ixretro.teenagerapp.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds StudentFragment's views from its root view and routes every row of the page to its
 * onViewClicked. The rows without a field are kept only so unbind() can detach their listeners.
 */
public class StudentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null until unbind(), and a null value there marks the
   * binding as already cleared.
   */
  private StudentFragment target;

  /**
   * This is the same view object as target.ivNotice, also held here. unbind() nulls the fragment's
   * field before it detaches listeners, so it needs its own reference.
   */
  private View ivNoticeView;
  private View ivScanView;
  private View rlChildView;
  private View llKcView;
  private View llSsView;
  private View llHdView;
  private View llQdjlView;
  private View llYjfkView;
  private View llNlfxView;
  private View llWdxtView;
  private View llWdpmView;
  private View llWdscView;
  private View llGywmView;
  private View llSettingView;
  private View llKcapView;
  private View llWyqjView;
  private View llKsjlView;
  private View llServiceView;

  /**
   * source is the fragment's root view. Each lookup below fails at once if an id is missing from
   * the layout, and the quoted text says what the view was needed for, so the error names the
   * field or method.
   */
  public StudentFragment_ViewBinding(final StudentFragment target, View source) {
    this.target = target;

    View view;
    // This lookup finds the view and also checks that it really is a CircleImageView before
    // assigning it.
    target.civChild = Utils.findRequiredViewAsType(source, R.id.civ_child, "field 'civChild'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // The description names both the field and the method because this view is needed for both. It
    // is found untyped first and only then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    // DebouncingOnClickListener holds back quick repeated taps before calling doClick, so a fast
    // double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and the same handler serves every row. Giving a new row its own
        // behaviour means adding a case for its id in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSs = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tvSs'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    target.tvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'tvHd'", TextView.class);
    // rl_child has no field in the fragment. It is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.rl_child, "method 'onViewClicked'");
    rlChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kc, "method 'onViewClicked'");
    llKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ss, "method 'onViewClicked'");
    llSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hd, "method 'onViewClicked'");
    llHdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qdjl, "method 'onViewClicked'");
    llQdjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfk, "method 'onViewClicked'");
    llYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nlfx, "method 'onViewClicked'");
    llNlfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdxt, "method 'onViewClicked'");
    llWdxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdpm, "method 'onViewClicked'");
    llWdpmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "method 'onViewClicked'");
    llWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gywm, "method 'onViewClicked'");
    llGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kcap, "method 'onViewClicked'");
    llKcapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wyqj, "method 'onViewClicked'");
    llWyqjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ksjl, "method 'onViewClicked'");
    llKsjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentFragment target = this.target;
    // A second call fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding counts as spent even if a later step throws.
    this.target = null;

    // After this, fragment code that runs late (for example a network callback touching tvName)
    // finds null instead of a detached view.
    target.civChild = null;
    target.tvName = null;
    target.tvEdit = null;
    target.tvGrade = null;
    target.ivNotice = null;
    target.ivScan = null;
    target.tvSs = null;
    target.tvKc = null;
    target.tvHd = null;

    // Each anonymous listener keeps a reference to the fragment. Removing it stops the view from
    // reaching the fragment after unbind.
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rlChildView.setOnClickListener(null);
    rlChildView = null;
    llKcView.setOnClickListener(null);
    llKcView = null;
    llSsView.setOnClickListener(null);
    llSsView = null;
    llHdView.setOnClickListener(null);
    llHdView = null;
    llQdjlView.setOnClickListener(null);
    llQdjlView = null;
    llYjfkView.setOnClickListener(null);
    llYjfkView = null;
    llNlfxView.setOnClickListener(null);
    llNlfxView = null;
    llWdxtView.setOnClickListener(null);
    llWdxtView = null;
    llWdpmView.setOnClickListener(null);
    llWdpmView = null;
    llWdscView.setOnClickListener(null);
    llWdscView = null;
    llGywmView.setOnClickListener(null);
    llGywmView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llKcapView.setOnClickListener(null);
    llKcapView = null;
    llWyqjView.setOnClickListener(null);
    llWyqjView = null;
    llKsjlView.setOnClickListener(null);
    llKsjlView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
