/*
 * Holds the filter-panel pages in two parallel lists, fragments and titles, which are filled only
 * through addFragment.
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the share editor's filter panel, one fragment per page in the order they are added.
 */
public class ShareViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ShareViewPagerAdapter(FragmentManager manager) {
        // With this behaviour only the visible page reaches the resumed state, and the other pages
        // stop at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Both lists grow together, so index i of one matches index i of the other; getItem and
     * getPageTitle rely on that pairing.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
