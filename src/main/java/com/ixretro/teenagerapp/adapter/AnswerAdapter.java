/*
 * Shows exercise options as a code and a title, with a background that marks whether the bean is
 * selected.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.ExerciseBean;

public class AnswerAdapter extends AbsBaseAdapter<ExerciseBean.DataBean.ExercisesItemVoListBean> {
    public AnswerAdapter(Context context, boolean isSingle, int defaultChecked) {
        super(context, isSingle, defaultChecked);
    }

    @Override
    public void bindDatas(int position, View view, ViewHolder holder, ExerciseBean.DataBean.ExercisesItemVoListBean bean) {
        holder.bindTextView(R.id.tv_no, bean.itemCode).bindTextView(R.id.tv_answer, bean.itemTitle);
        // Both branches set the background, so a reused view never keeps the look of a previous
        // selection.
        if(bean.isSel){
            view.setBackgroundResource(R.drawable.bg_answer_sel);
        } else {
            view.setBackgroundResource(R.drawable.bg_answer_nor);
        }

    }



}
