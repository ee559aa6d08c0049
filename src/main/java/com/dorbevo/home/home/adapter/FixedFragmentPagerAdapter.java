/*
 * Supplies a ViewPager with a fixed array of fragments given through setFragments, which replaces
 * the whole array and asks the pager to refresh. The page count follows that array's length, zero
 * while it is null, and titles come either from a title array of matching length or from fragments
 * that implement PageTitle.
 */
package com.dorbevo.home.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FixedFragmentPagerAdapter extends FragmentPagerAdapter {
    public interface PageTitle {
        CharSequence getTitle();
    }

    private Fragment[] fragments = null;

    private String[] titles = null;

    public FixedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(Fragment... fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.length == getCount()) {
            return titles[position];
        } else {
            Fragment fragment = fragments[position];
            // A fragment that does not implement PageTitle gets an empty title rather than null.
            return fragment instanceof PageTitle ? ((PageTitle) fragment).getTitle() : "";
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }
}
