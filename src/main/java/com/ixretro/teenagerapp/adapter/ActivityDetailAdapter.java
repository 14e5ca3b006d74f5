/*
 * Renders review rows into a single layout: reviewer name, time, text, avatar through the shared
 * image loader, and the review score as a rating bar's star progress.
 */
package com.ixretro.teenagerapp.adapter;

import android.widget.ImageView;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.ActivityDetailCommentBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;

public class ActivityDetailAdapter extends BaseQuickAdapter<ActivityDetailCommentBean.DataBean.ListBean, BaseViewHolder> {
    public ActivityDetailAdapter() {
        super(R.layout.item_kc_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDetailCommentBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.realName)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_content, item.reviewContent);
        // The avatar is loaded with the adapter's own context.
        ImageLoadUtil.getInstance().with(getContext()).load(item.headImage).into((ImageView) helper.getView(R.id.iv_header));
        ((CBRatingBar)helper.getView(R.id.cbrb_pl)).setStarProgress(item.reviewScore);
    }
}
