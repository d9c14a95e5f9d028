// Stand-in for ConvenientBanner's pager (com.bigkoo.convenientbanner), on support-v4's ViewPager.
// It does not loop: item positions are the page positions, from getFristItem() (0) to
// getLastItem() (pages - 1). With scrolling off it leaves touches to its parent.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class CBViewPager extends ViewPager {
    private boolean canScroll = true;

    CBViewPager(Context context) {
        super(context);
    }

    @Override
    public CBPageAdapter getAdapter() {
        return (CBPageAdapter) super.getAdapter();
    }

    public int getFristItem() {
        return 0;
    }

    public int getLastItem() {
        return getAdapter() == null ? -1 : getAdapter().getRealCount() - 1;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
