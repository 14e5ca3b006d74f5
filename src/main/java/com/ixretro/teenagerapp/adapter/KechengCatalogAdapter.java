/*
 * Binds each lesson of a course catalog to a row showing its title, lecturer, room, status and
 * time. The status picks the label, the text colour and the row background. The video, exercise
 * and blackboard links are shown or hidden from the item's fields. Tapping the video either warns
 * that the course must be bought or opens SuperPlayActivity with the file id and app id.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.SuperPlayActivity;
import com.ixretro.teenagerapp.entity.KeChengCatalogBean;
import com.ixretro.teenagerapp.utils.MyToast;

import java.util.List;

public class KechengCatalogAdapter extends BaseRcvAdapter<KeChengCatalogBean.DataBean.ListBean> {
    public KechengCatalogAdapter(Context mContext, List<KeChengCatalogBean.DataBean.ListBean> mDatas, int... layoutIds) {
        super(mContext, mDatas, layoutIds);
    }

    @Override
    public void convert(ViewHolder helper, final KeChengCatalogBean.DataBean.ListBean item, int layoutId) {
        // coursePlanStatus 0 reads "待授课" and 1 reads "授课中"; every other value reads "已授课". The
        // time text is the date, a space, then start-end, for example "courseDate 09:00-10:00".
        helper.setText(R.id.tv_title, item.courseTitle)
                .setText(R.id.tv_teacher, item.lecturerName)
                .setText(R.id.tv_location, item.courseRoomName)
                .setText(R.id.tv_type, item.coursePlanStatus == 0 ? "待授课" : (item.coursePlanStatus == 1 ? "授课中" : "已授课"))
                .setText(R.id.tv_time, item.courseDate + " " + item.startTime + "-" + item.endTime);

        // The colour and background follow the same three-way split as the label: text_99 for 0
        // and for everything not 0 or 1, base_color only for 1.
        if (item.coursePlanStatus == 0) {
            helper.setTextColor(R.id.tv_type, ContextCompat.getColor(helper.getConvertView().getContext(), R.color.text_99));
            helper.setBackgroundRes(R.id.rl_item, R.drawable.bg_kecheng_class_coming);
        } else if (item.coursePlanStatus == 1) {
            helper.setTextColor(R.id.tv_type, ContextCompat.getColor(helper.getConvertView().getContext(), R.color.base_color));
            helper.setBackgroundRes(R.id.rl_item, R.drawable.bg_kecheng_class_ongoing);
        } else {
            helper.setTextColor(R.id.tv_type, ContextCompat.getColor(helper.getConvertView().getContext(), R.color.text_99));
            helper.setBackgroundRes(R.id.rl_item, R.drawable.bg_kecheng_class_ended);
        }
        /*视频点击事件*/
        if (TextUtils.isEmpty(item.fileId)) {
            helper.getView(R.id.ll_video).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放
                    if (item.buyStatus == 0) {//未购课课程
                        // A buyStatus of 0 only shows a toast; any other value passes the fileId
                        // and appid in the Bundle to the player.
                        new MyToast(mContext);
                        MyToast.show("您需购买此课程后才能观看");
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("kc_play_fileid", item.fileId);
                        bundle.putInt("kc_play_appid", item.appid);
                        mContext.startActivity(new Intent(mContext, SuperPlayActivity.class).putExtras(bundle));
                    }
                }
            });
        }
        /*习题点击事件*/
        if (item.exercisesNum > 0) {
            helper.getView(R.id.ll_xt).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_xt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            helper.getView(R.id.ll_xt).setVisibility(View.GONE);
        }

        /*板书点击事件*/
        if (item.hasBlackboard == 0) {
            helper.getView(R.id.ll_book).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_book).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_book).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
