/*
 * Fills announcement rows with title and creation time.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.AnnounceListBean;

import java.util.List;

public class AnnounceListAdapter extends BaseRcvAdapter<AnnounceListBean.DataBean.ListBean>{
    public AnnounceListAdapter(Context ctx, List<AnnounceListBean.DataBean.ListBean> datas, int... layoutIds) {
        super(ctx, datas, layoutIds);
    }

    @Override
    public void convert(ViewHolder holder, AnnounceListBean.DataBean.ListBean bean, int type) {
        holder
                .setText(R.id.tv_title, bean.title)
                .setText(R.id.tv_time, bean.createTime);
    }
}
