package com.ixretro.teenagerapp.adapter.vp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixretro.teenagerapp.base.BaseFragment;

import java.util.List;

/**
 * Tab pages with titles, paired by index. Pages are kept (FragmentPagerAdapter, so the
 * "android:switcher:" tags BaseAppCompatActivity.instantiateFragment looks for apply); only the
 * page shown is resumed, so a page's lazyLoad runs when it is first shown.
 */
public class KeChengVpAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;
    private final String[] titles;

    public KeChengVpAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
