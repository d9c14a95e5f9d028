/*
 * Shows forecast pages in a swipeable pager under a white tab strip, and loads each page's data
 * the first time it is selected. initCusView binds and styles the views. initOnCreate uses the
 * bound viewPager, so it relies on binding having run first. The adapter supplies each page view,
 * and onPageSelected asks that view whether it still needs data.
 */
package com.privifen.nanjingair.act;

import android.graphics.Color;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.view.AbsBaseView;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;

public class ForecastActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @Bind(R.id.pagerTabStrip)
    PagerTabStrip pagerTabStrip;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private ForecastPagerAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forecast;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder builder) {

    }

    @Override
    protected String getCusTitle() {
        return "趋势预测";
    }

    @Override
    protected void initOnCreate() {
        viewPager.setOnPageChangeListener(this);
        adapter = new ForecastPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // A pager does not report its first page as selected, so page 0 is loaded by calling the
        // handler directly.
        onPageSelected(0);
    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this,view);

        pagerTabStrip.setTextColor(Color.WHITE);
        // Full alpha draws the titles of unselected tabs as opaque as the current one.
        pagerTabStrip.setNonPrimaryAlpha(1.0f);
        pagerTabStrip.setTabIndicatorColor(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields set in initCusView.
        ButterKnife.unbind(this);
    }

    public void onBackAction(View v){
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Load a page's data lazily the first time it is shown
        AbsBaseView baseView = adapter.getView(position);
        if(baseView.isEmpty()){
            baseView.loadData(null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
