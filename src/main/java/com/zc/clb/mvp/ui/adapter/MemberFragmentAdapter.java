/*
 * Feeds the member list's sort tabs to a fragment pager from two parallel lists kept by reference.
 * Page i is fragments[i] and its title is titles[i]. The count comes from fragments, so titles
 * must be at least as long.
 */
package com.zc.clb.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The member list's sort tabs: page i is fragments[i] under the title titles[i].
 */
public class MemberFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The wildcard type lets a list of a specific Fragment subclass be passed in directly; getItem
     * still hands each page out as a plain Fragment.
     */
    private List<? extends Fragment> fragments;
    private List<String> titles;

    public MemberFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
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
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
