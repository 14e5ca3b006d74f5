/*
 * Adapter for course review items that binds no data, so each row shows its layout as inflated.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;

import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.KeChengEvaBean;

public class EvaluateAdapter extends AbsBaseAdapter<KeChengEvaBean.DataBean.ListBean> {
    public EvaluateAdapter(Context context, boolean isSingle, int defaultChecked) {
        super(context, isSingle, defaultChecked);
    }

    /**
     * The empty body leaves every row view unchanged.
     */
    @Override
    public void bindDatas(int position, View view, ViewHolder holder, KeChengEvaBean.DataBean.ListBean bean) {
    }



}
