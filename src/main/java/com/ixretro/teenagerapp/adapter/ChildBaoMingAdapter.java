/*
 * Shows registered children with name, sex, grade and a round avatar. A delete icon on each row
 * reports the row position to an optional listener.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.AbsBaseAdapter;
import com.ixretro.teenagerapp.entity.ChildInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildBaoMingAdapter extends AbsBaseAdapter<ChildInfoBean.DataBean.ListBean> {
    public ChildBaoMingAdapter(Context context, boolean isSingle, int defaultChecked) {
        super(context, isSingle, defaultChecked);
    }

    @Override
    public void bindDatas(final int position, View view, ViewHolder holder, ChildInfoBean.DataBean.ListBean bean) {
        holder.bindTextView(R.id.tv_name, bean.realname)
                .bindTextView(R.id.tv_sex, bean.sex == 0 ? "未知" : (bean.sex == 1 ? "男" : "女"))
                .bindTextView(R.id.tv_nj, bean.gradeName);
        // If the avatar fails to load, the default header drawable is shown.
        Glide.with(context).load(bean.headimgurl).error(R.drawable.icon_header_default).into((CircleImageView) holder.getView(R.id.civ_header));
        // The position is captured when the row is bound, so it is stale if the list changes
        // without rebinding.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) listener.onDeleted(position);
            }
        });
    }

    private OnDeletedListener listener;

    public void setOnDeletedListener(OnDeletedListener l){
        this.listener = l;
    }

    public interface OnDeletedListener{
        public void onDeleted(int position);
    }
}
