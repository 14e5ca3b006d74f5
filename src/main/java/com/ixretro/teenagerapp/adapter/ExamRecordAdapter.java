/*
 * Renders exam record cards: course cover, student avatar, course, exam and student names, and a
 * summary of the question count and duration. The action button and status text depend on
 * examStatus. Status 2 shows the paper-review button with the score or a pending label; every
 * other status shows the start-exam button and "未作答".
 */
package com.ixretro.teenagerapp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.ExamRecordListBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;

public class ExamRecordAdapter extends BaseQuickAdapter<ExamRecordListBean.DataBean.ListBean, BaseViewHolder> {
    public ExamRecordAdapter() {
        super(R.layout.item_exam_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamRecordListBean.DataBean.ListBean item) {
        ImageLoadUtil.getInstance().with(getContext()).load(item.courseCover).into((ImageView) helper.getView(R.id.iv_img));
        ImageLoadUtil.getInstance().with(getContext()).load(item.studentHeadImage).into((ImageView) helper.getView(R.id.iv_user_img));
        helper
                .setText(R.id.tv_class_name, item.courseName)
                .setText(R.id.tv_exam_name, item.examName)
                .setText(R.id.tv_student_name, item.studentName)
                .setText(R.id.tv_exam_msg, item.questionSum + "题" + " " + item.examTime + "分钟");
        if(item.examStatus == 2){
            helper.setBackgroundResource(R.id.tv_exam_detail, R.drawable.bg_exam_record_checking);
            helper.setText(R.id.tv_exam_detail, "查看考卷");
            // TextUtils.isEmpty is true for both null and "", so either one shows "待评分". A score
            // such as "85" shows as "85分".
            if(TextUtils.isEmpty(item.courseExamScore)){
                helper.setText(R.id.tv_status, "待评分");
            } else {
                helper.setText(R.id.tv_status, item.courseExamScore + "分");
            }
        } else if(item.examStatus == 1) {
            helper.setBackgroundResource(R.id.tv_exam_detail, R.drawable.bg_exam_record_examing);
            helper.setText(R.id.tv_exam_detail, "立即考试").setText(R.id.tv_status, "未作答");
        } else {
            helper.setBackgroundResource(R.id.tv_exam_detail, R.drawable.bg_exam_record_examing);
            helper.setText(R.id.tv_exam_detail, "立即考试").setText(R.id.tv_status, "未作答");
        }
    }
}
