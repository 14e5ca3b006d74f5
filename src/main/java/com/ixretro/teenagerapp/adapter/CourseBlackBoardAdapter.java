/*
 * Shows each blackboard entry as an image, with a default picture when the load fails.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.KeChengHandleDesBean;

public class CourseBlackBoardAdapter extends AbsBaseAdapter<KeChengHandleDesBean.DataBean.CourseBlackboardBean> {
    public CourseBlackBoardAdapter(Context context, boolean isSingle, int defaultChecked) {
        super(context, isSingle, defaultChecked);
    }

    @Override
    public void bindDatas(int position, View view, ViewHolder holder, KeChengHandleDesBean.DataBean.CourseBlackboardBean bean) {
        Glide.with(context).load(bean.imageUrl).error(R.drawable.icon_pic_default).into((ImageView) holder.getView(R.id.iv_pic));
    }
}
