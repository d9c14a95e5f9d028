// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), an image pager: a CBViewPager of
// holder-made pages with a row of indicator points under it.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

public class ConvenientBanner extends RelativeLayout {
    private final CBViewPager viewPager;
    private final LinearLayout pointView;
    private int[] indicatorIds;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        // attrs reach only RelativeLayout. The library also reads its canLoop attribute here,
        // which has no use in a pager that never loops.
        super(context, attrs);
        viewPager = new CBViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointView = new LinearLayout(context);
        pointView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(pointView, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoints();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List datas) {
        viewPager.setAdapter(new CBPageAdapter(holderCreator, datas));
        showPoints();
        return this;
    }

    /** ids[0] draws the other pages' points, ids[1] the current page's. */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        showPoints();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        pointView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public CBViewPager getViewPager() {
        return viewPager;
    }

    private void showPoints() {
        pointView.removeAllViews();
        if (indicatorIds == null || viewPager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < viewPager.getAdapter().getRealCount(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(5, 0, 5, 0);
            point.setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
            pointView.addView(point);
        }
    }
}
