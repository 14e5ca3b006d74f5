/*
 * Fills each platform notice row in item_message_list with the notice's time, title and content,
 * all set as plain text exactly as received.
 */
package com.ixretro.teenagerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.NoticeListBean;

/**
 * class:平台消息列表数据
 */

public class MessageListAdapter extends BaseQuickAdapter<NoticeListBean.DataBean.ListBean, BaseViewHolder> {
    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeListBean.DataBean.ListBean item) {

        // Nothing is formatted here, so noticeTime shows in whatever form the list bean holds.
        holder.setText(R.id.tv_time, item.noticeTime)
                .setText(R.id.tv_title, item.noticeTitle)
                .setText(R.id.tv_content, item.noticeContent);

    }
}
