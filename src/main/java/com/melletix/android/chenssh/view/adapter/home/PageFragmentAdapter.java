/*
 * Serves the fragments of a fixed list to a view pager, one page per fragment in list order; a
 * null list gives no pages.
 */
package com.melletix.android.chenssh.view.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order.
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public PageFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment itself on each call rather than creating a new one.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
