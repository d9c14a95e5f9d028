/*
 * Serves pages by index from a fixed list of fragments made beforehand. FragmentPagerAdapter keeps
 * the fragments it has created in the FragmentManager, so getItem is asked only for pages it has
 * not added yet.
 */
package com.privifen.nanjingair.views.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部四个标签对应的页面
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
