/*
 * Feeds a ViewPager with Fragments from a caller-supplied list through FragmentStatePagerAdapter,
 * and recreates every page on notifyDataSetChanged because getItemPosition answers POSITION_NONE
 * for every object.
 */
package com.dorbevo.home.camera.player.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.dorbevo.common.utils.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class DorbevoMultiFragmentAdapter extends FragmentStatePagerAdapter {
    private List fragments = new ArrayList();
    private List extras = new ArrayList();
    private FragmentManager fragmentManager;

    public DorbevoMultiFragmentAdapter(FragmentManager fragmentManager, List fragments) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        // Replaces the empty default with the caller's list itself, so positions index straight
        // into it and each element is cast to Fragment.
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        // When CollectionUtil reports the list empty, the pager gets zero pages and asks getItem
        // for nothing.
        if (CollectionUtil.isEmpty(fragments)) {
            return 0;
        }
        return fragments.size();
    }
}
