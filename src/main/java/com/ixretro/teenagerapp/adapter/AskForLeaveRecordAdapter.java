/*
 * Fills leave-request rows with the student's name, the time slot, the course name and the reason.
 */
package com.ixretro.teenagerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.AskForLeaveBean;

public class AskForLeaveRecordAdapter extends BaseQuickAdapter<AskForLeaveBean.DataBean.ListBean, BaseViewHolder> {
    public AskForLeaveRecordAdapter() {
        super(R.layout.item_ask_for_leave_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskForLeaveBean.DataBean.ListBean item) {
        // The time line reads applyDate, a space, then "startTime - endTime". Null parts show as
        // the text "null".
        helper.setText(R.id.tv_child, item.studentName)
                .setText(R.id.tv_time, item.applyDate + " " + item.startTime + " - " + item.endTime)
                .setText(R.id.tv_class, item.courseName)
                .setText(R.id.tv_reason, item.reason);
    }
}
