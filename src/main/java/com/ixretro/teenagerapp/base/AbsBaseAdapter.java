/*
 * Generic list adapter that keeps a list of items, inflates one layout resource per row and hands
 * each row to a subclass's bindDatas along with a ViewHolder that caches child views by id. When
 * built with isNeedToRemember true, it also keeps map_isSelected, keyed by position, holding a
 * selected flag and the item for each row; setDatas and addDatas rebuild or extend that map and
 * then refresh the list. Single selection is tracked through lastSeletPosition: changeSel clears
 * the previous row with cleanSel before marking the new one, and cleanAllState resets every row to
 * unselected. The selection methods read map_isSelected, which only the remembering constructor
 * creates unless setMap_isSelected supplies one.
 */
package com.ixretro.teenagerapp.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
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

    protected Context context;

    protected List<T> datas;

    private int resid;

    protected boolean isNeedToRemember = false;//用来标识是否需要存储此时的状态

    /**
     * Position-to-state map; it stays null unless the three-argument constructor gets true or
     * setMap_isSelected supplies a map.
     */
    public HashMap<Integer, ItemState> map_isSelected;

    public HashMap<Integer, ItemState> getMap_isSelected() {
        return map_isSelected;
    }

    public void setMap_isSelected(HashMap<Integer, ItemState> map_isSelected) {
        this.map_isSelected = map_isSelected;
    }

    /**
     * Per-row selection record pairing a flag with the item it describes; the raw-typed uses in
     * this adapter store the row's item as data.
     */
    public static class ItemState<T> {
        private boolean isSelected;

        private T data;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }

    /**
     * Leaves isNeedToRemember false and map_isSelected null, so rows carry no selection state.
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
        if (isNeedToRemember){
            map_isSelected = new HashMap<>();
        }
    }


    /**
     * Puts a fresh unselected ItemState at every position from 'from' to the end, replacing any
     * entry already there; e.g. with 5 items and from = 3, keys 3 and 4 are reset while 0 to 2
     * keep their state.
     */
    private void initDate(int from) {
        for (int i = from; i < datas.size(); i++) {
            ItemState itemState = new ItemState();
            itemState.setSelected(false);
            itemState.setData(datas.get(i));
            map_isSelected.put(i, itemState);
        }
    }

    public void setDatas(List<T> datas) {
        // Keeps the caller's list itself, so later addDatas calls append to that same list; state
        // is rebuilt for every position, and keys past the new size stay in the map.
        this.datas = datas;
        if (isNeedToRemember){
            initDate(0);
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        // The old size is taken before appending so only the new rows get fresh state; e.g. 10
        // existing rows plus 4 new ones initialise keys 10 to 13 and keep the selections on 0 to
        // 9.
        int start = this.datas.size();
        this.datas.addAll(datas);
        if (isNeedToRemember){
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
        // Ids are just positions, so they shift whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row view gets the layout inflated and a ViewHolder attached as its tag; a recycled
        // view reuses that holder, so its id cache stays tied to the same view tree.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //绑定数据
        bindDatas(position, convertView, viewHolder, datas.get(position));
        return convertView;
    }


    /**
     * Called for every row on each getView, recycled or not, so implementations must set every
     * view they touch or a previous row's values stay visible.
     */
    public abstract void bindDatas(int position, View convertView, ViewHolder viewHolder, T data);


    /**
     * Neither this nor lastSeletPosition is read by getView; -1 means no position.
     */
    private int clickPosition = -1;

    private int lastSeletPosition = -1;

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
        this.lastSeletPosition = -1;
        initDate(0);
        notifyDataSetChanged();
    }

    /**
     * The argument is the newly chosen row while the field still holds the previous one; e.g.
     * previous 2, new 5: row 2 is unselected, the field becomes 5 and row 5 is marked selected.
     */
    public void changeSel(int lastSeletPosition) {
        cleanSel(this.lastSeletPosition);//先把上次改变的清掉
        this.lastSeletPosition = lastSeletPosition;//再把状态存储
        // The position must already have an entry, so it must lie within the list built by
        // setDatas, addDatas or selectAllState; otherwise get returns null and this line throws.
        map_isSelected.get(lastSeletPosition).setSelected(true);
        notifyDataSetChanged();
    }

    public void cleanSel(int position) {
        // -1 means nothing was selected, so there is no entry to clear.
        if (position == -1) {
            return;
        }
        if (lastSeletPosition == position) {
            lastSeletPosition = -1;
        }
        map_isSelected.get(position).setSelected(false);
    }

    public void selectAllState(int position){
        // Marks every row selected with fresh entries and records the final index, so a later
        // changeSel unselects only that last row; an empty list leaves -1. No refresh is triggered
        // here, so the caller must call notifyDataSetChanged.
        lastSeletPosition = datas.size()-1;
        for (int i = 0; i < datas.size(); i++) {
            ItemState itemState = new ItemState();
            itemState.setSelected(true);
            itemState.setData(datas.get(i));
            map_isSelected.put(i, itemState);
        }
    }


    /**
     * Inner holder that searches the row view for each id once and serves it from cacheMap
     * afterwards; every bind method returns the holder so calls can be chained.
     */
    public class ViewHolder {

        View layoutView;

        Map<Integer, View> cacheMap = new HashMap<>();

        public ViewHolder(View layoutView) {
            this.layoutView = layoutView;
        }

        public <T extends View> T getView(int resId) {
            View view;
            // Testing containsKey rather than null means an id that findViewById did not find is
            // cached as null and is not searched for again.
            if (cacheMap.containsKey(resId)) {
                view = cacheMap.get(resId);
            } else {
                view = layoutView.findViewById(resId);
                cacheMap.put(resId, view);
            }
            // The cast is unchecked, so a view of the wrong type fails with ClassCastException
            // where the caller assigns the result.
            return (T) view;
        }


        public ViewHolder bindTextView(int viewResId, String text) {
            TextView textView = getView(viewResId);
            textView.setText(text);
            return this;
        }

        public ViewHolder bindDifferentColorTextView(int viewResId, String text) {
            TextView textView = getView(viewResId);
            // The text is parsed as HTML, so markup such as font colour tags can style parts of
            // it.
            textView.setText(Html.fromHtml(text));
            return this;
        }


        public ViewHolder bindListView(int viewResId, BaseAdapter adapter) {
            ListView listView = getView(viewResId);
            listView.setAdapter(adapter);
            return this;
        }

        public ViewHolder bindGridView(int viewResId, BaseAdapter adapter) {
            GridView girdView = getView(viewResId);
            girdView.setAdapter(adapter);
            return this;
        }

        public ViewHolder bindImageView(int viewResId, int imgResId) {
            ImageView imageView = getView(viewResId);
            imageView.setImageResource(imgResId);
            return this;
        }

        public ViewHolder bindImageView(int viewResId, Bitmap bitmap) {
            ImageView imageView = getView(viewResId);
            imageView.setImageBitmap(bitmap);
            return this;
        }
    }
}
