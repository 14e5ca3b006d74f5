package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Callbacks of the city picker: a city picked (hot, located or listed), a youth palace picked
 * (its id, "" for "all"), a location asked for, the picker closed without a choice.
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();

    void onGong(int position, String gongid);
}
