/*
 * Shows evaluation labels as chips whose name comes from itemName and whose checked or unchecked
 * background follows each item's isSel flag.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.EvaluateLabelBean;

import java.util.List;

public class LabelAdapter extends BaseRcvAdapter<EvaluateLabelBean.DataBean.ListBean> {


    public LabelAdapter(Context context, List<EvaluateLabelBean.DataBean.ListBean> datas, int... layoutResIds) {
        super(context, datas, layoutResIds);
    }

    @Override
    public void convert(ViewHolder holder, EvaluateLabelBean.DataBean.ListBean mDatas, int pos) {
        holder.setText(R.id.tv_label, mDatas.itemName);
        // Both branches set a background so a recycled chip never keeps the previous label's
        // checked state.
        if (mDatas.isSel) {
            holder.getView(R.id.tv_label).setBackgroundResource(R.drawable.bg_label_check);
        } else {
            holder.getView(R.id.tv_label).setBackgroundResource(R.drawable.bg_label_uncheck);
        }
    }
}
