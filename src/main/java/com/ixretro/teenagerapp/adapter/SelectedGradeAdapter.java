/*
 * Lists grades by their dictName, one text view per row; any selection behaviour depends only on
 * the flags passed to AbsBaseAdapter.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.GradeListBean;

public class SelectedGradeAdapter extends AbsBaseAdapter<GradeListBean.DataBean> {
    public SelectedGradeAdapter(Context mContext, boolean isSingleChoice, int mBoolean) {
        super(mContext, isSingleChoice, mBoolean);
    }

    @Override
    public void bindDatas(int i, View view, ViewHolder viewHolder, GradeListBean.DataBean dataBean) {
        // No selection styling is applied here; only the grade name is bound.
        viewHolder.bindTextView(R.id.tv_grade, dataBean.dictName);

    }
}
