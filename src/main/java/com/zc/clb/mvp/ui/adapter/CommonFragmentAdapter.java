/*
 * Feeds a fragment pager from two parallel lists that are kept by reference, not copied. Page i is
 * fragments[i] and its tab title is titles[i]. The page count comes from fragments alone, so
 * titles needs at least as many entries, or getPageTitle throws for the extra pages.
 */
package com.zc.clb.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tab screen: page i is fragments[i] under the title titles[i].
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Only the fragments list sets the count; a shorter titles list is not caught here.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
