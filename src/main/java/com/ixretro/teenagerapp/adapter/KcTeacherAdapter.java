/*
 * Binds one lecturer from the course detail data to a row. The name goes into tv_name and the
 * labels into tv_nb, and the head image is loaded by Glide into civ_header, with
 * icon_header_default shown on failure. The binding matches KcRecordTeacherAdapter; only the
 * entity type differs.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.KeChengDesBean;

import java.util.List;

public class KcTeacherAdapter extends BaseRcvAdapter<KeChengDesBean.DataBean.LecturerVoListBean> {
    public KcTeacherAdapter(Context mContext, List<KeChengDesBean.DataBean.LecturerVoListBean> mDatas, int... layoutIds) {
        super(mContext, mDatas, layoutIds);
    }

    @Override
    public void convert(ViewHolder helper, final KeChengDesBean.DataBean.LecturerVoListBean item, int layoutId) {
        // Nothing is bound for layout id -1; all other ids get the lecturer fields.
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
