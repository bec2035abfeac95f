/*
 * Feeds a ViewPager from a list the caller supplies: page i is fragments.get(i), and the page
 * count is the list size. The list is kept by reference, so later changes to it reach the adapter.
 */
package com.lanberen.commonlibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments, one page each, in list order.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public ViewPagerFragmentAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        // With this behaviour only the fragment of the visible page is resumed; the other pages
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 throws from ArrayList.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
