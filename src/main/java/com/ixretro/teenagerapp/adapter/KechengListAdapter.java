/*
 * Binds KeChengBean course items into BaseRcvAdapter rows with name, venue, category, price,
 * teaching mode, enrolment count, term count and a Glide-loaded cover.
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

public class KechengListAdapter extends BaseRcvAdapter<KeChengBean.DataBean.ListBean> {

    public KechengListAdapter(Context context, List<KeChengBean.DataBean.ListBean> datas, int... layoutResIds) {
        super(context, datas, layoutResIds);
    }

    @Override
    public void convert(ViewHolder holder, KeChengBean.DataBean.ListBean mDatas, int pos) {

        // Nothing is written when pos is -1, so such a row keeps whatever it last showed.
        if (pos != -1) {
            // teachWay 0 gives "网络" with bg_kc_type_y and any other value "线下" with bg_kc_type_r;
            // buyCourseSum 12 shows "12人报名" and coursePlanSum 3 shows "共3期".
            holder.setText(R.id.tv_title, mDatas.courseName).setText(R.id.tv_location, mDatas.childrenPalaceName)
                    .setText(R.id.tv_kc_type, mDatas.courseCategoryName)
                    .setText(R.id.tv_price, mDatas.coursePrice).setText(R.id.tv_type, mDatas.teachWay == 0 ? "网络" : "线下")
                    .setBackgroundRes(R.id.tv_type, mDatas.teachWay == 0 ? R.drawable.bg_kc_type_y : R.drawable.bg_kc_type_r)
                    .setText(R.id.tv_num, mDatas.buyCourseSum + "人报名")
                    .setText(R.id.tv_section, "共" + mDatas.coursePlanSum + "期");
            Glide.with(mContext).load(mDatas.courseCover).into((ImageView) holder.getView(R.id.iv_pic));
        }

    }
}
