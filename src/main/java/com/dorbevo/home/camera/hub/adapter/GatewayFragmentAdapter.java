/*
 * Hands ViewPager2 a fixed list of fragments by position, with the page count equal to the list
 * size. The adapter stores the caller's list object itself, so it sees any later changes the
 * caller makes to that list.
 */
package com.dorbevo.home.camera.hub.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class GatewayFragmentAdapter extends FragmentStateAdapter {
    private List fragments;

    public GatewayFragmentAdapter(FragmentActivity fragmentActivity, List fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Elements are cast to Fragment here, so an element of any other type only fails when its
        // page is created.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
