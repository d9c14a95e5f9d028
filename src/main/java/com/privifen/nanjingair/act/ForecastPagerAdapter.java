/*
 * Backs a ViewPager with five forecast views that are created once in the constructor and kept for
 * the adapter's lifetime. instantiateItem and destroyItem only attach and detach those same
 * instances, so each page object, with whatever it holds, survives being scrolled off. Positions
 * index both the views array and TITLES.
 */
package com.privifen.nanjingair.act;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.privifen.nanjingair.view.AbsBaseView;
import com.privifen.nanjingair.view.FiveDaysView;
import com.privifen.nanjingair.view.MonthView;
import com.privifen.nanjingair.view.SeasonView;
import com.privifen.nanjingair.view.TenDaysView;
import com.privifen.nanjingair.view.WeekView;

/**
 * The forecast pages, all built up front so that getView works before the pager asks for them.
 */
public class ForecastPagerAdapter extends PagerAdapter {

    /**
     * Titles line up with the views array by index, because getPageTitle and getView share the
     * position. Reordering one list means reordering the other.
     */
    private static final String[] TITLES = { "五天预报", "十天预报", "周预测", "月预测", "季预测" };

    private AbsBaseView[] views;

    public ForecastPagerAdapter(Context context) {
        views = new AbsBaseView[] { new FiveDaysView(context), new TenDaysView(context),
                new WeekView(context), new MonthView(context), new SeasonView(context) };
    }

    public AbsBaseView getView(int position) {
        // Any position outside 0..4 throws ArrayIndexOutOfBoundsException.
        return views[position];
    }

    @Override
    public int getCount() {
        return views.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This test works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the kept view rather than a new one. That view must have been removed by
        // destroyItem before it is added again, or addView throws because it still has a parent.
        container.addView(views[position]);
        return views[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
