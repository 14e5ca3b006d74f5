/*
 * Fills each exam-ranking row with score, rank, exam name and category. It alternates the row
 * background by adapter position parity.
 */
package com.ixretro.teenagerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.MyRankingListBean;

/**
 * 考试排名
 */

public class MyRankingAdapter extends BaseQuickAdapter<MyRankingListBean.DataBean.ListBean, BaseViewHolder> {

    public MyRankingAdapter() {
        super(R.layout.item_my_ranking);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyRankingListBean.DataBean.ListBean item) {
        // courseExamScore and rank are passed straight to setText with no formatting.
        holder.setText(R.id.tv_score, item.courseExamScore)
                .setText(R.id.tv_ranking, item.rank)
                .setText(R.id.tv_name, item.examName)
                .setText(R.id.tv_type, item.courseCategoryName);
        // Even positions get bg_ranking_item_1 and odd ones bg_ranking_item_2. Positions 0 and 2
        // therefore share a style, while 1 and 3 get the other.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.setBackgroundResource(R.id.ll_bg, R.drawable.bg_ranking_item_1);
        } else {
            holder.setBackgroundResource(R.id.ll_bg, R.drawable.bg_ranking_item_2);
        }
    }
}
