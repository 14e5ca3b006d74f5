/*
 * Fills each favourited-course row in item_my_collection with course name, venue name, category,
 * price and enrolment and period counts. It styles the teaching-mode tag and loads the cover with
 * Glide.
 */
package com.ixretro.teenagerapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.MyCollectionBean;

/**
 * 我的收藏
 */

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionBean.DataBean.ListBean, BaseViewHolder> {

    public MyCollectionAdapter() {
        super(R.layout.item_my_collection);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionBean.DataBean.ListBean item) {

        // coursePrice is set directly with no formatting or currency added.
        holder.setText(R.id.tv_title, item.courseName)
                .setText(R.id.tv_location, item.childrenPalaceName)
                .setText(R.id.tv_kc_type, item.courseCategoryName)
                .setText(R.id.tv_price, item.coursePrice)
                .setText(R.id.tv_type, item.teachWay == 0 ? "网络" : "线下")
                .setBackgroundResource(R.id.tv_type, item.teachWay == 0 ? R.drawable.bg_kc_type_y : R.drawable.bg_kc_type_r)
                .setText(R.id.tv_num, item.buyCourseSum + "人报名")
                .setText(R.id.tv_section, "共" + item.coursePlanSum + "期");
        // If Glide fails to load the cover, icon_pic_default is shown instead.
        Glide.with(getContext()).load(item.courseCover).error(R.drawable.icon_pic_default).into((ImageView) holder.getView(R.id.iv_pic));

    }
}
