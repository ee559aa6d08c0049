/*
 * Serves a ViewPager's pages from two parallel lists supplied by the caller: the fragment at each
 * index and the tab title at the same index. The page count follows the fragment list alone, so
 * the title list must be at least as long.
 */
package com.dorbevo.home.tuya.group.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorbevo.common.utils.collection.CollectionUtil;

import java.util.List;

public class GroupTypeAdapter extends FragmentStatePagerAdapter {
    private List fragments;
    private List titles;
    public GroupTypeAdapter(FragmentManager fm, List titles, List fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return CollectionUtil.isEmpty(fragments)? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Each element must be a Fragment, or this cast fails.
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

}
