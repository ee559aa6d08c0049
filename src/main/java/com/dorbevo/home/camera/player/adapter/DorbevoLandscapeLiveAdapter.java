/*
 * Supplies a ViewPager with Fragments from the list passed at construction, in list order, through
 * FragmentStatePagerAdapter. Because every page is reported as POSITION_NONE, the pager drops and
 * recreates its pages on each notifyDataSetChanged. The instantiate and destroy overrides only
 * call the superclass.
 */
package com.dorbevo.home.camera.player.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class DorbevoLandscapeLiveAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored as passed, not copied; getItem casts each element to Fragment, so the list must hold
     * only Fragments.
     */
    private List fragments;

    public DorbevoLandscapeLiveAdapter(FragmentManager fm, List fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
