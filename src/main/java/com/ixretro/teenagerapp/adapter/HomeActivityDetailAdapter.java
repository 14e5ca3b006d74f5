/*
 * Binds activity items to the item_home_activity_detail layout through BaseQuickAdapter. It sets
 * the title, a start–end date range, the location, a join count and the price, then loads the
 * cover with Glide. The adapter takes no list in its constructor, so data is supplied through the
 * base adapter.
 */
package com.ixretro.teenagerapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
import com.ixretro.teenagerapp.utils.FormatUtils;

public class HomeActivityDetailAdapter extends BaseQuickAdapter<HomeActivityBean.DataBean.ListBean, BaseViewHolder> {

    public HomeActivityDetailAdapter() {
        super(R.layout.item_home_activity_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeActivityBean.DataBean.ListBean item) {
    // The start date is reformatted to include the year, while the end date keeps only month and
    // day. This keeps the joined range short.
    String startTime= FormatUtils.chageFormart(item.activityStartTime, "yyyy-MM-dd HH:mm:ss","yyyy年M月d日");
        String endTime= FormatUtils.chageFormart(item.activityEndTime, "yyyy-MM-dd HH:mm:ss","M月d日");
        holder.setText(R.id.tv_title, item.activityName)
                .setText(R.id.tv_time, startTime + "-" + endTime)
                .setText(R.id.tv_address, item.childrenPalaceName)
                .setText(R.id.tv_join_count, item.buyActivitySum + "人参加")
                .setText(R.id.tv_price, item.activityPrice);

        // No error drawable is set here, unlike the list adapters that fall back to
        // icon_pic_default.
        Glide.with(getContext())
                .load(item.activityCover)
                .into((ImageView) holder.getView(R.id.iv_img));
    }

}
