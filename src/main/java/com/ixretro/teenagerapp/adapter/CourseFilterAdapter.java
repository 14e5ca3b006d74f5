/*
 * Shows course categories as filter chips. A chip with the isSelect flag gets the selected
 * background.
 */
package com.ixretro.teenagerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.CoureseCategoryBean;

public class CourseFilterAdapter extends BaseQuickAdapter<CoureseCategoryBean.DataBean, BaseViewHolder> {
    public CourseFilterAdapter() {
        super(R.layout.item_match_filter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoureseCategoryBean.DataBean item) {
        helper.setText(R.id.tv_title, item.categoryName);
        if(item.isSelect){
            helper.setBackgroundResource(R.id.ll_main, R.drawable.bg_index_filter_select);
        } else {
            helper.setBackgroundResource(R.id.ll_main, R.drawable.bg_index_filter_unselect);
        }

    }

    /**
     * Marks only the given index as selected and clears every other item, then redraws all rows.
     * With 3 items and position 1 the flags become false, true, false; -1 clears them all.
     */
    public void setSelPosition(int position){
        for (int i = 0; i <getData().size(); i++) {
            getData().get(i).isSelect = (position == i);
        }
        notifyDataSetChanged();
    }

}
