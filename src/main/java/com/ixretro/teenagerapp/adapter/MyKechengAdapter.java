/*
 * Lists the user's enrolled courses on BaseRcvAdapter. The four-argument convert calls
 * super.convert first, then wires the schedule, review and detail views to an optional
 * OnCaseClickedListener. The three-argument convert fills the text and images and sets which views
 * are visible from teachWay and teachingStatus. Both overloads skip all work when itemViewType is
 * -1. The listener field is shared by every row and is read only at click time.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.KeChengBean;
import com.ixretro.teenagerapp.utils.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的上课
 */

public class MyKechengAdapter extends BaseRcvAdapter<KeChengBean.DataBean.ListBean> {

    /**
     * Context, data list and any number of layout ids are passed straight to BaseRcvAdapter.
     */
    public MyKechengAdapter(Context context, List<KeChengBean.DataBean.ListBean> data, int... itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, KeChengBean.DataBean.ListBean item, int itemViewType) {

        // Rows with itemViewType -1 are left untouched, so the course-row view ids are never
        // looked up on them.
        if (itemViewType != -1) {
            String startTime = FormatUtils.chageFormart(item.courseStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日");
            String endTime = FormatUtils.chageFormart(item.courseEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日");

            // teachingStatus 1 and 2 share the not-started label. 3, 4 and 5 have their own
            // labels, and any other value shows the unknown label. The type field joins the
            // category name, two spaces and the online or offline suffix.
            holder.setText(R.id.tv_title, item.courseName)
                    .setText(R.id.tv_type, item.courseCategoryName + "  " + (item.teachWay == 0 ? "网络课" : "线下课"))
                    .setText(R.id.tv_time, startTime + "-" + endTime)
                    .setText(R.id.tv_section, "共" + item.coursePlanSum + "期")
                    .setText(R.id.tv_status, item.teachingStatus == 1 || item.teachingStatus == 2 ? "待开课" :
                            (item.teachingStatus == 3 ? "开课中" : (item.teachingStatus == 4 ? "停课" : item.teachingStatus == 5 ? "已结束" : "未知")))
                    .setText(R.id.tv_location, item.childrenPalaceAddress)
                    .setText(R.id.tv_name, item.studentName);
            // Images load through the inherited mContext field, not getContext as in the
            // BaseQuickAdapter-based adapters.
            Glide.with(mContext).load(item.courseCover).into((ImageView) holder.getView(R.id.iv_pic));
            Glide.with(mContext).load(item.studentHeadImage).into((CircleImageView) holder.getView(R.id.iv_header));

            //1课程评价按钮是否按下 0-未评价 1-已评价
            if (item.reviewStatus == 0) {
                // Any reviewStatus other than 0 gets the grey reviewed style and label.
                holder.getView(R.id.tv_kcpj).setBackgroundResource(R.drawable.bg_mine_kc);
                holder.setText(R.id.tv_kcpj, "课程评价");
            } else {
                holder.getView(R.id.tv_kcpj).setBackgroundResource(R.drawable.bg_mine_kc_grey);
                holder.setText(R.id.tv_kcpj, "已评价");
            }

            // An online course, teachWay 0, hides the status, location and schedule views and
            // always shows review and detail, whatever its teachingStatus. Any other teachWay is
            // treated as offline.
            if (item.teachWay == 0) {//网课
                holder.getView(R.id.tv_status).setVisibility(View.GONE);
                holder.getView(R.id.ll_location).setVisibility(View.GONE);
                holder.getView(R.id.tv_kcap).setVisibility(View.GONE);
                holder.getView(R.id.tv_kcpj).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_kpxq).setVisibility(View.VISIBLE);
            } else {//线下课
                holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_location).setVisibility(View.VISIBLE);
                // Status 4 and unknown codes fall to default, which hides the three buttons.
                switch (item.teachingStatus) {
                    // Offline courses waiting to start show only the schedule view.
                    case 1:
                    case 2://未开课
                        holder.getView(R.id.tv_kcap).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_kcpj).setVisibility(View.GONE);
                        holder.getView(R.id.tv_kpxq).setVisibility(View.GONE);
                        break;
                    // A running offline course shows schedule and review but not detail.
                    case 3://开课中
                        holder.getView(R.id.tv_kcap).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_kcpj).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_kpxq).setVisibility(View.GONE);
                        break;
                    // An ended offline course hides schedule and shows review and detail.
                    case 5://已结束
                        holder.getView(R.id.tv_kcap).setVisibility(View.GONE);
                        holder.getView(R.id.tv_kcpj).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_kpxq).setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.getView(R.id.tv_kcap).setVisibility(View.GONE);
                        holder.getView(R.id.tv_kcpj).setVisibility(View.GONE);
                        holder.getView(R.id.tv_kpxq).setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * The click handlers capture the position passed into this call, so a click reports the index
     * the row had when it was last bound.
     */
    @Override
    public void convert(int position, ViewHolder holder, KeChengBean.DataBean.ListBean item, int itemViewType) {
        super.convert(position, holder, item, itemViewType);
        if (itemViewType != -1) {
            // The listener is checked for null on each click. setOnCaseClickedListener can
            // therefore be called after rows are bound, and clicks before then do nothing.
            holder.getView(R.id.tv_kcap).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCourse(position);
                    }
                }
            });
            holder.getView(R.id.tv_kcpj).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onComment(position);
                    }
                }
            });
            // tv_kpxq reports through onExam, not a separate detail callback.
            holder.getView(R.id.tv_kpxq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onExam(position);
                    }
                }
            });
        }
    }

    /**
     * One listener serves every row. Setting a new one replaces the old for all existing handlers,
     * because they read this field at click time.
     */
    private OnCaseClickedListener listener;

    public void setOnCaseClickedListener(OnCaseClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives only the row position. The receiver looks the course up in its own
     * copy of the list.
     */
    public interface OnCaseClickedListener {
        /**
         * 课程安排
         */
        void onCourse(int position);

        /**
         * 课程评价
         */
        void onComment(int position);

        /**
         * 课堂习题
         */
        void onExam(int position);

    }
}
