/*
 * Builds each past-activity card. It shows the title, the review average and review count, the
 * participant count and a date range. It also shows the address lines, an avatar strip of the
 * users, the venue logo, and a record label shown only for completed entries.
 */
package com.ixretro.teenagerapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.ActivityHistoryRecordBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.ixretro.teenagerapp.utils.FormatUtils;
import com.ixretro.teenagerapp.utils.UserListImgLayout;

public class ActivityHistoryRecordAdapter extends BaseQuickAdapter<ActivityHistoryRecordBean.DataBean.ListBean, BaseViewHolder> {
    public ActivityHistoryRecordAdapter() {
        super(R.layout.item_match_history_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityHistoryRecordBean.DataBean.ListBean item) {
        String regIime1 = "yyyy-MM-dd HH:mm:ss";
        String regIime2 = "yyyy年M月d日";
        String regIime3 = "M月d日";
        // The start date keeps the year and the end date drops it; both are parsed from the same
        // timestamp pattern.
        String str1 = FormatUtils.chageFormart(item.activityStartTime, regIime1, regIime2);
        String str2 = FormatUtils.chageFormart(item.activityEndTime, regIime1, regIime3);
        helper
                .setText(R.id.tv_title, item.activityName)
                .setText(R.id.tv_evaluate_point, (item.activityReviewScore == null ? 0.0f : item.activityReviewScore.floatValue()) + "")
                .setText(R.id.tv_evaluate_count, "共有" + item.activityReviewSum + "人评价")
                .setText(R.id.tv_join_count, item.buyActivitySum + "人参加")
                .setText(R.id.tv_time, str1 + "-" + str2)
                .setText(R.id.tv_address, item.activityAddress)
                .setText(R.id.tv_address_detail, item.childrenPalaceAddress);
        ((UserListImgLayout)helper.getView(R.id.iv_user_imgs)).setImg(item.userList);
        ImageLoadUtil.getInstance().with(getContext()).load(item.childrenPalaceLogo).into((ImageView) helper.getView(R.id.iv_place_img));
        // The label shows only when hasCompletion is exactly 1; 0 or any other value hides it
        // through setGone(true).
        if(item.hasCompletion != 1 ){
            helper.setGone(R.id.tv_activity_record,true);
        } else {
            helper.setGone(R.id.tv_activity_record,false);
        }

    }
}
