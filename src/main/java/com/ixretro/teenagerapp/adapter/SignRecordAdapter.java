/*
 * Lists sign-in records with date, time, course title and room, and shows the date header only
 * where the date differs from the record just above.
 */
package com.ixretro.teenagerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.CourseSignListBean;

public class SignRecordAdapter extends BaseQuickAdapter<CourseSignListBean.DataBean.ListBean, BaseViewHolder> {

    public SignRecordAdapter() {
        super(R.layout.item_sign_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSignListBean.DataBean.ListBean bean) {
        helper.setText(R.id.tv_date, bean.signDate)
                .setText(R.id.tv_time, bean.signTime)
                .setText(R.id.tv_class_name, bean.coursePlanTitle)
                .setText(R.id.tv_address, bean.courseRoomName);
        // The first row has no record above it, so its header is always shown. Every other row
        // compares its date with the previous item in getData(); for example, dates A, A, B show
        // headers at rows 0 and 2 only.
        if (helper.getAdapterPosition() > 0) {
            if (bean.signDate.equals(this.getData().get(helper.getAdapterPosition() - 1).signDate)) {
                helper.setGone(R.id.ll_date, true);
            } else {
                helper.setGone(R.id.ll_date, false);
            }
        } else {
            helper.setGone(R.id.ll_date, false);
        }
    }
}
