/*
 * Binds palace rows on top of AbsBaseAdapter, showing each row's name and address and marking a
 * row selected when its isSel flag is true.
 */
package com.zaaach.citypicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zaaach.citypicker.adapter.AbsBaseAdapter;
import com.zaaach.citypicker.entity.GongListBean;

public class SelectedGongAdapter extends AbsBaseAdapter<GongListBean.DataBean.ListBean> {

    // 自定义的构造函数
    public SelectedGongAdapter(Context context, boolean isNeedToRemember, int resid) {
        super(context, isNeedToRemember, resid);
    }

    @Override
    public void bindDatas(int position, View view, AbsBaseAdapter<GongListBean.DataBean.ListBean>.ViewHolder holder, GongListBean.DataBean.ListBean bean) {
        holder.bindTextView(R.id.tv_name, bean.palaceName).bindTextView(R.id.tv_location, bean.palaceAddress);
        // Both branches set the icon and the background, because rows are recycled and an
        // unselected row would otherwise keep a previous row's check mark and highlight.
        if (bean.isSel) {
            holder.getView(R.id.iv_sel).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_item).setBackgroundResource(R.drawable.bg_search_g);
        } else {
            holder.getView(R.id.iv_sel).setVisibility(View.GONE);
            holder.getView(R.id.rl_item).setBackgroundColor(Color.WHITE);
        }
    }
}
