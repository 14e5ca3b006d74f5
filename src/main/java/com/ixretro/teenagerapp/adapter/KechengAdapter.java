/*
 * Binds one course to a list card. The card shows the name, venue, category, price, teaching-way
 * tag, enrolment count and period count, and Glide loads the cover into iv_pic.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.KeChengBean;

import java.util.List;

public class KechengAdapter extends BaseRcvAdapter<KeChengBean.DataBean.ListBean> {
    public KechengAdapter(Context mContext, List<KeChengBean.DataBean.ListBean> mDatas, int... layoutIds) {
        super(mContext, mDatas, layoutIds);
    }

    @Override
    public void convert(ViewHolder helper, KeChengBean.DataBean.ListBean item, int layoutId) {
        switch (layoutId) {
            case -1:
                break;
            default:
                // When teachWay is 0, the tag reads "网络" on bg_kc_type_y. Any other value reads
                // "线下" on bg_kc_type_r. Text and background are both set on every bind, so a
                // recycled card never mixes the two styles. A count of 12 shows as "12人报名".
                helper.setText(R.id.tv_title,item.courseName)
                .setText(R.id.tv_location,item.childrenPalaceName)
                .setText(R.id.tv_kc_type,item.courseCategoryName)
                .setText(R.id.tv_price,item.coursePrice)
                .setText(R.id.tv_type,item.teachWay==0?"网络":"线下")
                .setBackgroundRes(R.id.tv_type,item.teachWay==0?R.drawable.bg_kc_type_y:R.drawable.bg_kc_type_r)
                .setText(R.id.tv_num,item.buyCourseSum+"人报名")
                .setText(R.id.tv_section,"共"+item.coursePlanSum+"期");
                // No error image is given here, so a cover that fails to load is handled by
                // Glide's defaults.
                Glide.with(mContext).load(item.courseCover).into((ImageView) helper.getView(R.id.iv_pic));
                break;
        }
    }
}
