/*
 * Hosts the forest fire risk screen: a two-part segment control above a ViewPager with a daily
 * page and a weekly page. The segment and the pager are kept in step both ways: a segment click
 * moves the pager, and a page change selects the matching segment. Views are bound in
 * initOnCreate, with the activity itself as the source.
 */
package com.privifen.nanjingair.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.view.SegmentView;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.fragments.DayRecord;
import com.privifen.nanjingair.views.fragments.WeekRecord;
import com.privifen.navigationbarlib.NaviBarBuilder;

public class FireActivity extends BaseActivity{

    @Bind(R.id.segment)
    SegmentView             segment;
    @Bind(R.id.viewpager)
    ViewPager               viewPager;

    private String[] forest_array;

    public NJAdapter adapter;

    private Class<?>[] activitys = { FireDayActivity.class, FireWeekActivity.class };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fire;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {

    }

    @Override
    protected String getCusTitle() {
        return "森林火险";
    }

    @Override
    protected void initOnCreate() {
        // Binding must come before the segment and viewPager calls below, or both fields are still
        // null.
        ButterKnife.bind(this);
        segment.setSegmentText("日报", 0);
        segment.setSegmentText("周报", 1);
        segment.setOnSegmentViewClickListener(new SegmentView.onSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                // Segment positions 0 and 1 match the pager's page indices, so the position is
                // passed through unchanged.
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields a WeekRecord. getCount of 2 keeps positions to
                // 0 and 1. FragmentPagerAdapter calls getItem only when the manager holds no
                // fragment for that position yet.
                return position == 0 ? new DayRecord() : new WeekRecord();
            }
            @Override
            public int getCount() {
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A segment click also comes back here through setCurrentItem and reselects the
                // segment it came from. Swipes reach the segment only by this path.
                segment.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initCusView(View view) {

    }

    public void onBackAction(View v){
        finish();
    }
}
