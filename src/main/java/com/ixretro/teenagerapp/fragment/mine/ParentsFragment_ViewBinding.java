/*
 * Wires a ParentsFragment's views and click handling to a root view, then releases them. The
 * constructor looks up each view id in `source` and stores the typed result in a field of the
 * fragment. For clickable views it attaches a debouncing listener that forwards to
 * `target.onViewClicked`, and it keeps its own reference to each such view. `unbind` uses those
 * references to detach the listeners and clears both the fragment's fields and its own. The
 * constructor runs once after the layout exists, and `unbind` must be called at most once
 * afterwards.
 */
package com.ixretro.teenagerapp.fragment.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.widge.MyRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParentsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until `unbind` runs; a null value marks the bindings as already released.
   */
  private ParentsFragment target;

  /**
   * Each `...View` field keeps a clickable view only so `unbind` can detach its listener, because
   * several of these views have no matching field on the fragment.
   */
  private View civHeaderView;

  private View ivNoticeView;

  private View ivScanView;

  private View llKcapView;

  private View llQdjlView;

  private View llKsjlView;

  private View llWdpmView;

  private View llWdxtView;

  private View llNlfxView;

  private View llWdscView;

  private View llWyqjView;

  private View llServiceView;

  private View llYjfkView;

  private View llGywmView;

  private View llSettingView;

  /**
   * `source` is the root whose subtree is searched for every id. A `findRequiredView` lookup fails
   * when its id is absent, and the quoted description names the field or method that needed it for
   * that error.
   */
  public ParentsFragment_ViewBinding(final ParentsFragment target, View source) {
    this.target = target;

    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
    View view;
    // `view` is reused for each clickable lookup; its value is copied into a `...View` field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civHeader' and method 'onViewClicked'");
    // `castView` checks that the found view is a CircleImageView before it is assigned to the
    // fragment's field.
    target.civHeader = Utils.castView(view, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    civHeaderView = view;
    // The debouncing base class drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same `onViewClicked`, which must tell the sources apart by
        // `p0.getId()`.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.vpChild = Utils.findRequiredViewAsType(source, R.id.vp_child, "field 'vpChild'", ViewPager2.class);
    // `viewTip` needs no specific widget type, so it is stored as a plain View without a type
    // check.
    target.viewTip = Utils.findRequiredView(source, R.id.view_msg_tip, "field 'viewTip'");
    // The ids `ll_child_1` and `ll_child_2` must resolve to MyRelativeLayout instances, or the
    // cast check fails.
    target.rlChild1 = Utils.findRequiredViewAsType(source, R.id.ll_child_1, "field 'rlChild1'", MyRelativeLayout.class);
    target.rlChild2 = Utils.findRequiredViewAsType(source, R.id.ll_child_2, "field 'rlChild2'", MyRelativeLayout.class);
    // This view is only a click target; the description mentions just the method because no
    // fragment field receives it.
    view = Utils.findRequiredView(source, R.id.ll_kcap, "method 'onViewClicked'");
    llKcapView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_ksjl, "method 'onViewClicked'");
    llKsjlView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_wdxt, "method 'onViewClicked'");
    llWdxtView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "method 'onViewClicked'");
    llWdscView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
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
  }

  /**
   * Releases every view reference and listener set up by the constructor, so the fragment holds no
   * views once its layout is gone.
   */
  @Override
  public void unbind() {
    ParentsFragment target = this.target;
    // A second call finds `target` already null and throws rather than acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that later use of them shows up as null instead of
    // reaching detached views.
    target.srflData = null;
    target.civHeader = null;
    target.ivNotice = null;
    target.ivScan = null;
    target.vpChild = null;
    target.viewTip = null;
    target.rlChild1 = null;
    target.rlChild2 = null;

    // Each listener is an anonymous class that captures `target`, so removing it ensures the views
    // no longer refer to the fragment.
    civHeaderView.setOnClickListener(null);
    civHeaderView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    llKcapView.setOnClickListener(null);
    llKcapView = null;
    llQdjlView.setOnClickListener(null);
    llQdjlView = null;
    llKsjlView.setOnClickListener(null);
    llKsjlView = null;
    llWdpmView.setOnClickListener(null);
    llWdpmView = null;
    llWdxtView.setOnClickListener(null);
    llWdxtView = null;
    llNlfxView.setOnClickListener(null);
    llNlfxView = null;
    llWdscView.setOnClickListener(null);
    llWdscView = null;
    llWyqjView.setOnClickListener(null);
    llWyqjView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llYjfkView.setOnClickListener(null);
    llYjfkView = null;
    llGywmView.setOnClickListener(null);
    llGywmView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
