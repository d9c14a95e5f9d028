// Stand-in for williamchart 2.2's Tooltip (com.db.chart.view), with the code's own OnToolTipTabed
// hook. A RelativeLayout holding an inflated layout whose value view shows the entry's value;
// ChartView places it at the tapped entry (prepare, correctPosition), animates it in and out and
// adds it (setOn(true)), whereupon the hook is told the tapped entry's set and index.
package com.db.chart.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

public class Tooltip extends RelativeLayout {

    /** Where the tooltip sits against the entry: centred on it, or with its bottom at its top. */
    public enum Alignment {
        /**
         * williamchart's Alignment also has values such as TOP_TOP, TOP_BOTTOM, BOTTOM_BOTTOM and
         * LEFT_LEFT; prepare places only these two.
         */
        CENTER, BOTTOM_TOP
    }

    public interface OnToolTipTabed {
        void onTabed(int set, int entry);
    }

    private final TextView mTooltipValue;
    private final DecimalFormat mValueFormat = new DecimalFormat("#.#");
    private Alignment mVerticalAlignment = Alignment.CENTER;
    private int mWidth = -1;
    private int mHeight = -1;
    private ObjectAnimator mEnterAnimator;
    private ObjectAnimator mExitAnimator;
    private boolean mOn;
    private Rect mEntryRect;
    private OnToolTipTabed mOnToolTipTabed;

    public Tooltip(Context context, int layoutId, int valueId) {
        super(context);
        inflate(context, layoutId, this);
        mTooltipValue = (TextView) findViewById(valueId);
    }

    public Tooltip setVerticalAlignment(Alignment alignment) {
        mVerticalAlignment = alignment;
        return this;
    }

    /** Width and height in pixels; until set, the entry's own area's. */
    public Tooltip setDimensions(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public ObjectAnimator setEnterAnimation(PropertyValuesHolder... values) {
        mEnterAnimator = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return mEnterAnimator;
    }

    public ObjectAnimator setExitAnimation(PropertyValuesHolder... values) {
        mExitAnimator = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return mExitAnimator;
    }

    public OnToolTipTabed getOnToolTipTabed() {
        return mOnToolTipTabed;
    }

    public void setOnToolTipTabed(OnToolTipTabed onToolTipTabed) {
        mOnToolTipTabed = onToolTipTabed;
    }

    /** Called by ChartView with the tapped entry's area and value. */
    public void prepare(Rect rect, float value) {
        mEntryRect = new Rect(rect);
        int width = mWidth == -1 ? rect.width() : mWidth;
        int height = mHeight == -1 ? rect.height() : mHeight;
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = rect.centerX() - width / 2;
        params.topMargin = mVerticalAlignment == Alignment.BOTTOM_TOP ? rect.top - height : rect.centerY() - height / 2;
        setLayoutParams(params);
        if (mTooltipValue != null) {
            mTooltipValue.setText(mValueFormat.format(value));
        }
    }

    /** Moves the tooltip inside the chart's bounds. */
    void correctPosition(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) getLayoutParams();
        params.leftMargin = Math.max(left, Math.min(params.leftMargin, right - params.width));
        params.topMargin = Math.max(top, Math.min(params.topMargin, bottom - params.height));
        setLayoutParams(params);
    }

    boolean hasEnterAnimation() {
        return mEnterAnimator != null;
    }

    boolean hasExitAnimation() {
        return mExitAnimator != null;
    }

    void animateEnter() {
        mEnterAnimator.start();
    }

    void animateExit(final Runnable endAction) {
        mExitAnimator.removeAllListeners();
        mExitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                endAction.run();
            }
        });
        mExitAnimator.start();
    }

    boolean on() {
        return mOn;
    }

    /** ChartView calls this with true right after adding the tooltip for a tapped entry. */
    void setOn(boolean on) {
        mOn = on;
        if (on && mOnToolTipTabed != null && mEntryRect != null && getParent() instanceof ChartView) {
            ChartView chart = (ChartView) getParent();
            int set = -1, entry = -1;
            for (int s = 0; s < chart.getData().size(); s++) {
                List<Rect> areas = chart.getEntriesArea(s);
                for (int e = 0; e < areas.size(); e++) {
                    // ChartView takes the last entry whose area holds the tap; so does this.
                    if (areas.get(e).equals(mEntryRect)) {
                        set = s;
                        entry = e;
                    }
                }
            }
            if (set != -1) {
                mOnToolTipTabed.onTabed(set, entry);
            }
        }
    }
}
