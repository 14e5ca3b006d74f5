/*
 * Shows each child's real name as a chip whose background and text colour follow the item's isSel
 * flag, which this adapter only reads and never changes.
 */
package com.ixretro.teenagerapp.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.ChildInfoBean;

public class KechengChildrenAdapter extends BaseQuickAdapter<ChildInfoBean.DataBean.ListBean, BaseViewHolder> {

    public KechengChildrenAdapter() {
        super(R.layout.item_kecheng_children);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildInfoBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.realname);
        // Both background and colour are set in each branch because recycled views would otherwise
        // keep the previous row's look.
        if (item.isSel) {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_kecheng_children_select);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_kecheng_children_unselect);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.text_99));
        }
    }
}
