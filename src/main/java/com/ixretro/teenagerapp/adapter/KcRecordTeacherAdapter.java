/*
 * Binds one lecturer of a course-completion detail to a row. The name goes into tv_name and the
 * labels into tv_nb, and the head image is loaded by Glide into civ_header, falling back to
 * icon_header_default if loading fails.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.CourseCompletionBean;

import java.util.List;

public class KcRecordTeacherAdapter extends BaseRcvAdapter<CourseCompletionBean.DataBean.DetailBean.LecturerVoListBean> {
    public KcRecordTeacherAdapter(Context mContext, List<CourseCompletionBean.DataBean.DetailBean.LecturerVoListBean> mDatas, int... layoutIds) {
        super(mContext, mDatas, layoutIds);
    }

    @Override
    public void convert(ViewHolder helper, final CourseCompletionBean.DataBean.DetailBean.LecturerVoListBean item, int layoutId) {
        // Layout id -1 is left unbound; every other layout id receives the lecturer's fields.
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
