/*
 * Shows activity categories as filter chips whose background follows each item's isSelect flag;
 * setSelPosition rewrites those flags so at most one chip is selected.
 */
package com.ixretro.teenagerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.ActivityCategoryListBean;

public class MatchFilterAdapter extends BaseQuickAdapter<ActivityCategoryListBean.DataBean, BaseViewHolder> {


    public MatchFilterAdapter() {
        super(R.layout.item_match_filter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityCategoryListBean.DataBean item) {

        helper.setText(R.id.tv_title, item.categoryName);

        if (item.isSelect) {
            helper.setBackgroundResource(R.id.ll_main, R.drawable.bg_index_filter_select);
        } else {
            helper.setBackgroundResource(R.id.ll_main, R.drawable.bg_index_filter_unselect);
        }
    }

    /**
     * Sets isSelect true only at position and false everywhere else, so an out-of-range value such
     * as -1 clears every chip; then redraws the whole list.
     */
    public void setSelPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = position == i;
        }
        notifyDataSetChanged();
    }
}
