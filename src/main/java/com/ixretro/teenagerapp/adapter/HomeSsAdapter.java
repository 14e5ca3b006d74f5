/*
 * Binds match entries into a ListView-style adapter built on AbsBaseAdapter. Each entry gets the
 * name, a date range, the location, the price as text and a cover image. Unlike the recycler match
 * adapters, it has no item-type check, and it shows the year on both ends of the range.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.MatchListBean;
import com.ixretro.teenagerapp.utils.FormatUtils;

public class HomeSsAdapter extends AbsBaseAdapter<MatchListBean.DataBean.ListBean> {

    public HomeSsAdapter(Context context, boolean canLoad, int layout) {
        super(context, canLoad, layout);
    }

    @Override
    public void bindDatas(int position, View convertView, ViewHolder holder, MatchListBean.DataBean.ListBean itemBean) {
        // Both the start and end times are converted to the year-month-day format, and the results
        // are joined with a hyphen.
        holder.bindTextView(R.id.tv_title, itemBean.matchName)
                .bindTextView(R.id.tv_time, FormatUtils.chageFormart(itemBean.matchStartTime, "yyyy-MM-dd HH:mm:ss","yyyy年M月d日") + "-" + FormatUtils.chageFormart(itemBean.matchEndTime, "yyyy-MM-dd HH:mm:ss","yyyy年M月d日"))
                .bindTextView(R.id.tv_address, itemBean.childrenPalaceName)
                .bindTextView(R.id.tv_price, itemBean.matchPrice + "");
        // A failed cover load shows icon_pic_default.
        Glide.with(context)
                .load(itemBean.matchCover)
                .error(R.drawable.icon_pic_default)
                .into((ImageView) holder.getView(R.id.iv_pic));
    }

}
