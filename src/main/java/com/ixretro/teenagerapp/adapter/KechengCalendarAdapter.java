/*
 * Renders one day cell of a horizontal course calendar from item_kecheng_calendar. The cell shows
 * the weekday and either the day number or a month label on the month's first day. Its background
 * and text colour reflect whether the day is selected and whether it has courses.
 */
package com.ixretro.teenagerapp.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.CourseCalendarBean;

public class KechengCalendarAdapter extends BaseQuickAdapter<CourseCalendarBean.DataBean, BaseViewHolder> {
    public KechengCalendarAdapter() {
        super(R.layout.item_kecheng_calendar);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseCalendarBean.DataBean item) {
        holder.setText(R.id.tv_week, item.week);
        // The first day of a month, given as "01" or "1", shows the month instead of the day, so
        // month "3" shows "3月". This marks where each month starts in the strip.
        if (item.day.equals("01")||item.day.equals("1")) {
            holder.setText(R.id.tv_day, item.month + "月");
        } else {
            holder.setText(R.id.tv_day, item.day);
        }
        // A selected day gets the selected background and white text. Otherwise, hasCourse 1 gives
        // the unselected course background and any other value a transparent one, with text_33
        // text. Both branches set background and colour because holders are recycled.
        if (item.isSel) {
            holder.setBackgroundResource(R.id.tv_day, R.drawable.bg_kecheng_children_select);
            holder.setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(),R.color.white));
        } else {
            if(item.hasCourse==1){
                holder.setBackgroundResource(R.id.tv_day, R.drawable.bg_kecheng_children_unselect);
            }else{
                holder.setBackgroundResource(R.id.tv_day, R.drawable.bg_transparent);
            }
            holder.setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(),R.color.text_33));

        }

    }
}
