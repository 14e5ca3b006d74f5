/*
 * Binds hot article entries into recycler rows. Each row gets the title, the read count and an
 * organiser name, plus an article image and a circular organiser logo, both loaded with Glide.
 * Unlike the other recycler adapters here, there is no item-type check, so every row is bound.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.IndexDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeHotNewsAdapter extends BaseRcvAdapter<IndexDataBean.DataBean.HotArticleListBean> {

    public HomeHotNewsAdapter(Context context, List<IndexDataBean.DataBean.HotArticleListBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(ViewHolder holder, IndexDataBean.DataBean.HotArticleListBean bean, int itemType) {
        // A null childrenPalaceName is replaced by the fixed label "中青少年宫", so the location text
        // is never left unset.
        holder.setText(R.id.tv_title, bean.title)
                .setText(R.id.tv_scan_n, bean.readNum)
                .setText(R.id.tv_location, bean.childrenPalaceName == null ? "中青少年宫" : bean.childrenPalaceName);

        Glide.with(mContext)
                .load(bean.imageUrl)
                .error(R.drawable.icon_pic_default)
                .into((ImageView) holder.getView(R.id.iv_pic));

        // A null logo is passed to Glide as an empty string, and R.mipmap.icon_logo is the image
        // shown when the load fails.
        Glide.with(mContext)
                .load(bean.childrenPalaceLogo == null ? "" : bean.childrenPalaceLogo)
                .error(R.mipmap.icon_logo)
                .into((CircleImageView) holder.getView(R.id.civ_gong));

    }
}
