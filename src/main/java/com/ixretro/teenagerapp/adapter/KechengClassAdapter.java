/*
 * Lists scheduled classes as cards, colouring each by coursePlanStatus and filling in times,
 * title, lecturer, room, student name and avatar. A time-group heading shows only where timeDesc
 * differs from the row above, so rows sharing a timeDesc must sit next to each other to get a
 * single heading.
 */
package com.ixretro.teenagerapp.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.CourseListBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;

public class KechengClassAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseViewHolder> {

    public KechengClassAdapter() {
        super(R.layout.item_kecheng_class);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.ListBean item) {


        // Status 1 uses the ongoing background, 2 the ended one, and every other value, 0
        // included, the coming one.
        if (item.coursePlanStatus == 1) {
            helper.setBackgroundResource(R.id.cl_main, R.drawable.bg_kecheng_class_ongoing);
        } else if (item.coursePlanStatus == 2) {
            helper.setBackgroundResource(R.id.cl_main, R.drawable.bg_kecheng_class_ended);
        } else {
            helper.setBackgroundResource(R.id.cl_main, R.drawable.bg_kecheng_class_coming);
        }


        // The heading hides when timeDesc equals the previous row's, e.g. timeDesc values "A",
        // "A", "B" show it at rows 0 and 2 only; row 0 always shows it.
        if (helper.getAdapterPosition() > 0) {
            if (item.timeDesc.equals(getData().get(helper.getAdapterPosition() - 1).timeDesc)) {
                helper.setGone(R.id.tv_time_area, true);
            } else {
                helper.setGone(R.id.tv_time_area, false);
            }
        } else {
            helper.setGone(R.id.tv_time_area, false);
        }


        // Status text is 0 "待授课", 1 "授课中" in red via an HTML font tag, 2 "已结束", and any other
        // value "已授课".
        helper.setText(R.id.tv_time_area, item.timeDesc).setText(R.id.tv_time_1, item.startTime)
                .setText(R.id.tv_time_2, item.endTime).setText(R.id.tv_class_name, item.courseTitle)
                .setText(R.id.tv_teacher_name, item.lecturerName).setText(R.id.tv_address, item.courseRoomName)
                .setText(R.id.tv_status, Html.fromHtml(item.coursePlanStatus == 0 ? "待授课" :
                        item.coursePlanStatus == 1 ? "<font color='#E54446'>授课中</font>" :
                                item.coursePlanStatus == 2 ? "已结束" : "已授课"))
                .setText(R.id.tv_student_name, item.studentName);
        // The student's avatar is loaded into view_1 through the app's ImageLoadUtil with this
        // adapter's context.
        ImageLoadUtil.getInstance().with(getContext()).load(item.studentHeadImage).into((ImageView) helper.getView(R.id.view_1));
    }
}
