// Stand-in for BaseRecyclerViewAdapterHelper v3: listener.OnItemChildClickListener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /** view is the clicked child (one of addChildClickViewIds); position indexes getData(). */
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
