/*
 * Fills each row of a child picker. The row background shows whether the child is selected, and
 * the name, grade, ID number and avatar come from the bean. The single-choice flag and the int
 * flag are only passed on to AbsBaseAdapter.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;

public class SelChildAdapter extends AbsBaseAdapter<ChildInfoBean.DataBean.ListBean> {
    public SelChildAdapter(Context mContext, boolean isSingleChoice, int mBoolean) {
        super(mContext, isSingleChoice, mBoolean);
    }

    @Override
    public void bindDatas(int i, View view, ViewHolder viewHolder, ChildInfoBean.DataBean.ListBean listBean) {
        // Both branches set a background, so a recycled row never keeps the highlight of the child
        // it showed before.
        if (listBean.isSel) {
            viewHolder.getView(R.id.rl_root).setBackgroundResource(R.drawable.bg_child_sel);
        } else {
            viewHolder.getView(R.id.rl_root).setBackgroundResource(R.drawable.bg_child_nor);
        }
        ((TextView) viewHolder.getView(R.id.tv_name)).setText(listBean.realname);
        ((TextView) viewHolder.getView(R.id.tv_grade)).setText(listBean.gradeName);
        ((TextView) viewHolder.getView(R.id.tv_idcard)).setText(listBean.idcard);
        // The avatar is loaded through the shared ImageLoadUtil instance, using the adapter's
        // context.
        ImageLoadUtil.getInstance().with(context).load(listBean.headimgurl).into(((ImageView) viewHolder.getView(R.id.civ_header)));

    }
}
