/*
 * Backs the horizontal lecturer strip that KcRecordAdapter creates inside each course-record card,
 * with one lecturer per row. It sets the name and labels and loads the head image, falling back to
 * icon_header_default. Taps are handled by the listener KcRecordAdapter attaches.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.KeChengRecordBean;

import java.util.List;

public class KcTeacherRecAdapter extends BaseRcvAdapter<KeChengRecordBean.DataBean.ListBean.LecturerVoListBean> {

    public KcTeacherRecAdapter(Context mContext, List<KeChengRecordBean.DataBean.ListBean.LecturerVoListBean> mDatas, int... layoutIds) {
        super(mContext, mDatas, layoutIds);
    }

    @Override
    public void convert(ViewHolder helper, final KeChengRecordBean.DataBean.ListBean.LecturerVoListBean item, int layoutId) {
        // A layoutId of -1 binds nothing; any other id binds the lecturer.
        switch (layoutId) {
            case -1:
                break;
            default:
                helper.setText(R.id.tv_name, item.lecturerName)
                        .setText(R.id.tv_nb, item.labels);
                Glide.with(mContext).load(item.headImage).error(R.drawable.icon_header_default).into((ImageView) helper.getView(R.id.civ_header));
                break;
        }
    }
}
