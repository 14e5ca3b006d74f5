/*
 * Generic list adapter base: a subclass supplies a row layout id and implements bindDatas, and
 * getView inflates or reuses a row with its ViewHolder. The ViewHolder caches findViewById results
 * by id. With isNeedToRemember set, map_isSelected keeps one ItemState per position. setDatas and
 * addDatas fill it, and changeSel, cleanSel, cleanAllState and selectAllState update it.
 * lastSeletPosition tracks the single current selection, with -1 meaning none. The selection
 * methods read the map, so they need the three-argument constructor with true or a map supplied
 * through setMap_isSelected.
 */
package com.zaaach.citypicker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsBaseAdapter<T> extends BaseAdapter {
    protected List<T> datas;
    protected Context context;
    protected boolean isNeedToRemember = false; // 是否需要记录点击的位置
    private int resid;
    // 记录点击的位置（这里只处理单选）
    private int clickPosition = -1;

    // 记录上次选中状态的位置
    private int lastSeletPosition = -1;

    /**
     * This constructor leaves map_isSelected null.
     */
    public AbsBaseAdapter(Context context, int resid) {
        this.context = context;
        this.resid = resid;
        datas = new ArrayList<>();
    }

    public AbsBaseAdapter(Context context, boolean isNeedToRemember, int resid) {
        this.context = context;
        this.resid = resid;
        this.isNeedToRemember = isNeedToRemember;
        datas = new ArrayList<>();
        if (isNeedToRemember) {
            map_isSelected = new HashMap<>();
        }
    }

    // 存放选择状态的集合
    public HashMap<Integer, ItemState> map_isSelected;

    public HashMap<Integer, ItemState> getMap_isSelected() {
        return map_isSelected;
    }

    public void setMap_isSelected(HashMap<Integer, ItemState> map_isSelected) {
        this.map_isSelected = map_isSelected;
    }

    /**
     * Overwrites each index from {@code from} on with an unselected state but never removes keys.
     * After shrinking from 5 rows to 3, keys 3 and 4 remain.
     */
    private void initDate(int from) {
        for (int i = from; i < datas.size(); i++) {
            ItemState itemState = new ItemState<T>();
            itemState.setSelected(false);
            itemState.setData(datas.get(i));
            map_isSelected.put(i, itemState);
        }
    }

    public void setDatas(List<T> datas) {
        // The caller's list is kept by reference, not copied, so a later addDatas appends into
        // that same list.
        this.datas = datas;
        if (isNeedToRemember) {
            initDate(0);
        }
        notifyDataSetChanged();
    }

    /**
     * With 5 rows and 2 new items, start is 5, and initDate(5) creates unselected states for keys
     * 5 and 6.
     */
    public void addDatas(List<T> data) {
        // Appended positions get an unselected ItemState; existing states are kept.
        int start = this.datas.size();
        this.datas.addAll(data);
        if (isNeedToRemember) {
            initDate(start);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // 缓存机制
        if (convertView != null) {
            // The holder was attached as the tag when the row was first inflated, so a recycled
            // row reuses its cached child views.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(resid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindDatas(position, convertView, holder, datas.get(position));
        return convertView;
    }

    public abstract void bindDatas(int position, View view, ViewHolder holder, T data);


    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public int getLastSeletPosition() {
        return lastSeletPosition;
    }

    public void setLastSeletPosition(int lastSeletPosition) {
        this.lastSeletPosition = lastSeletPosition;
    }

    public void cleanAllState() {
        lastSeletPosition = -1;
        // Every current position is reset to unselected before the refresh.
        initDate(0);
        notifyDataSetChanged();
    }
    //切换选择变化
    public void changeSel(int clickPosition) {
        // Example: with row 2 selected, clicking row 4 clears key 2 and sets lastSeletPosition to
        // -1, then records 4 and marks it. Clicking row 2 again clears and re-marks it, so the row
        // stays selected.
        cleanSel(lastSeletPosition);
        lastSeletPosition = clickPosition;
        map_isSelected.get(clickPosition).setSelected(true);

        notifyDataSetChanged();
    }

    public void cleanSel(int position) {
        // -1 is the "nothing selected" marker, so the first selection skips the clear.
        if (position == -1) return;
        //所选就是上次选中状态的，直接恢复为初始值
        if (lastSeletPosition == position)
            lastSeletPosition = -1;

        //上次选择状态改为默认
        map_isSelected.get(position).setSelected(false);
    }

    public void selectAllState(int clickPosition) {
        // Every position gets a fresh selected state and lastSeletPosition becomes the last index,
        // which is -1 for an empty list; no notifyDataSetChanged is issued here.
        lastSeletPosition = datas.size() - 1;
        for (int i = 0; i < datas.size(); i++) {
            ItemState itemState = new ItemState<T>();
            itemState.setSelected(true);
            itemState.setData(datas.get(i));
            map_isSelected.put(i, itemState);
        }
    }

    public class ViewHolder {
        View layoutView;
        Map<Integer, View> cacheMap = new HashMap<>();

        public ViewHolder(View layoutView) {
            this.layoutView = layoutView;
        }

        /**
         * The first lookup for an id runs findViewById and later calls return the cached view; the
         * cast to the caller's expected type is unchecked.
         */
        public <T extends View> T getView(int id) {
            if (cacheMap.containsKey(id)) {
                return (T) cacheMap.get(id);
            } else {
                T view = layoutView.findViewById(id);
                cacheMap.put(id, view);
                return view;
            }
        }

        public ViewHolder bindTextView(int id, String text) {
            TextView textView = getView(id);
            textView.setText(text);
            return this;
        }

        // 绑定有多种颜色显示的TextView
        public ViewHolder bindDifferentColorTextView(int id, String text) {
            TextView textView = getView(id);
            // Html.fromHtml parses inline markup such as font colors, so the text shows with its
            // styling.
            Spanned temp = Html.fromHtml(text);
            textView.setText(temp);
            return this;
        }

        public ViewHolder bindListView(int id, BaseAdapter adapter) {
            ListView listView = getView(id);
            listView.setAdapter(adapter);
            return this;
        }

        public ViewHolder bindGridView(int id, BaseAdapter adapter) {
            GridView gridView = getView(id);
            gridView.setAdapter(adapter);
            return this;
        }

        public ViewHolder bindImageView(int id, int resid) {
            ImageView imageView = getView(id);
            imageView.setImageResource(resid);
            return this;
        }

        public ViewHolder bindImageView(int id, Bitmap bitmap) {
            ImageView imageView = getView(id);
            imageView.setImageBitmap(bitmap);
            return this;
        }
    }


    /**
     * Pairs a selection flag with the row item captured when the state was created.
     */
    public static class ItemState<T> {
        private boolean isSelected;
        private T data;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }

}
