/*
 * Pages through a caller-supplied list of fragments in list order. getCount is zero for a null or
 * empty list as judged by CollectionUtil, and getItem casts the element at the requested position
 * to Fragment.
 */
package com.dorbevo.home.camera.scan.hub.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorbevo.common.utils.collection.CollectionUtil;

import java.util.ArrayList;

public class CircularFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList fragments;

    /**
     * Protected, so instances come from subclasses or this package; the list is stored as passed,
     * without copying.
     */
    protected CircularFragmentPagerAdapter(FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return CollectionUtil.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
}
