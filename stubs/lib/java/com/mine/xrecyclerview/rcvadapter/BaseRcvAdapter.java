// Stand-in for the com.mine.xrecyclerview library: rcvadapter.BaseRcvAdapter, a RecyclerView adapter
// over a list with several item layouts.
// The view type of an item is its public int field "layout_type" (0 when the bean has none; the app
// sets -1 on a placeholder bean for "no data"). Type t uses layoutIds[t + 1], so the app passes the
// placeholder layout first (R.layout.empty_view, item layout); with a single layout id every type
// uses it. The type is handed to convert(...) as its last argument.
// Click positions are the layout position minus one: the library counts the refresh-header slot
// of XRecyclerView at position 0. In an XRecyclerView the position is the data index; in a plain
// RecyclerView the first item reports -1, which is why the app reads datas.get(position + 1) there.
package com.mine.xrecyclerview.rcvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRcvAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final int[] layoutIds;
    private OnItemClickListener onItemClickListener;

    public BaseRcvAdapter(Context context, List<T> datas, int... layoutIds) {
        this.mContext = context;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.layoutIds = layoutIds;
    }

    public abstract void convert(ViewHolder holder, T item, int type);

    /** Called for every bind with the data index; subclasses add per-position work. */
    public void convert(int position, ViewHolder holder, T item, int type) {
        convert(holder, item, type);
    }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        if (item == null) return 0;
        try {
            Field f = item.getClass().getField("layout_type");
            return f.getInt(item);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        int index = Math.max(0, Math.min(viewType + 1, layoutIds.length - 1));
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(layoutIds[index], parent, false));
        if (viewType != -1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(parent, v, holder.getLayoutPosition() - 1);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemClickListener != null && onItemClickListener.onItemLongClick(parent, v, holder.getLayoutPosition() - 1);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(position, holder, mDatas.get(position), getItemViewType(position));
    }
}
