/*
 * Shows one card per course session with its time range, title, lecturer and room, and picks the
 * card background from the bean's isSel flag.
 */
package com.ixretro.teenagerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.SelectCourseBean;

public class SelectCourseAdapter extends BaseQuickAdapter<SelectCourseBean.DataBean.ListBean, BaseViewHolder> {

    public SelectCourseAdapter() {
        super(R.layout.item_select_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCourseBean.DataBean.ListBean bean) {
        // The time line is built as date, space, start, " - ", end; for example, courseDate D,
        // startTime 9:00 and endTime 10:30 give "D 9:00 - 10:30".
        helper.setText(R.id.tv_time, bean.courseDate + " " + bean.startTime + " - " + bean.endTime)
                .setText(R.id.tv_class_name, bean.courseTitle)
                .setText(R.id.tv_teacher_name, bean.lecturerName)
                .setText(R.id.tv_address, bean.courseRoomName);
        // Each branch sets a background, so a card recycled from a selected row loses the ongoing
        // style.
        if (bean.isSel) {//增加选中展示
            helper.setBackgroundResource(R.id.cl_main, R.drawable.bg_kecheng_class_ongoing);
        } else {
            helper.setBackgroundResource(R.id.cl_main, R.drawable.bg_kecheng_class_ended);
        }
    }
}
