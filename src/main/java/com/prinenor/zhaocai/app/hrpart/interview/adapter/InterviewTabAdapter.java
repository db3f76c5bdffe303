/*
 * Feeds a FragmentPagerAdapter from two parallel lists: the page count is the size of the fragment
 * list, and each title is taken from the same index.
 */
package com.prinenor.zhaocai.app.hrpart.interview.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab bar: fragment i is shown under title i, which TabLayout reads through
 * getPageTitle.
 */
public class InterviewTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public InterviewTabAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titles) {
        // behavior is passed straight through and decides how far the lifecycle of off-screen
        // pages is capped.
        super(fm, behavior);
        // Both lists are stored by reference, not copied.
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or fewer titles than fragments, leaves a page untitled instead of
        // throwing; with 3 fragments and 2 titles, page 2 gets null.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
