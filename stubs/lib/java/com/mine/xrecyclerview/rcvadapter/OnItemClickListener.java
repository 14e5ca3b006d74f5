// Stand-in for the com.mine.xrecyclerview library: rcvadapter.OnItemClickListener.
package com.mine.xrecyclerview.rcvadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    /** position: see BaseRcvAdapter (layout position minus the XRecyclerView header slot). */
    void onItemClick(ViewGroup parent, View view, int position);

    boolean onItemLongClick(ViewGroup parent, View view, int position);
}
