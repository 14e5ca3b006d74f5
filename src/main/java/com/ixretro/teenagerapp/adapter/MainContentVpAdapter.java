/*
 * Supplies a ViewPager with pages taken in order from a fragment list given at construction.
 */
package com.ixretro.teenagerapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MainContentVpAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mList_fragment;
    public MainContentVpAdapter(FragmentManager fm, List<Fragment>  mList_fragment) {
        // With this behaviour only the visible page reaches the resumed state; the others stop at
        // started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mList_fragment=mList_fragment;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the list's own instance, so i must lie within 0 to size minus 1.
        return mList_fragment.get(i);
    }

    @Override
    public int getCount() {
        return mList_fragment.size();
    }


}
