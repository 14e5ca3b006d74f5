/*
 * Wires KeChengDesActivity to its layout in a single pass. Each id is looked up under a root view,
 * cast to the field's declared type and stored on the activity. Clickable ids also get a
 * debouncing listener that calls the activity's onViewClicked with the clicked view. Four
 * clickable ids are both fields and click targets; fl_back, iv_back, iv_share and rl_right are
 * only click targets and are held just in this class. unbind reverses the work by nulling every
 * field and detaching every listener, and the instance cannot be used after that.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;
import com.ixretro.teenagerapp.widge.AutoNextView;
import com.ixretro.teenagerapp.widge.NestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds KeChengDesActivity's views to its fields and routes its eight clickable views to
 * onViewClicked. Lookups are required, so a layout missing one of these ids fails at bind time.
 */
public class KeChengDesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  private KeChengDesActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including the four that
   * have no field on the activity.
   */
  private View flBackView;
  private View ivBackView;
  private View ivShareView;
  private View llRecordView;
  private View rlRightView;
  private View llGongView;
  private View tvBmView;
  private View ivCollectionView;

  /**
   * Uses the window's decor view as the root, so every id must be somewhere in the activity's
   * content; call it only after the layout is set, or the required lookups throw.
   */
  public KeChengDesActivity_ViewBinding(KeChengDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the search root for every lookup; target is final so the anonymous
   * listeners can call into it.
   */
  public KeChengDesActivity_ViewBinding(final KeChengDesActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its listener setup.
    View view;
    // The description string only feeds the message of the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, and the error names the field.
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable. The flag is shared by every such listener, so a double tap, or taps on two of
    // these buttons in the same frame, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so a single method serves all eight ids.
        target.onViewClicked(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which does the lookup and the cast together and
    // throws on either a missing id or a wrong type.
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
    // The four avatar slots civ_1 to civ_4 are separate required ids, so the layout must hold all
    // four.
    target.civ1 = Utils.findRequiredViewAsType(source, R.id.civ_1, "field 'civ1'", CircleImageView.class);
    target.civ2 = Utils.findRequiredViewAsType(source, R.id.civ_2, "field 'civ2'", CircleImageView.class);
    target.civ3 = Utils.findRequiredViewAsType(source, R.id.civ_3, "field 'civ3'", CircleImageView.class);
    target.civ4 = Utils.findRequiredViewAsType(source, R.id.civ_4, "field 'civ4'", CircleImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivGong = Utils.findRequiredViewAsType(source, R.id.iv_gong, "field 'ivGong'", ImageView.class);
    target.tvGong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tvGong'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rcvTeacher = Utils.findRequiredViewAsType(source, R.id.rcv_teacher, "field 'rcvTeacher'", RecyclerView.class);
    target.stbNav = Utils.findRequiredViewAsType(source, R.id.stb_nav, "field 'stbNav'", SlidingTabLayout.class);
    // Typed as the app's AutoHeightViewPager, so a plain ViewPager with this id fails the cast.
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", AutoHeightViewPager.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
    target.tvCollecion = Utils.findRequiredViewAsType(source, R.id.tv_collecion, "field 'tvCollecion'", TextView.class);
    target.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with the id top_title is accepted.
    target.topTitle = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlWebEnd = Utils.findRequiredViewAsType(source, R.id.rl_web_end, "field 'rlWebEnd'", RelativeLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.rlIng = Utils.findRequiredViewAsType(source, R.id.rl_ing, "field 'rlIng'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tvCtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bm, "field 'tvBm' and method 'onViewClicked'");
    target.tvBm = Utils.castView(view, R.id.tv_bm, "field 'tvBm'", TextView.class);
    tvBmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The expected type is the app's own NestedScrollView from the widge package, not the AndroidX
    // one, so the cast checks against that class.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvLocationG = Utils.findRequiredViewAsType(source, R.id.tv_location_g, "field 'tvLocationG'", TextView.class);
    // AutoNextView is also an app class, and the layout must use it for anv_tag.
    target.anvTag = Utils.findRequiredViewAsType(source, R.id.anv_tag, "field 'anvTag'", AutoNextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvprice'", TextView.class);
    target.tvInro = Utils.findRequiredViewAsType(source, R.id.tv_inro, "field 'tvInro'", TextView.class);
    target.horizontalContentNew = Utils.findRequiredViewAsType(source, R.id.horizontal_content_new, "field 'horizontalContentNew'", LinearLayout.class);
    target.horizontalContent = Utils.findRequiredViewAsType(source, R.id.horizontal_content, "field 'horizontalContent'", LinearLayout.class);
    target.targetNav = Utils.findRequiredViewAsType(source, R.id.target_nav, "field 'targetNav'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gong, "field 'llGong' and method 'onViewClicked'");
    target.llGong = Utils.castView(view, R.id.ll_gong, "field 'llGong'", LinearLayout.class);
    llGongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids have no field: each View is kept only in this class for unbind, and its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first and then detaches the listeners through the saved views.
   */
  @Override
  public void unbind() {
    KeChengDesActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so any later call hits the guard above even if a step below
    // throws.
    this.target = null;

    // Dropping these references stops the activity from holding the old view tree after unbinding.
    target.llRecord = null;
    target.tvRecordNum = null;
    target.civ1 = null;
    target.civ2 = null;
    target.civ3 = null;
    target.civ4 = null;
    target.tvMore = null;
    target.rlUser = null;
    target.ivCollection = null;
    target.ivCover = null;
    target.ivGong = null;
    target.tvGong = null;
    target.tvLocation = null;
    target.rcvTeacher = null;
    target.stbNav = null;
    target.vpData = null;
    target.srflData = null;
    target.tvCollecion = null;
    target.llNav = null;
    target.topTitle = null;
    target.ivRight = null;
    target.rlWebEnd = null;
    target.tvEnd = null;
    target.rlIng = null;
    target.tvTip = null;
    target.tvCtime = null;
    target.tvBm = null;
    target.scrollview = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvLocationG = null;
    target.anvTag = null;
    target.tvTime = null;
    target.tvSection = null;
    target.tvType = null;
    target.tvprice = null;
    target.tvInro = null;
    target.horizontalContentNew = null;
    target.horizontalContent = null;
    target.targetNav = null;
    target.llGong = null;

    // Listeners are removed through the saved views because four of them have no field on the
    // activity, and the fields were just nulled anyway.
    flBackView.setOnClickListener(null);
    flBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llGongView.setOnClickListener(null);
    llGongView = null;
    tvBmView.setOnClickListener(null);
    tvBmView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
  }
}
