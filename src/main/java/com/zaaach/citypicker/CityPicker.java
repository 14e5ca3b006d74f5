/*
 * Builds a full-screen dialog for picking a city or a youth palace, and passes the user's choice
 * to an OnPickListener. A CityPicker holds the settings: located city and location state, hot
 * cities, current city, palace list, selected palace id, header flag and listener. show() replaces
 * any dialog under the same tag with a new PickerFragment that points back to this picker. The
 * fragment reads these fields each time it refreshes. Several setters refresh the dialog at once
 * while it has a view. A pick or a palace tap dismisses the dialog before the listener is called.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.CityBean;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.entity.GongListBean;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * City and youth-palace picker, shown as a full-screen dialog fragment (tag "CityPicker") over the
 * activity. It lists the palaces of the current city (the "header", hidden by showHeader(false)),
 * the located city, the hot cities and every city of DemoApplication.citys. A fresh
 * {@code from(activity)} reaches the shown dialog through its tag (locateComplete).
 */
public class CityPicker {
    /**
     * Fragment tag that show() and locateComplete both look up, so an activity has at most one
     * picker under it.
     */
    private static final String TAG = "CityPicker";
    /** Location state "success" (values of the original picker's LocateState). */
    public static final int LOCATE_SUCCESS = 132;

    private final FragmentActivity activity;
    private boolean enableAnimation;
    private int animationStyle;
    private LocatedCity locatedCity;
    /**
     * 0 means no location was tried, and refresh then shows the tap-to-locate text. LOCATE_SUCCESS
     * with a non-null city shows that city; any other value shows the retry text.
     */
    private int locateState;
    /**
     * Read only when the dialog's view is built, so hot cities set after show() appear only when
     * the view is next created.
     */
    private List<? extends City> hotCities = new ArrayList<>();
    private City current;
    private List<GongListBean.DataBean.ListBean> gongList = new ArrayList<>();
    /**
     * Null selects no palace; setDefault writes it, and so does a palace tap in the dialog.
     */
    private String defaultGongId;
    private boolean showHeader = true;
    private OnPickListener listener;
    /**
     * The fragment whose view exists now: it is set in onCreateView and cleared in onDestroyView.
     * Setters use it to redraw only a live view.
     */
    private PickerFragment shown;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        // Passing null resets the state to 0, so the entry shows the tap-to-locate text rather
        // than the retry text.
        locateState = city != null ? LOCATE_SUCCESS : 0;
        return this;
    }

    public CityPicker setHotCities(List<? extends City> cities) {
        hotCities = cities != null ? cities : new ArrayList<City>();
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public CityPicker setCurrent(City city) {
        current = city;
        if (shown != null) shown.refresh();
        return this;
    }

    public CityPicker setGongList(List<GongListBean.DataBean.ListBean> list) {
        gongList = list != null ? list : new ArrayList<GongListBean.DataBean.ListBean>();
        // Runs after the list is replaced, so the new items get isSel from the remembered id even
        // when setDefault was called before the list arrived.
        markDefault();
        if (shown != null) shown.refresh();
        return this;
    }

    /** Marks the palace with this id ("" = the "all palaces" entry) as the selected one. */
    public CityPicker setDefault(String gongId) {
        defaultGongId = gongId;
        // A null id clears isSel on every palace.
        markDefault();
        if (shown != null) shown.refresh();
        return this;
    }

    public CityPicker showHeader(boolean show) {
        showHeader = show;
        if (shown != null) shown.refresh();
        return this;
    }

    /** Hands a location result to the picker on screen, if any (state 132 = success). */
    public void locateComplete(LocatedCity city, int state) {
        // Looks the dialog up by tag instead of using this object, because a builder made just for
        // this call by from(activity) has no fragment of its own. The result is written into the
        // picker the dialog was shown with.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (f instanceof PickerFragment && ((PickerFragment) f).picker != null) {
            CityPicker picker = ((PickerFragment) f).picker;
            // A failed state drops the city, so refresh shows the retry text and the next tap on
            // the entry asks the listener to locate again.
            picker.locatedCity = state == LOCATE_SUCCESS ? city : null;
            picker.locateState = state;
            ((PickerFragment) f).refresh();
        }
    }

    public void show() {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment old = fm.findFragmentByTag(TAG);
        // A second show() replaces the open picker instead of stacking another on it. Dismissing
        // while allowing state loss avoids an exception once the activity has saved its state.
        if (old instanceof DialogFragment) ((DialogFragment) old).dismissAllowingStateLoss();
        PickerFragment fragment = new PickerFragment();
        // The builder is passed as a plain field, not as arguments, so a fragment the system
        // recreates has none and closes itself in onCreateView.
        fragment.picker = this;
        fragment.show(fm, TAG);
    }

    private void markDefault() {
        for (GongListBean.DataBean.ListBean gong : gongList) {
            // Compares by content, so an id of "" selects a palace whose id is ""; with a null id
            // nothing is selected.
            gong.isSel = defaultGongId != null && TextUtils.equals(defaultGongId, gong.id);
        }
    }

    /** Cities of DemoApplication.citys; an entry that is some entry's parent is a province. */
    private static List<City> allCities() {
        List<City> cities = new ArrayList<>();
        List<CityBean> beans = DemoApplication.citys;
        // With no city data the list is empty instead of failing.
        if (beans == null) return cities;
        // Maps each code to its name for the province lookup below; with duplicate codes the last
        // name wins.
        Map<String, String> names = new HashMap<>();
        Set<String> parents = new HashSet<>();
        for (CityBean b : beans) {
            names.put(b.code, b.name);
            if (!TextUtils.isEmpty(b.parent_code)) parents.add(b.parent_code);
        }
        for (CityBean b : beans) {
            // Leaves out nameless entries and any entry some other entry names as parent. Example:
            // A (no parent) and B (parent A) give only B, with A's name as its province.
            if (b.name == null || parents.contains(b.code)) continue;
            String province = names.get(b.parent_code);
            // A parent code with no matching entry gives an empty province; pinyin is always "".
            cities.add(new City(b.name, province != null ? province : "", "", b.code));
        }
        return cities;
    }

    public static class PickerFragment extends DialogFragment {
        CityPicker picker;
        private View root;
        private SelectedGongAdapter gongAdapter;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Theme 0 keeps the default dialog theme; only the title bar is removed.
            setStyle(STYLE_NO_TITLE, 0);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            if (picker == null) { // recreated by the system without its builder
                dismissAllowingStateLoss();
                return null;
            }
            // Set before the first refresh, so setters called from now on redraw this view.
            picker.shown = this;
            root = inflater.inflate(R.layout.cp_dialog_city_picker, container, false);
            root.findViewById(R.id.cp_cancel).setOnClickListener(v -> {
                dismiss();
                if (picker.listener != null) picker.listener.onCancel();
            });
            root.findViewById(R.id.cp_located).setOnClickListener(v -> {
                // A tap picks the located city only after a successful location, and reports it at
                // position 0. Otherwise it shows a locating text and asks the listener to locate.
                if (picker.locatedCity != null && picker.locateState == LOCATE_SUCCESS) {
                    pick(0, picker.locatedCity);
                } else {
                    ((TextView) v).setText("正在定位…");
                    if (picker.listener != null) picker.listener.onLocate();
                }
            });

            gongAdapter = new SelectedGongAdapter(getContext(), false, R.layout.cp_item_gong);
            ListView gongView = root.findViewById(R.id.cp_gong_list);
            gongView.setAdapter(gongAdapter);
            gongView.setOnItemClickListener((parent, view, position, id) -> {
                List<GongListBean.DataBean.ListBean> list = picker.gongList;
                // Clears every other flag so only the tapped palace is selected. Storing its id
                // keeps that choice when setGongList later brings a new list.
                for (int i = 0; i < list.size(); i++) list.get(i).isSel = i == position;
                picker.defaultGongId = list.get(position).id;
                gongAdapter.notifyDataSetChanged();
                dismiss();
                if (picker.listener != null) picker.listener.onGong(position, list.get(position).id);
            });

            fillHotCities(root.findViewById(R.id.cp_hot));

            // Holding this one list ties each tapped row to the same index in the list the adapter
            // shows, so position and city always match.
            final List<City> cities = allCities();
            List<String> names = new ArrayList<>();
            for (City c : cities) names.add(c.getName());
            ListView cityView = root.findViewById(R.id.cp_city_list);
            cityView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
            cityView.setOnItemClickListener((parent, view, position, id) -> pick(position, cities.get(position)));

            refresh();
            return root;
        }

        private void fillHotCities(LinearLayout hot) {
            LinearLayout row = null;
            List<? extends City> hotCities = picker.hotCities;
            for (int i = 0; i < hotCities.size(); i++) {
                // Starts a new row every fourth cell: 6 hot cities give rows of 4 and 2.
                if (i % 4 == 0) {
                    row = new LinearLayout(getContext());
                    hot.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                final int position = i;
                final City city = hotCities.get(i);
                TextView item = new TextView(getContext());
                item.setText(city.getName());
                item.setGravity(Gravity.CENTER);
                item.setTextColor(Color.parseColor("#333333"));
                item.setBackgroundColor(Color.parseColor("#F5F5F5"));
                item.setPadding(0, 20, 0, 20);
                item.setOnClickListener(v -> pick(position, city));
                // Zero width with weight 1 splits each row equally into its cells.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                lp.setMargins(8, 8, 8, 8);
                row.addView(item, lp);
            }
            // keeps the cells of a short last row as wide as the others
            for (int i = hotCities.size(); row != null && i % 4 != 0; i++) {
                // Continuing the example, i runs over 6 and 7, adding two blank cells; with no hot
                // cities row is null and nothing is added.
                row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
            }
        }

        /**
         * The position is the index in the list the city came from (hot cities, the city list), or
         * 0 for the located city.
         */
        private void pick(int position, City city) {
            dismiss();
            if (picker.listener != null) picker.listener.onPick(position, city);
        }

        void refresh() {
            // Before onCreateView or after onDestroyView nothing is drawn; the values are read
            // again when a view is next created.
            if (root == null) return;
            ((TextView) root.findViewById(R.id.cp_current)).setText(
                    picker.current != null && !TextUtils.isEmpty(picker.current.getName())
                            ? "当前：" + picker.current.getName() : "选择城市");
            ((TextView) root.findViewById(R.id.cp_located)).setText(
                    picker.locatedCity != null && picker.locateState == LOCATE_SUCCESS
                            ? picker.locatedCity.getName()
                            : picker.locateState != 0 ? "定位失败，点击重试" : "点击定位");
            // The palace section shows only when the header is enabled and there are palaces.
            root.findViewById(R.id.cp_gong_section).setVisibility(
                    picker.showHeader && !picker.gongList.isEmpty() ? View.VISIBLE : View.GONE);
            gongAdapter.setDatas(picker.gongList);
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window == null) return;
            // Sized here, once the dialog has its window, so the picker fills the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.white);
            // The style applies only when animation is on and a non-zero style was set.
            if (picker != null && picker.enableAnimation && picker.animationStyle != 0) {
                window.setWindowAnimations(picker.animationStyle);
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            // Back or outside taps arrive here; the cancel button calls the listener itself, since
            // a plain dismiss does not cancel.
            if (picker != null && picker.listener != null) picker.listener.onCancel();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Cleared only if no newer fragment has taken over. A later show() can create its view
            // before the replaced dialog's view is destroyed.
            if (picker != null && picker.shown == this) picker.shown = null;
            root = null;
        }
    }
}
