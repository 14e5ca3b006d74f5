// Stand-in for the FlycoTabLayout fork used by the app: CommonTabLayout, a row of equal tabs.
// setTabData(tabs, layoutRes) inflates layoutRes once per tab and fills its icon ImageView and title
// TextView (ids "iv_tab_icon"/"tv_tab_title" of the app's package, else the first ImageView/TextView).
// The current tab shows its selected icon and is setSelected(true). A tap on another tab selects it
// and calls onTabSelect; a tap on the current one calls onTabReselect. setCurrentTab calls neither.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs, int customTabLayoutRes) {
        tabEntities.clear();
        tabEntities.addAll(tabs);
        removeAllViews();
        setOrientation(HORIZONTAL);
        for (int i = 0; i < tabs.size(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(customTabLayoutRes, this, false);
            TextView title = find(tab, "tv_tab_title", TextView.class);
            if (title != null) title.setText(tabs.get(i).getTabTitle());
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != currentTab) {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentTab(Math.min(currentTab, Math.max(0, tabs.size() - 1)));
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        for (int i = 0; i < getChildCount() && i < tabEntities.size(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == index;
            tab.setSelected(selected);
            ImageView icon = find(tab, "iv_tab_icon", ImageView.class);
            if (icon != null) {
                CustomTabEntity entity = tabEntities.get(i);
                icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private <T extends View> T find(View tab, String idName, Class<T> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View v = id != 0 ? tab.findViewById(id) : null;
        return type.isInstance(v) ? type.cast(v) : first(tab, type);
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
