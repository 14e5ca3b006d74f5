/*
 * Binds match items to the item_home_match_detail layout via BaseQuickAdapter. It fills the name,
 * a date range, the location and the price, and loads the cover through Glide using the adapter's
 * getContext().
 */
package com.ixretro.teenagerapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.MatchListBean;
import com.ixretro.teenagerapp.utils.FormatUtils;

public class HomeMatchDetailAdapter extends BaseQuickAdapter<MatchListBean.DataBean.ListBean, BaseViewHolder> {

    public HomeMatchDetailAdapter() {
        super(R.layout.item_home_match_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchListBean.DataBean.ListBean item) {
        // Start and end times go through the same source pattern. The start keeps the year and the
        // end shows only month and day.
        String startTime= FormatUtils.chageFormart(item.matchStartTime, "yyyy-MM-dd HH:mm:ss","yyyy年M月d日");
        String endTime= FormatUtils.chageFormart(item.matchEndTime, "yyyy-MM-dd HH:mm:ss","M月d日");
        holder.setText(R.id.tv_title, item.matchName)
                .setText(R.id.tv_time, startTime + "-" + endTime)
                .setText(R.id.tv_address, item.childrenPalaceName)
                .setText(R.id.tv_price, item.matchPrice);

        // No error placeholder is configured, so failed cover loads are handled only by whatever
        // iv_img shows by default.
        Glide.with(getContext())
                .load(item.matchCover)
                .into((ImageView) holder.getView(R.id.iv_img));
    }


}
