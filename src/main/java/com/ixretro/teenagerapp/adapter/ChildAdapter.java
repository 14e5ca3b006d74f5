/*
 * Lists children as radio buttons. The name is set in the type-only convert. The position-aware
 * convert sets the checked state from each bean's isSel and reports clicks through an optional
 * listener. Row type -1 gets nothing from either method.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.ChildInfoBean;

import java.util.List;

public class ChildAdapter extends BaseRcvAdapter<ChildInfoBean.DataBean.ListBean>{
    public ChildAdapter(Context ctx, List<ChildInfoBean.DataBean.ListBean> datas, int... layoutIds) {
        super(ctx, datas, layoutIds);
    }

    @Override
    public void convert(ViewHolder holder, ChildInfoBean.DataBean.ListBean bean, int type) {
        switch (type) {
            case -1:

                break;
            default:
                holder
                        .setText(R.id.rb_child,  bean.realname);
                break;
        }
    }

    /**
     * super.convert runs before the checked state is set and the click listener is added.
     */
    @Override
    public void convert(final int position, ViewHolder holder, ChildInfoBean.DataBean.ListBean data, int type) {
        super.convert(position, holder, data, type);
        switch (type){
            case -1:

                break;
            default:
                // Setting the check on every bind from isSel means the bean, not the reused view,
                // decides the state.
                RadioButton rb = holder.getView(R.id.rb_child);
                if(data.isSel){
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
                // A click only reports the position. This adapter never changes isSel, so the
                // listener must update the beans and refresh the list to keep the checks
                // consistent.
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null) listener.onItemClicked( position);
                    }
                });
                break;
        }
    }

    /**
     * While this is null, taps on the radio buttons are ignored.
     */
    private OnItemClickedListener listener;

    public void setOnItemClickedListener(OnItemClickedListener l){
        this.listener = l;
    }

    public interface OnItemClickedListener{
        public void onItemClicked(int position);
    }
}
