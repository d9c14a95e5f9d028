/*
 * A RecyclerView decoration that reserves size pixels after each item and paints that gap with the
 * paint's color. getItemOffsets adds the gap to the right when the orientation is HORIZONTAL and
 * to the bottom otherwise. onDraw then fills a rectangle at each attached child's right or bottom
 * edge, spanning the parent's height or width inside its padding. Callers set size and color
 * through the setters after construction, as IndexFragment does.
 */
package com.privifen.nanjingair.views.viewcomponent;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between the items of a list: HORIZONTAL (0) for a list laid out left to right (a
 * vertical line after each item), VERTICAL (1) for a list laid out top to bottom.
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    /**
     * Any value other than HORIZONTAL takes the vertical branches below.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Measured in pixels, not dp; it defaults to 1.
     */
    private int size = 1;

    public DividerLine(int orientation) {
        this.orientation = orientation;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == HORIZONTAL) {
            // With size 1, every item gets one extra pixel on its right, the last item included.
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, and every one of them gets a line, the last included.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == HORIZONTAL) {
                // The line starts at the child's right edge. For example, a child ending at x 120
                // with size 1 gets a rectangle from x 120 to 121.
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            }
        }
    }
}
