/*
 * Builds two equally wide TextView segments on a blue strip, and the strip's 2 dp padding shows as
 * a border. select repaints both segments: the chosen one white with blue text, the other blue
 * with white text. A tap selects first and then tells the listener. The first segment starts
 * selected.
 */
package com.privifen.nanjingair.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-segment toggle (e.g. 日报 / 周报). A tap selects the segment and tells the listener its
 * index. Stays hidden until a segment gets its text.
 */
public class SegmentView extends LinearLayout {

    public interface onSegmentViewClickListener {
        void onSegmentViewClick(View v, int position);
    }

    private static final int BLUE = 0xff1e6fb8;

    /**
     * Fixed at two. An index outside 0..1 throws in setSegmentText, and in select it leaves both
     * segments unselected and blue.
     */
    private final TextView[] segments = new TextView[2];
    private onSegmentViewClickListener listener;

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(BLUE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        for (int i = 0; i < segments.length; i++) {
            // A final copy so each segment's click listener keeps its own index.
            final int index = i;
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Vertical padding is three times the 2 dp strip padding, so 6 dp.
            tv.setPadding(0, pad * 3, 0, pad * 3);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onSegmentViewClick(v, index);
                    }
                }
            });
            segments[i] = tv;
            // Width 0 with weight 1 splits the width evenly between the segments.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    public void setSegmentText(String text, int index) {
        segments[index].setText(text);
        // Each call makes the view visible, whatever visibility it had before.
        setVisibility(VISIBLE);
    }

    public void setOnSegmentViewClickListener(onSegmentViewClickListener listener) {
        this.listener = listener;
    }

    public void select(int index) {
        for (int i = 0; i < segments.length; i++) {
            segments[i].setSelected(i == index);
            segments[i].setBackgroundColor(i == index ? Color.WHITE : BLUE);
            segments[i].setTextColor(i == index ? BLUE : Color.WHITE);
        }
    }
}
