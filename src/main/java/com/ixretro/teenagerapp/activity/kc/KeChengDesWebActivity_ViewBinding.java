/*
 * Binds the views of KeChengDesWebActivity. The constructor looks up each view by id, casts it and
 * stores it in the matching activity field. For eight views it also attaches a debouncing click
 * listener that forwards to the activity's single onViewClicked handler. Those eight clickable
 * views are kept in this object's own fields so that unbind can later remove their listeners.
 * unbind clears every activity field and listener, and a second call to it throws.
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

public class KeChengDesWebActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private KeChengDesWebActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; the last four (rlRight,
   * flBack, ivBack, ivShare) have no activity field at all.
   */
  private View llRecordView;
  private View llGongView;
  private View ivCollectionView;
  private View tvBmView;
  private View rlRightView;
  private View flBackView;
  private View ivBackView;
  private View ivShareView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set,
   * otherwise the required lookups fail.
   */
  public KeChengDesWebActivity_ViewBinding(KeChengDesWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is the required variant: a missing id or a view of the wrong type raises an
   * IllegalStateException whose message uses the quoted field text, so the layout must contain all
   * of these ids.
   */
  public KeChengDesWebActivity_ViewBinding(final KeChengDesWebActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, stored
    // for unbind, then given its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInro = Utils.findRequiredViewAsType(source, R.id.tv_inro, "field 'tvInro'", TextView.class);
    target.anvTag = Utils.findRequiredViewAsType(source, R.id.anv_tag, "field 'anvTag'", AutoNextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.civ1 = Utils.findRequiredViewAsType(source, R.id.civ_1, "field 'civ1'", CircleImageView.class);
    target.civ2 = Utils.findRequiredViewAsType(source, R.id.civ_2, "field 'civ2'", CircleImageView.class);
    target.civ3 = Utils.findRequiredViewAsType(source, R.id.civ_3, "field 'civ3'", CircleImageView.class);
    target.civ4 = Utils.findRequiredViewAsType(source, R.id.civ_4, "field 'civ4'", CircleImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rcvTeacher = Utils.findRequiredViewAsType(source, R.id.rcv_teacher, "field 'rcvTeacher'", RecyclerView.class);
    // Looking the view up untyped and then casting lets the same reference serve as the typed
    // field and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordView = view;
    // Every listener calls the same onViewClicked, which must tell the views apart by the view it
    // receives; the debouncing base class drops extra clicks that arrive before the first one has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGong = Utils.findRequiredViewAsType(source, R.id.iv_gong, "field 'ivGong'", ImageView.class);
    target.tvGong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tvGong'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvprice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gong, "field 'llGong' and method 'onViewClicked'");
    target.llGong = Utils.castView(view, R.id.ll_gong, "field 'llGong'", LinearLayout.class);
    llGongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stbNav = Utils.findRequiredViewAsType(source, R.id.stb_nav, "field 'stbNav'", SlidingTabLayout.class);
    target.horizontalContent = Utils.findRequiredViewAsType(source, R.id.horizontal_content, "field 'horizontalContent'", LinearLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", AutoHeightViewPager.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.horizontalContentNew = Utils.findRequiredViewAsType(source, R.id.horizontal_content_new, "field 'horizontalContentNew'", LinearLayout.class);
    target.targetNav = Utils.findRequiredViewAsType(source, R.id.target_nav, "field 'targetNav'", FrameLayout.class);
    target.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    // topTitle is bound as a plain View with no type check, so any view carrying that id satisfies
    // it.
    target.topTitle = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.srflData = Utils.findRequiredViewAsType(source, R.id.srfl_data, "field 'srflData'", SmartRefreshLayout.class);
    target.rlIng = Utils.findRequiredViewAsType(source, R.id.rl_ing, "field 'rlIng'", RelativeLayout.class);
    target.rlWebEnd = Utils.findRequiredViewAsType(source, R.id.rl_web_end, "field 'rlWebEnd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollecion = Utils.findRequiredViewAsType(source, R.id.tv_collecion, "field 'tvCollecion'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bm, "field 'tvBm' and method 'onViewClicked'");
    target.tvBm = Utils.castView(view, R.id.tv_bm, "field 'tvBm'", TextView.class);
    tvBmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tvCtime'", TextView.class);
    // From here on the views are only click targets: the description names just the method, and
    // nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  /**
   * unbind clears this object's target before touching any fields, so a second call hits the null
   * check and throws instead of running twice.
   */
  @Override
  public void unbind() {
    KeChengDesWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references into the view tree; any activity
    // code that reads them after unbind sees null.
    target.tvTitle = null;
    target.tvInro = null;
    target.anvTag = null;
    target.tvTime = null;
    target.tvRecordNum = null;
    target.tvSection = null;
    target.tvType = null;
    target.civ1 = null;
    target.civ2 = null;
    target.civ3 = null;
    target.civ4 = null;
    target.tvMore = null;
    target.rcvTeacher = null;
    target.llRecord = null;
    target.ivGong = null;
    target.tvGong = null;
    target.tvprice = null;
    target.tvLocation = null;
    target.llGong = null;
    target.stbNav = null;
    target.horizontalContent = null;
    target.vpData = null;
    target.scrollview = null;
    target.horizontalContentNew = null;
    target.targetNav = null;
    target.llNav = null;
    target.topTitle = null;
    target.ivRight = null;
    target.ivCover = null;
    target.rlUser = null;
    target.srflData = null;
    target.rlIng = null;
    target.rlWebEnd = null;
    target.ivCollection = null;
    target.tvCollecion = null;
    target.tvTip = null;
    target.tvBm = null;
    target.tvCtime = null;

    // Listeners are removed too, because each anonymous listener holds the activity and the
    // clickable views would otherwise keep it reachable.
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    llGongView.setOnClickListener(null);
    llGongView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    tvBmView.setOnClickListener(null);
    tvBmView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
