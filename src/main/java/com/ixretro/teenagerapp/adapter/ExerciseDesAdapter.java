/*
 * Renders exercise questions for the detail screen. It has the same shape as the plain exercise
 * list: a title with a parenthesised coloured choice-type tag, a zero-padded number, and a nested
 * expanding list of options backed by AnswerDesAdapter with the item_answer_des layout. Option
 * taps reach the OnSelectedAnswerListener as a question position plus an option index, and only
 * when a listener has been set.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.mine.xrecyclerview.ExpandListView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.ExerciseDesBean;

public class ExerciseDesAdapter extends AbsBaseAdapter<ExerciseDesBean.DataBean> {

    private AnswerDesAdapter answerAdapter;

    private ExpandListView evlAnswer;
    private OnSelectedAnswerListener listener;

    public ExerciseDesAdapter(Context context, boolean canLoad, int layout) {
        super(context, canLoad, layout);
    }

    @Override
    public void bindDatas(final int position, View convertView, ViewHolder holder, ExerciseDesBean.DataBean itemBean) {
        // The title gets a leading space, and the tag reads "(单选)" when exerciseType is 0 and
        // "(多选)" for anything else.
        holder.bindDifferentColorTextView(R.id.tv_title, " " + itemBean.title + "<font color='#E33537'>" + (itemBean.exerciseType == 0 ? " (单选)" : " (多选)") + "</font>")
                .bindTextView(R.id.tv_no, getP(position));
        evlAnswer = (ExpandListView) holder.getView(R.id.elv_answer);
        // A new option adapter is built for each bind, so every question's options come only from
        // its own exercisesItemVoList.
        answerAdapter = new AnswerDesAdapter(context, true, R.layout.item_answer_des);
        evlAnswer.setAdapter(answerAdapter);
        answerAdapter.setDatas(itemBean.exercisesItemVoList);
        // The callback uses the final position of the enclosing row, so the question index stays
        // correct even though the evlAnswer field is later overwritten.
        evlAnswer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    listener.OnSelected(position, i);
                }
            }
        });
    }

    /**
     * Padding only applies below index 9: index 3 shows "04", and index 12 shows "13".
     */
    private String getP(int position) {
        if (position < 9) {
            return "0" + ((position + 1));
        } else {
            return (position + 1) + "";
        }
    }

    public void setOnSelectedAnswerListener(OnSelectedAnswerListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedAnswerListener {
        void OnSelected(int position, int child);
    }
}
