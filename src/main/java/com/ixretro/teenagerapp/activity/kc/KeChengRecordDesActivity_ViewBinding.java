/*
 * Binds the views of KeChengRecordDesActivity to its fields, wires its two click targets, and
 * undoes all of it in unbind. The constructor looks up every id in the source view and fails if a
 * required view is absent or of the wrong type. It keeps the two clickable views so unbind can
 * detach their listeners. Both rl_right and fl_back go through a debouncing listener to the
 * activity's onViewClicked, which switches on the view id.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.widge.NestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class KeChengRecordDesActivity_ViewBinding implements Unbinder {
  private KeChengRecordDesActivity target;

  private View viewRlRight;

  private View viewFlBack;

  /**
   * Binds against the activity's decor view, so the content layout must already be set for the
   * lookups to succeed.
   */
  public KeChengRecordDesActivity_ViewBinding(KeChengRecordDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeChengRecordDesActivity_ViewBinding(final KeChengRecordDesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the quoted field name
    // appears in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.civ1 = Utils.findRequiredViewAsType(source, R.id.civ_1, "field 'civ1'", CircleImageView.class);
    target.civ2 = Utils.findRequiredViewAsType(source, R.id.civ_2, "field 'civ2'", CircleImageView.class);
    target.civ3 = Utils.findRequiredViewAsType(source, R.id.civ_3, "field 'civ3'", CircleImageView.class);
    target.civ4 = Utils.findRequiredViewAsType(source, R.id.civ_4, "field 'civ4'", CircleImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivGong = Utils.findRequiredViewAsType(source, R.id.iv_gong, "field 'ivGong'", CircleImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvGong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tvGong'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rcvTeacher = Utils.findRequiredViewAsType(source, R.id.rcv_teacher, "field 'rcvTeacher'", RecyclerView.class);
    target.wvIntro = Utils.findRequiredViewAsType(source, R.id.wv_des, "field 'wvIntro'", WebView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // rl_right is both a field and a click target. It is found once, cast for the field, and kept
    // in viewRlRight so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    // fl_back has no field; it is kept only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeChengRecordDesActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvScan = null;
    target.civ1 = null;
    target.civ2 = null;
    target.civ3 = null;
    target.civ4 = null;
    target.tvMore = null;
    target.ivGong = null;
    target.ivPic = null;
    target.tvGong = null;
    target.tvLocation = null;
    target.rcvTeacher = null;
    target.wvIntro = null;
    target.scrollview = null;
    target.tvTopTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.rlUser = null;

    // The listeners capture target, so they are removed to stop the views from pointing back at
    // the activity.
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
  }
}
