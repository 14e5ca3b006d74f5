/*
 * Binds HomeFragmnet's view fields and click handlers to the inflated layout, and later undoes
 * that binding. The constructor finds each view by id in the source view, checks it against the
 * field's type and assigns it to the target. Twelve views get a debouncing listener that forwards
 * every click to the single onViewClicked method, which tells them apart by the view it receives.
 * Those clickable views are also kept in private fields so that unbind can detach their listeners.
 * The constructor runs on the UI thread once the layout exists, and unbind can succeed only once
 * after it.
 */
package com.ixretro.teenagerapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.mine.xrecyclerview.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.banner.MyBanner;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;
import com.ixretro.teenagerapp.widge.MyTipView;
import com.ixretro.teenagerapp.widge.ScollTextView;
import com.ixretro.teenagerapp.widge.SmartScrollView;

public class HomeFragmnet_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private HomeFragmnet target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners; tvKc and tvNew
   * are kept too, because unbind clears the fragment's fields before it reaches the listeners.
   */
  private View viewTvKc;
  private View viewTvNew;
  private View viewBtnKc;
  private View viewBtnActivity;
  private View viewBtnSs;
  private View viewBtnNews;
  private View viewLlGg;
  private View viewLlSearch;
  private View viewLlWdwk;
  private View viewLlWdxt;
  private View viewLlWdkb;
  private View viewLlMsg;

  @UiThread
  public HomeFragmnet_ViewBinding(HomeFragmnet target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted text only names the field in that error message.
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    target.myTipView = Utils.findRequiredViewAsType(source, R.id.mtv, "field 'myTipView'", MyTipView.class);
    target.sTv = Utils.findRequiredViewAsType(source, R.id.stv, "field 'sTv'", ScollTextView.class);
    // tv_kc is both a field and a click source, so it is looked up once without a type, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_kc, "field 'tvKc' and method 'onViewClicked'");
    target.tvKc = Utils.castView(view, R.id.tv_kc, "field 'tvKc'", TextView.class);
    viewTvKc = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid repeated taps produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTip and msgTip are bound as plain View, so no type check is made for them.
    target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
    target.rcv_news = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcv_news'", RecyclerView.class);
    target.rcvKc = Utils.findRequiredViewAsType(source, R.id.rcv_kc, "field 'rcvKc'", RecyclerView.class);
    target.rcvZx = Utils.findRequiredViewAsType(source, R.id.rcv_zx, "field 'rcvZx'", RecyclerView.class);
    target.rcvActivity = Utils.findRequiredViewAsType(source, R.id.rcv_activity, "field 'rcvActivity'", RecyclerView.class);
    target.elvSs = Utils.findRequiredViewAsType(source, R.id.elv_ss, "field 'elvSs'", ExpandListView.class);
    target.stlLike = Utils.findRequiredViewAsType(source, R.id.stl_like, "field 'stlLike'", SegmentTabLayout.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", SmartScrollView.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", AutoHeightViewPager.class);
    target.msgTip = Utils.findRequiredView(source, R.id.view_msg_tip, "field 'msgTip'");
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.llHd = Utils.findRequiredViewAsType(source, R.id.ll_hd, "field 'llHd'", LinearLayout.class);
    target.llSs = Utils.findRequiredViewAsType(source, R.id.ll_ss, "field 'llSs'", LinearLayout.class);
    // From here on the views are bound only for clicks; the fragment has no field for them, so the
    // private field in this class is their only reference.
    view = Utils.findRequiredView(source, R.id.btn_kc, "method 'onViewClicked'");
    viewBtnKc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity, "method 'onViewClicked'");
    viewBtnActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ss, "method 'onViewClicked'");
    viewBtnSs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "method 'onViewClicked'");
    viewBtnNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gg, "method 'onViewClicked'");
    viewLlGg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdwk, "method 'onViewClicked'");
    viewLlWdwk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdxt, "method 'onViewClicked'");
    viewLlWdxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdkb, "method 'onViewClicked'");
    viewLlWdkb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
    viewLlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the fragment after the binding is marked cleared.
    HomeFragmnet target = this.target;
    // A second call finds target null and fails here instead of working on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view hierarchy be collected when the
    // view is destroyed while the fragment object lives on.
    target.srflData = null;
    target.banner = null;
    target.myTipView = null;
    target.sTv = null;
    target.tvKc = null;
    target.tvNew = null;
    target.viewTip = null;
    target.rcv_news = null;
    target.rcvKc = null;
    target.rcvZx = null;
    target.rcvActivity = null;
    target.elvSs = null;
    target.stlLike = null;
    target.svHome = null;
    target.vpData = null;
    target.msgTip = null;
    target.llNews = null;
    target.llHd = null;
    target.llSs = null;

    // Removing each listener breaks the link from the view back to this binding and the fragment;
    // the field is then cleared as well.
    viewTvKc.setOnClickListener(null);
    viewTvKc = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewBtnKc.setOnClickListener(null);
    viewBtnKc = null;
    viewBtnActivity.setOnClickListener(null);
    viewBtnActivity = null;
    viewBtnSs.setOnClickListener(null);
    viewBtnSs = null;
    viewBtnNews.setOnClickListener(null);
    viewBtnNews = null;
    viewLlGg.setOnClickListener(null);
    viewLlGg = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlWdwk.setOnClickListener(null);
    viewLlWdwk = null;
    viewLlWdxt.setOnClickListener(null);
    viewLlWdxt = null;
    viewLlWdkb.setOnClickListener(null);
    viewLlWdkb = null;
    viewLlMsg.setOnClickListener(null);
    viewLlMsg = null;
  }
}
