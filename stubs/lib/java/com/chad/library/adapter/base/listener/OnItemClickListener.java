// Stand-in for BaseRecyclerViewAdapterHelper v3: listener.OnItemClickListener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    /** position is the index in getData(), header views not counted. */
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
