/*
 * Binds each course record to a list card showing the title, rating, date range, period count,
 * quota, participant count and venue logo. Each card also holds a horizontal nested list of the
 * record's lecturers and up to four participant avatars. For every layout except -1, convert first
 * sets the texts and then builds a fresh KcTeacherRecAdapter for the nested RecyclerView. It then
 * resets the avatar slots and fills them from the record, and sets the evaluation button's margin
 * from the completion flag. Taps open other screens, passing the whole record, its id or a
 * lecturer id in a Bundle.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.EvaluateRecordActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengRecordDesActivity;
import com.ixretro.teenagerapp.activity.kc.TeacherActivity;
import com.ixretro.teenagerapp.entity.KeChengRecordBean;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class KcRecordAdapter extends BaseRcvAdapter<KeChengRecordBean.DataBean.ListBean> {

    /**
     * These three fields are reassigned on every bind, so they always refer to whichever row was
     * bound last. Each row's own lecturer adapter lives on in that row's RecyclerView, not here.
     */
    private RecyclerView rcvTeacher;
    private KcTeacherRecAdapter adapterTeacher;
    private List<KeChengRecordBean.DataBean.ListBean.LecturerVoListBean> datas = new ArrayList<>();


    public KcRecordAdapter(Context mContext, List<KeChengRecordBean.DataBean.ListBean> mDatas, int... layoutIds) {
        super(mContext, mDatas, layoutIds);
    }

    @Override
    public void convert(ViewHolder helper, final KeChengRecordBean.DataBean.ListBean item, int layoutId) {
        // A layoutId of -1 binds nothing; every other layout id gets the full card.
        switch (layoutId) {
            case -1:
                break;
            default:
                // A null review score shows as 0. The time text formats the start from yyyy-MM-dd
                // HH:mm:ss into year, month and day, formats the end into month and day only, and
                // joins them with a hyphen.
                helper.setText(R.id.tv_title, item.courseName)
                        .setText(R.id.tv_pf, (item.courseReviewScore == null ? 0 : item.courseReviewScore) + "")
                        .setText(R.id.tv_pf_num, "共有" + item.courseReviewSum + "人评价")
                        .setText(R.id.tv_time, FormatUtils.chageFormart(item.courseStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日") + "-" + FormatUtils.chageFormart(item.courseEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日"))
                        .setText(R.id.tv_section, "共" + item.coursePlanSum + "期")
                        .setText(R.id.tv_num, item.courseQuota == null ? "0" : item.courseQuota + "人")
                        .setText(R.id.tv_more, item.buyCourseSum + "人参加")
                        .setText(R.id.tv_location, item.childrenPalaceName);
                // If the venue logo fails to load, icon_logo is shown instead.
                Glide.with(mContext).load(item.childrenPalaceLogo).error(R.mipmap.icon_logo).into((ImageView) helper.getView(R.id.civ_gong));


                // A new nested adapter is built on each bind so that a recycled row lists this
                // item's lecturers rather than those of the row it last showed. It is given both
                // the empty_view and the item_kc_teacher layouts.
                datas = item.lecturerVoList;
                adapterTeacher = new KcTeacherRecAdapter(
                        mContext, datas, R.layout.empty_view, R.layout.item_kc_teacher);
                rcvTeacher = helper.getView(R.id.rcv_teacher);
                rcvTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rcvTeacher.setAdapter(adapterTeacher);


                // All four avatar slots are hidden first because holders are recycled. For
                // example, if a holder showed four avatars before and this record has two, civ_3
                // and civ_4 must not stay visible.
                helper.getView(R.id.civ_1).setVisibility(View.GONE);
                helper.getView(R.id.civ_2).setVisibility(View.GONE);
                helper.getView(R.id.civ_3).setVisibility(View.GONE);
                helper.getView(R.id.civ_4).setVisibility(View.GONE);
                // Avatars are filled only when buyCourseSum is above zero; at zero all four slots
                // stay hidden whatever the list holds.
                if (item.buyCourseSum > 0) {
                    showUser(helper, item.courseRecordUserVoList);
                }

                // When hasCompletion is 0, the course-record button is hidden and tv_pjjl gets a
                // 20dp right margin. Any other value shows the button and sets the margin to 0.
                // Both branches set the margin so a recycled row never keeps the other state. The
                // cast needs tv_pjjl's parent to be a LinearLayout.
                if (item.hasCompletion == 0) {
                    //隐藏课程记录
                    helper.getView(R.id.tv_kcjl).setVisibility(View.GONE);
                    TextView tvPjjl = helper.getView(R.id.tv_pjjl);
                    ViewGroup.LayoutParams layoutParams = helper.getView(R.id.tv_pjjl).getLayoutParams();
                    ((LinearLayout.LayoutParams) layoutParams).rightMargin = AppUtils.dip2px(mContext, 20);
                    tvPjjl.setLayoutParams(layoutParams);
                } else {
                    //显示课程记录
                    helper.getView(R.id.tv_kcjl).setVisibility(View.VISIBLE);
                    TextView tvPjjl = helper.getView(R.id.tv_pjjl);
                    ViewGroup.LayoutParams layoutParams = helper.getView(R.id.tv_pjjl).getLayoutParams();
                    ((LinearLayout.LayoutParams) layoutParams).rightMargin = AppUtils.dip2px(mContext, 0);
                    tvPjjl.setLayoutParams(layoutParams);
                }

                // The whole record is put into the Bundle as a Serializable under "kc_record", so
                // ListBean must stay serializable.
                helper.getView(R.id.tv_pjjl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("kc_record", item);
                        mContext.startActivity(new Intent(mContext, EvaluateRecordActivity.class).putExtras(bundle));
                    }
                });

                // Only the record id goes to the detail screen, under "kc_item_id".
                helper.getView(R.id.tv_kcjl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("kc_item_id", item.id);
                        mContext.startActivity(new Intent(mContext, KeChengRecordDesActivity.class).putExtras(bundle));
                    }
                });
                // This listener is set on the adapter just built for this row, so it reads this
                // row's item. Tapping a lecturer opens TeacherActivity with a lecturer id under
                // "TEACHER_item_id".
                adapterTeacher.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, View itemView, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TEACHER_item_id", item.lecturerVoList.get(position + 1).id);
                        mContext.startActivity(new Intent(mContext, TeacherActivity.class).putExtras(bundle));
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View itemView, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * Shows at most the first four participants. Index i selects slot civ_1 to civ_4, makes it
     * visible and loads headimgurl, falling back to icon_child. With six participants only the
     * first four appear; with two, only civ_1 and civ_2 appear.
     */
    private void showUser(ViewHolder helper, List<KeChengRecordBean.DataBean.ListBean.CourseRecordUserVoListBean> courseUserVoList) {

        // The bound is the smaller of the list size and 4, so the switch always finds a slot and
        // avatar is never null at the load below.
        for (int i = 0; i < (courseUserVoList.size() > 4 ? 4 : courseUserVoList.size()); i++) {
            CircleImageView avatar = null;
            switch (i) {
                case 0:
                    avatar = helper.getView(R.id.civ_1);
                    helper.getView(R.id.civ_1).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    avatar = helper.getView(R.id.civ_2);
                    helper.getView(R.id.civ_2).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    avatar = helper.getView(R.id.civ_3);
                    helper.getView(R.id.civ_3).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    avatar = helper.getView(R.id.civ_4);
                    helper.getView(R.id.civ_4).setVisibility(View.VISIBLE);
                    break;
            }
            Glide.with(mContext).load(courseUserVoList.get(i).headimgurl).error(R.drawable.icon_child).into(avatar);
        }
    }




}
