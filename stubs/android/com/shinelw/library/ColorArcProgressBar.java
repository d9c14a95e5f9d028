// Stand-in for ColorArcProgressBar (com.shinelw.library): an arc gauge that fills in proportion
// to its current value (0 to 500, the AQI scale) and shows the value and a text under it.
package com.shinelw.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorArcProgressBar extends View {
    private static final float MAX_VALUE = 500;
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float currentValue;
    private String currentContent = "";

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs go only to View, whereas the library reads its gauge settings, such as the maximum
        // value, from them.
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentValues(float value) {
        // Jumps to the clamped value at once, whereas the library animates the arc towards it.
        currentValue = Math.max(0, Math.min(value, MAX_VALUE));
        invalidate();
    }

    public void setCurrentContent(String content) {
        currentContent = content == null ? "" : content;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - size / 2 + stroke, cy - size / 2 + stroke, cx + size / 2 - stroke, cy + size / 2 - stroke);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#33ffffff"));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#ffc755"));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * currentValue / MAX_VALUE, false, arcPaint);
        textPaint.setTextSize(size / 4);
        canvas.drawText(String.valueOf((int) currentValue), cx, cy, textPaint);
        textPaint.setTextSize(size / 9);
        canvas.drawText(currentContent, cx, cy + size / 5, textPaint);
    }
}
