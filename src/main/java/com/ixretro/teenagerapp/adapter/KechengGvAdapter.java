/*
 * Grid adapter over KeChengBean list items; the constructor passes everything to AbsBaseAdapter
 * and bindDatas writes nothing into the cell views.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;

import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.KeChengBean;

public class KechengGvAdapter extends AbsBaseAdapter<KeChengBean.DataBean.ListBean>{
    public KechengGvAdapter(Context context, boolean canDelete, int layoutResId) {
        super(context, canDelete, layoutResId);
    }

    @Override
    public void bindDatas(int pos, View convertView, AbsBaseAdapter<KeChengBean.DataBean.ListBean>.ViewHolder vHolder, KeChengBean.DataBean.ListBean mDatas) {

    }
}
