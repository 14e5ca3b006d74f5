/*
 * Connects the views of a layout to the matching fields of AcitivtyDesActivity and routes clicks
 * on four of them into the activity's single onViewClicked handler. The constructor does every
 * lookup and listener setup in one pass. unbind() then reverses it by nulling each field and
 * detaching the four listeners. An instance can be unbound only once, and only after construction
 * has finished, because unbind relies on every click view having been stored.
 */
package com.ixretro.teenagerapp.fragment.match;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;
import com.ixretro.teenagerapp.widge.NestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Butter Knife Unbinder for the activity; the target reference is the only state that marks
 * whether the bindings are still live.
 */
public class AcitivtyDesActivity_ViewBinding implements Unbinder {
  private AcitivtyDesActivity target;

  /**
   * The four click views are kept here, separate from the activity's fields, so unbind can remove
   * their listeners even for views that have no field on the target.
   */
  private View llRecordView;
  private View tvBottomView;
  private View ivBackView;
  private View ivShareView;

  /**
   * Looks views up from the window's decor view, so the whole window is searched; the activity's
   * content view must already be set, or every required lookup fails.
   */
  public AcitivtyDesActivity_ViewBinding(AcitivtyDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted description names the field in that message.
   */
  public AcitivtyDesActivity_ViewBinding(final AcitivtyDesActivity target, View source) {
    this.target = target;

    // Single scratch variable, reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.civ1 = Utils.findRequiredViewAsType(source, R.id.civ_1, "field 'civ1'", CircleImageView.class);
    target.civ2 = Utils.findRequiredViewAsType(source, R.id.civ_2, "field 'civ2'", CircleImageView.class);
    target.civ3 = Utils.findRequiredViewAsType(source, R.id.civ_3, "field 'civ3'", CircleImageView.class);
    target.civ4 = Utils.findRequiredViewAsType(source, R.id.civ_4, "field 'civ4'", CircleImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvAtime = Utils.findRequiredViewAsType(source, R.id.tv_atime, "field 'tvAtime'", TextView.class);
    target.tvAlocation = Utils.findRequiredViewAsType(source, R.id.tv_alocation, "field 'tvAlocation'", TextView.class);
    target.ivGong = Utils.findRequiredViewAsType(source, R.id.iv_gong, "field 'ivGong'", ImageView.class);
    target.tvGong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tvGong'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
    // Found first as a plain View and cast afterwards, because the same instance must also be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordView = view;
    // All four click listeners call the same onViewClicked, so that method has to tell the sources
    // apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stbNav = Utils.findRequiredViewAsType(source, R.id.stb_nav, "field 'stbNav'", SlidingTabLayout.class);
    target.targetNav = Utils.findRequiredViewAsType(source, R.id.target_nav, "field 'targetNav'", FrameLayout.class);
    target.horizontalContent = Utils.findRequiredViewAsType(source, R.id.horizontal_content, "field 'horizontalContent'", LinearLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", AutoHeightViewPager.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
    // Bound as a plain View with no cast, so any view class under that id is accepted.
    target.viewState = Utils.findRequiredView(source, R.id.view_state, "field 'viewState'");
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    target.horizontalContentNew = Utils.findRequiredViewAsType(source, R.id.horizontal_content_new, "field 'horizontalContentNew'", LinearLayout.class);
    target.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    // Handled in the same way as ll_record: bound to a field, kept for unbind and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // iv_back and iv_share are not assigned to any field of the activity; they are looked up only
    // so a click listener can be attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling it makes a second unbind throw, instead of silently nulling
    // fields twice.
    AcitivtyDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding the views after unbind, so any later
    // use of them inside the activity will hit null.
    target.ivCover = null;
    target.tvTitle = null;
    target.tvType = null;
    target.civ1 = null;
    target.civ2 = null;
    target.civ3 = null;
    target.civ4 = null;
    target.tvMore = null;
    target.rlUser = null;
    target.tvTip = null;
    target.tvTime = null;
    target.tvEnd = null;
    target.tvPrice = null;
    target.rlStatus = null;
    target.wvContent = null;
    target.tvTeacher = null;
    target.tvAtime = null;
    target.tvAlocation = null;
    target.ivGong = null;
    target.tvGong = null;
    target.tvLocation = null;
    target.tvRecordNum = null;
    target.llRecord = null;
    target.stbNav = null;
    target.targetNav = null;
    target.horizontalContent = null;
    target.vpData = null;
    target.scrollview = null;
    target.srflData = null;
    target.viewState = null;
    target.tvTopTitle = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.flBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.ivOther = null;
    target.rlOther = null;
    target.horizontalContentNew = null;
    target.llNav = null;
    target.tvBottom = null;
    target.llBottom = null;

    // The anonymous listeners capture the target, so detaching them breaks the chain from the
    // views back to the activity.
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
