/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter. That base
 * class may destroy off-screen fragments and then call getItem again to rebuild them. The behavior
 * flag is passed straight to the superclass.
 */
package com.prinenor.zhaocai.app.hrpart.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomePageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public HomePageAdapter(@NonNull FragmentManager fm,int behavior,List<Fragment> mFragments) {
        super(fm,behavior);
        this.mFragments = mFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the fragment at position when the list holds one there; otherwise it returns
        // null.
        return mFragments != null && mFragments.size() > position ? mFragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
