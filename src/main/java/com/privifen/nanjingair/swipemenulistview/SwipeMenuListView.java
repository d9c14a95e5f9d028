/*
 * onInterceptTouchEvent notes the down point, finds the touched row and closes any other open row.
 * Once a move goes sideways past the slop, the list takes the gesture. onTouchEvent then drags the
 * row with swipe, and on up or cancel lets it settle, keeping it in mOpenView if it stays open.
 * setAdapter wraps the adapter with the creator set at that moment, so setMenuCreator must be
 * called first.
 */
package com.privifen.nanjingair.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows open a menu (made by the menu creator) when swiped to the left. A tap on
 * a menu item reports the row's position and the item's index; the row closes unless the
 * listener returns true.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Row under the current gesture's down point, or null when that point is not on a swipe row.
     */
    private SwipeMenuLayout mTouchView;
    /**
     * The one row left open. It is closed when a gesture starts on another row, and dropped when a
     * menu item is tapped.
     */
    private SwipeMenuLayout mOpenView;
    private float mDownX;
    private float mDownY;
    /**
     * The row's offset at the down event, so a drag on an open row continues from fully open.
     */
    private int mStartOffset;
    private boolean mSwiping;
    private int mTouchSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A new adapter means new rows, so no row is tracked as open.
        mOpenView = null;
        SwipeMenuAdapter swipeAdapter = new SwipeMenuAdapter(getContext(), adapter, mMenuCreator);
        swipeAdapter.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The adapter closes the tapped row or keeps it open; either way it is no longer
                // tracked, so a later touch on another row won't close it.
                mOpenView = null;
                return mOnMenuItemClickListener != null
                        && mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
            }
        });
        super.setAdapter(swipeAdapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
            // Off the rows pointToPosition gives -1, so the index is negative and getChildAt
            // returns null, leaving mTouchView null.
            View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
            mTouchView = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
            if (mOpenView != null && mOpenView != mTouchView) {
                mOpenView.close();
                mOpenView = null;
            }
            // settle leaves a row either fully open or closed, so the start offset is the full
            // menu width or 0.
            mStartOffset = mTouchView != null && mTouchView.isOpen() ? mTouchView.getMenuView().getMenuWidth() : 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            // Returning true takes the rest of the gesture from the child view where the finger
            // went down.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            // When the swipe starts here instead of in intercept, ListView is already handling the
            // gesture, so a copied CANCEL ends its press or scroll before the row is dragged.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mSwiping) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example: down at x=500 on a closed row, then a move to x=380 gives swipe(0 +
                // 120), showing 120 px. On an open 200 px row, a move right to x=600 gives
                // swipe(200 - 100) = 100.
                mTouchView.swipe(mStartOffset + (int) (mDownX - ev.getX()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                // Only a row that stays open after settling is tracked, and it replaces any
                // earlier one.
                mOpenView = mTouchView.settle() ? mTouchView : null;
                break;
        }
        return true;
    }

    /** A move mostly sideways, over a row, past the touch slop starts a swipe. */
    private boolean startsSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        if (mTouchView != null && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mSwiping = true;
            // Also stops ancestors such as a pager from intercepting the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Once mSwiping is set, later moves return true even if they fall back under the slop.
        return mSwiping;
    }
}
