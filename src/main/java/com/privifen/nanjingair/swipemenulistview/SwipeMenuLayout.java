/*
 * offset counts the menu pixels showing. Every change to it requests a layout, and onLayout then
 * shifts both children left by offset. SwipeMenuListView calls swipe while a finger drags and
 * settle when it lifts. SwipeMenuAdapter calls close and setPosition when it reuses a row.
 */
package com.privifen.nanjingair.swipemenulistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * A list row: the adapter's own content view, with the menu view to its right. A swipe to the
 * left moves both, uncovering the menu.
 */
public class SwipeMenuLayout extends ViewGroup {

    private View mContentView;
    private SwipeMenuView mMenuView;
    /**
     * Only swipe writes this, so it always stays between 0 and the menu width.
     */
    private int offset;
    /**
     * Adapter position of the row's current item, set by the adapter on every bind.
     */
    private int position;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        mContentView = contentView;
        mMenuView = menuView;
        // AbsListView.LayoutParams because the layout itself is returned to the list as a row.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView);
        addView(menuView);
    }

    public View getContentView() {
        return mContentView;
    }

    public SwipeMenuView getMenuView() {
        return mMenuView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Moves the row so that dx pixels of the menu show (0 = closed). */
    public void swipe(int dx) {
        // Example: with a menu width of 200, dx 250 gives 200 and dx -30 gives 0.
        offset = Math.max(0, Math.min(dx, mMenuView.getMenuWidth()));
        requestLayout();
    }

    /** After the finger lifts: the menu opens if more than half of it shows, else it closes. */
    public boolean settle() {
        // Example: with width 200, offset 101 opens to 200 because 202 > 200; offset 100 closes
        // because 200 is not greater than 200.
        swipe(offset * 2 > mMenuView.getMenuWidth() ? mMenuView.getMenuWidth() : 0);
        return isOpen();
    }

    public boolean isOpen() {
        return offset > 0;
    }

    public void close() {
        swipe(0);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Keeps a surrounding pager from taking the swipe that opens or closes the menu.
        return direction > 0 ? offset < mMenuView.getMenuWidth() : offset > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        // A fixed positive height in the content's layout params is forced exactly. MATCH_PARENT
        // and WRAP_CONTENT are negative, so they, or missing params, leave the content measured
        // without limit.
        int height = lp != null && lp.height > 0 ? lp.height : 0;
        mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        height = mContentView.getMeasuredHeight();
        // The menu gets its summed item width and exactly the content's height, so buttons with
        // MATCH_PARENT height fill the row.
        mMenuView.measure(MeasureSpec.makeMeasureSpec(mMenuView.getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The row is as tall as its content; the menu adds no height.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // Example: with width 1080 and offset 200, the content spans -200..880 and the menu
        // 880..1080, so 200 px of menu show.
        mContentView.layout(-offset, 0, width - offset, height);
        mMenuView.layout(width - offset, 0, width - offset + mMenuView.getMenuWidth(), height);
    }
}
