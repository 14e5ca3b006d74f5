/*
 * Renders the answer-review state of each exercise option. It combines two flags: isAnswer, and
 * isUserAnswer for the option the user picked. Each row first gets the neutral style and is then
 * restyled, giving four possible looks.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.ExerciseDesBean;

public class AnswerDesAdapter extends AbsBaseAdapter<ExerciseDesBean.DataBean.ExercisesItemVoListBean> {
    public AnswerDesAdapter(Context context, boolean isSingle, int defaultChecked) {
        super(context, isSingle, defaultChecked);
    }

    @Override
    public void bindDatas(int position, View view, ViewHolder holder, ExerciseDesBean.DataBean.ExercisesItemVoListBean bean) {
        holder.bindTextView(R.id.tv_no, bean.itemCode).bindTextView(R.id.tv_answer, bean.itemTitle);
        // Defaults come first: no status icon, neutral background and dark text. The
        // wrong-and-unpicked case below changes nothing and depends on these values.
        holder.getView(R.id.iv_status).setVisibility(View.GONE);

        view.setBackgroundResource(R.drawable.bg_answer_nor);
        ((TextView)holder.getView(R.id.tv_no)).setTextColor(Color.parseColor("#333333"));
        ((TextView)holder.getView(R.id.tv_answer)).setTextColor(Color.parseColor("#333333"));

        // isAnswer and picked gives the r background and icon. isAnswer and not picked gives the b
        // background with no icon. In both cases the text turns white.
        if(bean.isAnswer){
            if(bean.isUserAnswer){
                view.setBackgroundResource(R.drawable.bg_answer_r);
                holder.bindImageView(R.id.iv_status, R.drawable.icon_answer_r);
                holder.getView(R.id.iv_status).setVisibility(View.VISIBLE);

                ((TextView)holder.getView(R.id.tv_no)).setTextColor(Color.WHITE);
                ((TextView)holder.getView(R.id.tv_answer)).setTextColor(Color.WHITE);
            } else {
                view.setBackgroundResource(R.drawable.bg_answer_b);
                holder.getView(R.id.iv_status).setVisibility(View.GONE);

                ((TextView)holder.getView(R.id.tv_no)).setTextColor(Color.WHITE);
                ((TextView)holder.getView(R.id.tv_answer)).setTextColor(Color.WHITE);
            }
        } else {
            // Not isAnswer but picked gives the w background, the w icon and white text. Not
            // isAnswer and not picked keeps the neutral defaults.
            if(bean.isUserAnswer){
                view.setBackgroundResource(R.drawable.bg_answer_w);
                holder.bindImageView(R.id.iv_status, R.drawable.icon_answer_w);
                holder.getView(R.id.iv_status).setVisibility(View.VISIBLE);

                ((TextView)holder.getView(R.id.tv_no)).setTextColor(Color.WHITE);
                ((TextView)holder.getView(R.id.tv_answer)).setTextColor(Color.WHITE);
            }
        }

    }



}
