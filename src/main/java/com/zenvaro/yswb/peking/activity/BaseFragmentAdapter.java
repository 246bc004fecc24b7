/*
 * Pager adapter that serves pages from a given list of fragments; page order and page count come
 * straight from that list.
 */
package com.zenvaro.yswb.peking.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager适配器，按顺序展示给定的Fragment列表
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment for the position
        // yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
