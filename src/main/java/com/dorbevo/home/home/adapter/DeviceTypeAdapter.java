/*
 * Feeds a ViewPager pages from two parallel raw lists, where the title and the fragment at the
 * same index belong together. The page count comes only from fragments, so pageTitles needs at
 * least as many entries; elements are cast on read, so an entry of another type throws
 * ClassCastException.
 */
package com.dorbevo.home.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class DeviceTypeAdapter extends FragmentStatePagerAdapter {

    private List pageTitles;

    private List fragments;

    public DeviceTypeAdapter(FragmentManager fm, List pageTitles, List fragments) {
        super(fm);
        this.pageTitles = pageTitles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) pageTitles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
}
