/*
 * Shows three forecast tabs over a ViewPager, one page per tab, each built from the same
 * FiveDayFragment class so the tabs differ only in their labels. initNaviBar colours the bar and
 * centres the title. initOnCreate builds the adapter, gives it to the pager and links the tab
 * strip to the pager, so it relies on both views already being bound. onDestroy unbinds the views
 * again.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.fragments.trending.FiveDayFragment;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class TrendForcastActivity  extends BaseActivity{
    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TrendForcastActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_trend_forcast;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {
        naviBarBuilder.getWholeView().setBackgroundColor(getResources().getColor(R.color.title_bar_bg));
        naviBarBuilder.buildCenterView().buildTitleText("趋势预测", true);
    }

    @Override
    protected String getCusTitle() {
        return "趋势预测";
    }

    @Override
    protected void initOnCreate() {
        // The order of add calls sets the page order, which gives three pages from index 0 to 2
        // with one title each.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("一周趋势预报", FiveDayFragment.class)
                .add("旬预报", FiveDayFragment.class)
                .add("月预报", FiveDayFragment.class)
                .create());

        viewpager.setAdapter(adapter);

        // The tab strip reads its tabs from the pager's adapter, so the adapter is set first.
        viewpagertab.setViewPager(viewpager);
    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the two bound fields after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }

}
