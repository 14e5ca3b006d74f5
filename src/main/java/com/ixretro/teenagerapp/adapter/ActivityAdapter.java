/*
 * Binds activity list beans into rows of a recycler adapter that can have several layouts. View
 * type -1 is left as inflated. Every other type gets its title, date range, venue name,
 * participant count, price and cover image.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
import com.ixretro.teenagerapp.utils.FormatUtils;

import java.util.List;

public class ActivityAdapter extends BaseRcvAdapter<HomeActivityBean.DataBean.ListBean>{
    public ActivityAdapter(Context ctx, List<HomeActivityBean.DataBean.ListBean> datas, int... layoutIds) {
        super(ctx, datas, layoutIds);
    }

    @Override
    public void convert(ViewHolder holder, HomeActivityBean.DataBean.ListBean bean, int type) {
        switch (type) {
            // Rows of type -1 get no data at all.
            case -1:

                break;
            default:
                // The start time is parsed from the full timestamp and shown with year, month and
                // day. The end time is shown with only month and day, and the two are joined by
                // "-" below.
                String str1 = FormatUtils.chageFormart(bean.activityStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日");
                String str2 = FormatUtils.chageFormart(bean.activityEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日");
                holder
                        .setText(R.id.tv_title, bean.activityName)
                        .setText(R.id.tv_time, str1 + "-" + str2)
                        .setText(R.id.tv_address, bean.childrenPalaceName)
                        .setText(R.id.tv_join_count, bean.buyActivitySum + "人参加")
                        .setText(R.id.tv_price, bean.activityPrice);
                // Glide is tied to the row view's context.
                Glide.with(holder.getConvertView().getContext()).load(bean.activityCover).into((ImageView) holder.getView(R.id.iv_img));
                break;
        }
    }
}
