/*
 * Supplies fragments and their tab titles to a pager from two lists that addFragment fills in
 * step, so the fragment and title at one index belong together. getCount returns 0 for an empty
 * list, and getPageTitle returns an empty string when no titles were added.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorbevo.common.utils.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class LampFragmentAdapter extends FragmentStatePagerAdapter {

    private List fragments = new ArrayList();
    private List titles = new ArrayList();

    public LampFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return CollectionUtil.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CollectionUtil.isEmpty(titles) ? "" : (CharSequence) titles.get(position);
    }
}
