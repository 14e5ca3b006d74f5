/*
 * Binds each news entry in a recycler list. The title, read count and palace name go into text
 * views, and Glide loads the cover picture and the round palace logo, each with its own fallback
 * drawable when loading fails.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.NewsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewsListAdapter extends BaseRcvAdapter<NewsBean.DataBean.ListBean> {

    public NewsListAdapter(Context context, List<NewsBean.DataBean.ListBean> dataList, int... layoutResIds) {
        super(context, dataList, layoutResIds);
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean.ListBean listBean, int position) {
        // Rows are bound only for a real position; a position of -1 leaves the holder untouched.
        if (position != -1) {
            // If the palace name is null, a fixed default palace label is shown instead, so the
            // row never keeps the text from its previous item.
            holder.setText(R.id.tv_title, listBean.title)
                    .setText(R.id.tv_num, listBean.readNum)
                    .setText(R.id.tv_gong, listBean.childrenPalaceName == null ? "中青少年宫" : listBean.childrenPalaceName);
            // If the cover image fails to load, Glide shows icon_pic_default in its place.
            Glide.with(mContext).load(listBean.imageUrl).error(R.drawable.icon_pic_default).into(((ImageView) holder.getView(R.id.iv_pic)));
            // A null logo is replaced before loading, and the error drawable icon_logo covers any
            // failed load.
            Glide.with(mContext)
                    .load(listBean.childrenPalaceLogo == null ? "" : listBean.childrenPalaceLogo)
                    .error(R.mipmap.icon_logo)
                    .into((CircleImageView) holder.getView(R.id.civ_gong));
        }
    }
}
