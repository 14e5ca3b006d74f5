/*
 * Fills a grid cell of an AbsBaseAdapter with a course record's name, venue, category, price,
 * teaching mode, enrolment count, number of terms and cover image.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.KeChengDesBean;

public class KechengDesGvAdapter extends AbsBaseAdapter<KeChengDesBean.DataBean.CourseRecordVoListBean> {

    public KechengDesGvAdapter(Context context, boolean canDelete, int layoutResId) {
        super(context, canDelete, layoutResId);
    }

    @Override
    public void bindDatas(int pos, View convertView, AbsBaseAdapter<KeChengDesBean.DataBean.CourseRecordVoListBean>.ViewHolder vHolder, final KeChengDesBean.DataBean.CourseRecordVoListBean mDatas) {
        // teachWay 0 shows "网络", any other value "线下"; buyCourseSum 12 gives "12人报名" and
        // coursePlanSum 3 gives "共3期".
        vHolder.bindTextView(R.id.tv_title, mDatas.courseName)
                .bindTextView(R.id.tv_location, mDatas.childrenPalaceName).bindTextView(R.id.tv_kc_type, mDatas.courseCategoryName)
                .bindTextView(R.id.tv_price, mDatas.coursePrice).bindTextView(R.id.tv_type, mDatas.teachWay == 0
                ? "网络" : "线下")
                .bindTextView(R.id.tv_num, mDatas.buyCourseSum + "人报名")
                .bindTextView(R.id.tv_section, "共" + mDatas.coursePlanSum + "期");
        // The mode tag's background follows the same test as its text: 0 takes bg_kc_type_y,
        // anything else bg_kc_type_r.
        vHolder.getView(R.id.tv_type)
                .setBackgroundResource(mDatas.teachWay == 0 ? R.drawable.bg_kc_type_y : R.drawable.bg_kc_type_r);
        // The cover is loaded with Glide using the context held by AbsBaseAdapter.
        Glide.with(context).load(mDatas.courseCover).into((ImageView) vHolder.getView(R.id.iv_pic));

    }
}
