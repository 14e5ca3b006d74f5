/*
 * Shows match cards in a recycler list. Each card has the match name, a date range, the location
 * and the price, plus a Glide-loaded cover image. Items whose type is -1 get no binding, so only
 * real entries are filled.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.MatchListBean;
import com.ixretro.teenagerapp.utils.FormatUtils;

import java.util.List;

public class HomeGuessSsAdapter extends BaseRcvAdapter<MatchListBean.DataBean.ListBean> {

    public HomeGuessSsAdapter(Context context, List<MatchListBean.DataBean.ListBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(ViewHolder holder, MatchListBean.DataBean.ListBean bean, int itemType) {
        if (itemType != -1) {
            // Both times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern. The start is rendered
            // with the year and the end without it, and the two are joined with a hyphen.
            String startTime= FormatUtils.chageFormart(bean.matchStartTime, "yyyy-MM-dd HH:mm:ss","yyyy年M月d日");
            String endTime= FormatUtils.chageFormart(bean.matchEndTime, "yyyy-MM-dd HH:mm:ss","M月d日");
            holder.setText(R.id.tv_title, bean.matchName)
                    .setText(R.id.tv_time, startTime+"-"+endTime)
                    .setText(R.id.tv_address, bean.childrenPalaceName)
                    .setText(R.id.tv_price, bean.matchPrice);
            // The cover is loaded with no error image, so a failed load relies on the layout's own
            // default for iv_img.
            Glide.with(mContext)
                    .load(bean.matchCover)
                    .into((ImageView) holder.getView(R.id.iv_img));
        }
    }


}
