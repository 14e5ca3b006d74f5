/*
 * Binds course reviews. It shows the reviewer's name, time and text, a row of tag views built from
 * the comma-separated reviewLabel, the reviewer's avatar through Glide, and the review score on a
 * star rating bar.
 */
package com.ixretro.teenagerapp.adapter.vp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cb.ratingbar.CBRatingBar;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.KeChengEvaBean;
import com.ixretro.teenagerapp.widge.AutoNextView;

import java.util.List;

public class KechengEvaluateAdapter extends BaseRcvAdapter<KeChengEvaBean.DataBean.ListBean> {

    public KechengEvaluateAdapter(Context context, List<KeChengEvaBean.DataBean.ListBean> dataList, int... layoutResIds) {
        super(context, dataList, layoutResIds);
    }

    @Override
    public void convert(ViewHolder holder, KeChengEvaBean.DataBean.ListBean listBean, int position) {
        // A position of -1 means there is no item, so the row is left untouched.
        if (position != -1) {
            holder.setText(R.id.tv_name, listBean.realName)
                    .setText(R.id.tv_time, listBean.createTime)
                    .setText(R.id.tv_content, listBean.reviewContent);
            AutoNextView anv_tag = (AutoNextView) holder.getView(R.id.anv_tag);
            // Holders are recycled, so the previous review's tags must be removed before new ones
            // are added; otherwise tags would pile up across rows.
            anv_tag.removeAllViews();
            // A null or empty reviewLabel gives no array and therefore no tags. For example, "A,B"
            // splits into two entries, each shown as its own tag.
            String[] tagArr = (listBean.reviewLabel != null && listBean.reviewLabel.length() > 0) ? listBean.reviewLabel.split(",") : null;
            if (tagArr != null && tagArr.length > 0) {
                for (int i = 0; i < tagArr.length; i++) {
                    // Each tag is inflated from layout_tag with no parent, so the XML layout
                    // params of its root are dropped and addView on AutoNextView supplies
                    // defaults.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag, null);
                    ((TextView) view.findViewById(R.id.tv_tag)).setText(tagArr[i]);
                    anv_tag.addView(view);
                }
            }
            // Every bind resets the avatar and the star progress, so no value carries over from
            // the row's previous review.
            Glide.with(mContext).load(listBean.headImage).into(((ImageView) holder.getView(R.id.iv_header)));
            ((CBRatingBar) holder.getView(R.id.cbrb_pl)).setStarProgress(listBean.reviewScore);
        }
    }
}
