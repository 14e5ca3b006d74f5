/*
 * Fills each row of the user's activity list. convert sets the text fields and loads the cover and
 * student avatar with Glide. It then styles the review button from reviewStatus and picks which of
 * the three action views (tv_end, tv_hdpj, tv_code) to show from activityStatus and signStatus.
 * For ended activities it also rewrites the student name with a sign-in marker.
 */
package com.ixretro.teenagerapp.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
import com.ixretro.teenagerapp.utils.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的活动
 */

public class MyActivityAdapter extends BaseQuickAdapter<HomeActivityBean.DataBean.ListBean, BaseViewHolder> {

    public MyActivityAdapter() {
        super(R.layout.item_my_activity);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeActivityBean.DataBean.ListBean item) {
        // The end date's pattern has no year, so the time field reads as a full start date, a
        // hyphen, then the end month and day.
        String startTime = FormatUtils.chageFormart(item.activityStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日");
        String endTime = FormatUtils.chageFormart(item.activityEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日");

        // activityStatus 0 to 4 map to their labels in order, and any other code gets the unknown
        // label. tv_name is set to the plain student name here and may be replaced below for ended
        // activities.
        holder.setText(R.id.tv_title, item.activityName)
                .setText(R.id.tv_type, item.activityCategoryName)
                .setText(R.id.tv_time, startTime + "-" + endTime)
                .setText(R.id.tv_status, item.activityStatus == 0 ? "准备中" : (item.activityStatus == 1 ? "报名中" : (item.activityStatus == 2 ? "未开始" : item.activityStatus == 3 ? "进行中" : (item.activityStatus == 4 ? "已结束" : "未知"))))
                .setText(R.id.tv_location, item.activityAddress)
                .setText(R.id.tv_name, item.studentName);
        Glide.with(getContext()).load(item.activityCover).into((ImageView) holder.getView(R.id.iv_pic));
        Glide.with(getContext()).load(item.studentHeadImage).into((CircleImageView) holder.getView(R.id.iv_header));
        //0活动评价按钮按下 1已评价
        if (item.reviewStatus == 0) {
            // The style is set on every bind, so a recycled row never keeps the previous item's
            // look. Any reviewStatus other than 0 gets the grey reviewed style.
            holder.getView(R.id.tv_hdpj).setBackgroundResource(R.drawable.bg_mine_kc);
            holder.setText(R.id.tv_hdpj, "活动评价");
        } else {
            holder.getView(R.id.tv_hdpj).setBackgroundResource(R.drawable.bg_mine_kc_grey);
            holder.setText(R.id.tv_hdpj, "已评价");
        }

        //进行中  调用签到二维码   0-未签到 1-已签到
        if (item.activityStatus == 3) {
            // While an activity is in progress, signStatus 0 shows only the sign-in code view and
            // 1 shows only tv_end. Any other value sets none of the three, so they stay as the
            // reused row left them.
            if (item.signStatus == 0) {
                holder.getView(R.id.tv_end).setVisibility(View.GONE);
                holder.getView(R.id.tv_hdpj).setVisibility(View.GONE);
                holder.getView(R.id.tv_code).setVisibility(View.VISIBLE);
            }
            if (item.signStatus == 1) {
                holder.getView(R.id.tv_end).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_hdpj).setVisibility(View.GONE);
                holder.getView(R.id.tv_code).setVisibility(View.GONE);
            }
        } else if (item.activityStatus == 4) {//已结束
            holder.getView(R.id.tv_end).setVisibility(View.GONE);
            holder.getView(R.id.tv_hdpj).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_code).setVisibility(View.GONE);
            // For status 4 the earlier plain name is replaced. signStatus 0 appends the not-signed
            // marker in red font via Html.fromHtml. Any other value appends the signed marker
            // uncoloured.
            Spanned html = Html.fromHtml(item.studentName + (item.signStatus == 0 ?
                    "<font color='#FF0000'>" + "[未签到]" + "</font>" : "[已签到]"));
            ((TextView) holder.getView(R.id.tv_name)).setText(html);
        } else {//准备中、报名中、未开始等
            // Statuses 0 to 2 and unknown codes hide all three action views.
            holder.getView(R.id.tv_end).setVisibility(View.GONE);
            holder.getView(R.id.tv_hdpj).setVisibility(View.GONE);
            holder.getView(R.id.tv_code).setVisibility(View.GONE);
        }
    }
}
