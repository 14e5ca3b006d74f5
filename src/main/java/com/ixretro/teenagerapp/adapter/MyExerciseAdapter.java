/*
 * Fills each exercise-set row for the user's classes. It loads the course cover and student avatar
 * through ImageLoadUtil and sets the class, exam and student names with the question count. It
 * then switches the row between answered and unanswered looks based on userAnswerSum.
 */
package com.ixretro.teenagerapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.MyExerciseListBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;

/**
 * 我的上课会老师习题
 */

public class MyExerciseAdapter extends BaseQuickAdapter<MyExerciseListBean.DataBean.ListBean, BaseViewHolder> {

    public MyExerciseAdapter() {
        super(R.layout.item_my_exercise);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyExerciseListBean.DataBean.ListBean item) {
        ImageLoadUtil.getInstance().with(getContext()).load(item.courseCover)
                .into((ImageView) holder.getView(R.id.iv_img));
        ImageLoadUtil.getInstance().with(getContext()).load(item.studentHeadImage)
                .into((ImageView) holder.getView(R.id.iv_user_img));
        // The correct-answer text is always filled in, even for unanswered sets. It is only hidden
        // below.
        holder.setText(R.id.tv_class_name, item.courseTile)
                .setText(R.id.tv_exam_name, item.courseName)
                .setText(R.id.tv_student_name, item.studentName)
                .setText(R.id.tv_subject_count, item.exercisesSum + "题")
                .setText(R.id.tv_subject_right_count, "正确" + item.userAnswerRightSum + "题");
        //0-未作答  大于0-已经作答
        if (item.userAnswerSum > 0) {
            // userAnswerSum above 0 counts as answered. The correct count is shown, the action
            // button gets the checking background, and the labels switch to view and answered.
            holder.setGone(R.id.tv_subject_right_count, false);
            holder.setBackgroundResource(R.id.tv_exam_detail, R.drawable.bg_exam_record_checking);
            holder.setText(R.id.tv_exam_detail, "查看习题");
            holder.setText(R.id.tv_status, "已作答");
        } else {
            // Zero or a negative userAnswerSum counts as unanswered. The correct count is hidden,
            // and the button gets the examing background with the complete-exercise and unanswered
            // labels.
            holder.setGone(R.id.tv_subject_right_count, true);
            holder.setBackgroundResource(R.id.tv_exam_detail, R.drawable.bg_exam_record_examing);
            holder.setText(R.id.tv_exam_detail, "完成习题").setText(R.id.tv_status, "未作答");
        }
    }
}
