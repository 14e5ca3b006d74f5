/*
 * Lists match process steps, each with its name, a fixed "成绩录入" label, a date range and a status
 * line. The range joins the start time reformatted with year, month and day to the end time with
 * month and day only, both parsed from "yyyy-MM-dd HH:mm:ss". Status 2 also shows a sign-in line
 * whose text and colour depend on signStatus.
 */
package com.ixretro.teenagerapp.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.MatchProcessBean;
import com.ixretro.teenagerapp.utils.FormatUtils;

public class MatchFlowSignAdapter extends BaseQuickAdapter<MatchProcessBean.DataBean.ListBean, BaseViewHolder> {

    public MatchFlowSignAdapter() {
        super(R.layout.item_match_flow_score_typing);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchProcessBean.DataBean.ListBean item) {
        // Both times go through FormatUtils.chageFormart with the same input pattern but different
        // output patterns, joined by "-".
        helper.setText(R.id.tv_process, item.processName)
                .setText(R.id.tv_typing, "成绩录入")
                .setText(R.id.tv_time, FormatUtils.chageFormart(item.processStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日") + "-" + FormatUtils.chageFormart(item.processEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日"));

        // Statuses other than 0, 1 and 2 leave tv_status as a recycled row last had it.
        // tv_sign_num is cleared here and only filled in when the status is 2.
        helper.setText(R.id.tv_sign_num, "");
        // Status 0 shows "未开始" in text_99 and status 1 "进行中" in base_color.
        switch (item.processStatus) {
            case 0://未开始
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_99));
                helper.setText(R.id.tv_status, "未开始");
                break;
            case 1://进行中
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.base_color));
                helper.setText(R.id.tv_status, "进行中");

                break;
            case 2://已结束
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_99));
                helper.setText(R.id.tv_status, "已结束");
                // Inside status 2 the colour just set is replaced: signStatus 0 gives text_33 and
                // "签到二维码", any other value keeps text_99 and shows "已签到".
                if (item.signStatus == 0) {//未签到
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_33));
                    helper.setText(R.id.tv_sign_num, "签到二维码");
                } else {//已签到
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_99));
                    helper.setText(R.id.tv_sign_num, "已签到");

                }

                break;

        }


    }
}
