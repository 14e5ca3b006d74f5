/*
 * Binds each exercise question to a list row. The row shows the title followed by a coloured HTML
 * tag for single or multiple choice, a two-digit question number, and a nested expanding list of
 * answer options filled by a new AnswerAdapter. A tap on an option is passed to the listener set
 * through setOnSelectedAnswerListener, with the question position and the option index. The
 * listener may stay null, and in that case taps are ignored.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.mine.xrecyclerview.ExpandListView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.ExerciseBean;

public class ExerciseAdapter extends AbsBaseAdapter<ExerciseBean.DataBean> {
    /**
     * Both this field and evlAnswer are reassigned on every bindDatas call, so they only refer to
     * the most recently bound row.
     */
    private AnswerAdapter answerAdapter;
    private ExpandListView evlAnswer;
    private OnSelectedAnswerListener listener;

    public ExerciseAdapter(Context context, boolean canLoad, int layout) {
        super(context, canLoad, layout);
    }

    @Override
    public void bindDatas(final int position, View convertView, ViewHolder holder, ExerciseBean.DataBean itemBean) {
        // An exerciseType of 0 gives the single-choice tag (单选), and any other value gives the
        // multiple-choice tag (多选).
        holder.bindDifferentColorTextView(R.id.tv_title, itemBean.title + "<font color='#E33537'>" + (itemBean.exerciseType == 0 ? " 单选" : " 多选") + "</font>")
                .bindTextView(R.id.tv_no, getP(position));
        evlAnswer = (ExpandListView) holder.getView(R.id.elv_answer);
        answerAdapter = new AnswerAdapter(context, true, R.layout.item_answer);
        evlAnswer.setAdapter(answerAdapter);
        answerAdapter.setDatas(itemBean.exercisesItemVoList);
        // position is captured as final, so each row's listener reports its own question, while i
        // is the index of the tapped option within that question's answers.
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
     * Returns the 1-based number padded to two digits: position 0 gives "01", 8 gives "09", and 9
     * gives "10".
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
