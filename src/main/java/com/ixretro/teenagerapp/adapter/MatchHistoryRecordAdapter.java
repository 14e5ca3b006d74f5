/*
 * Fills one searched match-history row in item_match_history_record. BaseQuickAdapter calls
 * convert for each bound row. convert formats a date range, sets the title, rating, counts and
 * both addresses, hands the participant avatars to UserListImgLayout and shows or hides the record
 * label by completion state.
 */
package com.ixretro.teenagerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.MatchHistoryRecordBean;
import com.ixretro.teenagerapp.utils.FormatUtils;
import com.ixretro.teenagerapp.utils.UserListImgLayout;

/**
 * 搜索赛事记录item
 */

public class MatchHistoryRecordAdapter extends BaseQuickAdapter<MatchHistoryRecordBean.DataBean.ListBean, BaseViewHolder> {

    public MatchHistoryRecordAdapter(){
        super(R.layout.item_match_history_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchHistoryRecordBean.DataBean.ListBean item) {

        // Both dates are parsed with the same source pattern but get different output patterns.
        // The end pattern drops the year, so the row reads as a start date with its year, a
        // hyphen, then the end month and day.
        String startTime = FormatUtils.chageFormart(item.matchStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日");
        String endTime = FormatUtils.chageFormart(item.matchEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日");

        // A null matchReviewScore shows as 0.0; otherwise the float value is turned into text by
        // concatenating an empty string.
        holder.setText(R.id.tv_title, item.matchName)
                .setText(R.id.tv_evaluate_point, (item.matchReviewScore == null ? 0.0 : item.matchReviewScore.floatValue()) + "")
                .setText(R.id.tv_evaluate_count,"共有" + item.matchReviewSum + "人评价")
                .setText(R.id.tv_join_count,item.buyMatchSum + "人参加")
                .setText(R.id.tv_time,startTime + "-" + endTime)
                .setText(R.id.tv_address,item.matchAddress)
                .setText(R.id.tv_address_detail,item.childrenPalaceAddress);
        UserListImgLayout userListImgLayout = holder.getView(R.id.iv_user_imgs);
        // The participant list is passed on as is. The setGone call after it shows
        // tv_activity_record only when hasCompletion is exactly 1, so any other value hides it,
        // not only 0.
        userListImgLayout.setImg(item.userList);
        //0-未结束   1-赛事已结束
        holder.setGone(R.id.tv_activity_record, item.hasCompletion == 1 ? false : true);
    }
}
