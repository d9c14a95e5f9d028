/*
 * Lays out and draws the vertical axis of a chart view. measure reserves room on the left for the
 * axis and its labels, and trims the bottom so the lowest label fits. dispose then fixes the axis
 * position, border spacing and label positions between the inner top and bottom. parsePos turns a
 * data value into a pixel height measured up from the horizontal axis, draw paints white reference
 * lines at a fixed set of label values, and getResult maps an aqi number to one of six category
 * texts. All state lives in fields inherited from AxisController and in the shared chartView.
 */
package com.db.chart.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Collections;

/**
 * Class YController, handles all the operations related to the Y axis.
 */
public class YController extends AxisController {

    /**
     * Constructor.
     */
    public YController(ChartView chartView) {
        super(chartView);
    }

    /**
     * Constructor.
     */
    public YController(ChartView chartView, TypedArray attrs) {
        super(chartView, attrs);
    }

    /**
     * Measuring axis needs.
     */
    void measure() {
        // Inner chart starting point along X needs to be updated based on axis and the related labels
        chartView.setInnerChartLeft(measureInnerChartLeft());

        // Inner chart bottom leaves room for half of the tallest label
        chartView.setInnerChartBottom(measureInnerChartBottom());
    }

    /**
     * Once used space on chart has been determined, we can barycenter the remaining content.
     */
    @Override
    void dispose() {
        super.dispose();

        // Border spacing spans from the inner top to the full chart bottom, while label positions
        // use the inner bottom that measure sets.
        defineMandatoryBorderSpacing(chartView.getInnerChartTop(), chartView.getChartBottom());
        defineLabelsPosition(chartView.getInnerChartTop(), chartView.getInnerChartBottom());
    }

    /**
     * With handleValues set, the value maps linearly: one label step covers screenStep pixels,
     * counted upward from the horizontal axis because screen y grows downward. For example,
     * axisPosition 500, screenStep 100, minLabelValue 0 and a second label value of 50 put value
     * 125 at 500 - 100 * 125 / 50 = 250. This needs at least two label values. Otherwise the
     * valuePos-th label position is returned and value is ignored.
     */
    float parsePos(int valuePos, double value) {

        float position;
        if (handleValues) {
            position = (float) (chartView.horController.axisPosition
                    - screenStep
                    * (value - minLabelValue)
                    / (labelsValues.get(1).intValue() - minLabelValue));
        } else {
            position = labelsPos.get(valuePos);
        }

        return position;
    }

    /**
     * Margin between the left edge of the ChartView and the inner content.
     *
     * @return margin between the left edge of the View and the axis plus the max width of the labels.
     */
    public float measureInnerChartLeft() {

        // Sums the chart left edge, the full axis thickness and, for outside labels, the gap plus
        // the widest label; for example, chartLeft 10, thickness 4, gap 8 and a widest label of 30
        // px give 52.
        float max = 0;

        if (hasAxis) {
            max += chartView.style.axisThickness / 2;
        }

        max += chartView.getChartLeft();

        if (hasAxis) {
            max += chartView.style.axisThickness / 2;
        }

        if (labelsPositioning == LabelPosition.OUTSIDE) {
            float tmp;
            float maxLabelLength = 0;
            // Widths are measured with the shared labels paint, so its text size must already be
            // set; inside or hidden labels add no width.
            for (String str : labels) {
                tmp = chartView.style.labelsPaint.measureText(str);
                if (tmp > maxLabelLength) maxLabelLength = tmp;
            }
            max += distLabelToAxis + maxLabelLength;
        }

        return max;
    }

    /**
     * Margin between the bottom edge of the ChartView and the inner content.
     *
     * @return margin between the bottom edge of the View and the X axis.
     */
    public float measureInnerChartBottom() {

        float chartInnerHeight;

        // Hidden labels need no room. Otherwise, if the border spacing is smaller than half the
        // tallest label, the bottom is raised by that half so the lowest label is not clipped; for
        // example, chart bottom 400, label height 20 and spacing 5 give 390.
        if (labelsPositioning == LabelPosition.NONE) {
            chartInnerHeight = chartView.getChartBottom();
        } else if (borderSpacing < getLabelsMaxHeight() / 2) {

            chartInnerHeight = chartView.getChartBottom() - (getLabelsMaxHeight() / 2);
        } else {

            chartInnerHeight = chartView.getChartBottom();
        }

        return chartInnerHeight;
    }

    /**
     * The Y axis is positioned on the most left side of the inner chart.
     */
    @Override
    protected void defineAxisPosition() {

        // The inner left edge already includes the whole axis thickness, so stepping back half of
        // it makes a stroke centred here end exactly at the inner left edge.
        axisPosition = chartView.getInnerChartLeft();

        if (hasAxis) {
            axisPosition -= chartView.style.axisThickness / 2;
        }
    }

    /**
     * Labels are positioned at the left side. They can be either INSIDE or OUTSIDE the axis.
     */
    @Override
    protected void defineStaticLabelsPosition() {
        // Labels start at the axis line. INSIDE shifts them right past the gap and half the
        // stroke, OUTSIDE shifts them left by the same amount, and NONE leaves them on the axis.
        labelsStaticPos = axisPosition;

        // If labels are positioned INSIDE
        if (labelsPositioning == LabelPosition.INSIDE) {

            labelsStaticPos += distLabelToAxis;

            if (hasAxis) {
                labelsStaticPos += chartView.style.axisThickness / 2;
            }

        } else if (labelsPositioning == LabelPosition.OUTSIDE) {

            labelsStaticPos -= distLabelToAxis;

            if (hasAxis) {
                labelsStaticPos -= chartView.style.axisThickness / 2;
            }
        }
    }

    /**
     * Reversing the positions computed by the base class makes index 0 the last position it
     * produced; parsePos and draw look positions up by this index.
     */
    @Override
    void defineLabelsPosition(float p1, float p2) {

        super.defineLabelsPosition(p1, p2);

        // Invert order
        Collections.reverse(labelsPos);
    }

    /**
     * Height in pixels of the text's tight bounds under the current labels paint; draw halves it
     * with integer division.
     */
    private int getLabelHeight(String text) {
        Rect bounds = new Rect();
        chartView.style.labelsPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    @Override
    protected void draw(Canvas canvas) {

        // A new paint for one-pixel white strokes is made on every draw call for the reference
        // lines.
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE); //白色
        mPaint.setStrokeWidth(1.0f); // 笔宽1像素

        if (hasAxis) {
            float x = chartView.horController.axisPosition;

            if (chartView.horController.hasAxis) {
                x = x + chartView.style.axisThickness / 2;
            }
        }

        // Reference lines are drawn only while labels are shown.
        if (labelsPositioning != LabelPosition.NONE) {

            // Default align of text on the canvas
            chartView.style.labelsPaint.setTextAlign(Paint.Align.LEFT);

            for (int i = 0; i < nLabels; i++) {

                // Only labels whose text is exactly 50, 100, 150, 200 or 300 get a horizontal line
                // from the axis to the inner right edge, placed half that label's height below its
                // position. Any other label text, such as 250, draws nothing.
                switch (labels.get(i)) {
                    case "50":
                        canvas.drawLine(axisPosition, labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2,
                                chartView.getInnerChartRight(), labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2, mPaint);
                        break;
                    case "100":
                        canvas.drawLine(axisPosition, labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2,
                                chartView.getInnerChartRight(), labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2, mPaint);
                        break;
                    case "150":
                        canvas.drawLine(axisPosition, labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2,
                                chartView.getInnerChartRight(), labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2, mPaint);
                        break;
                    case "200":
                        canvas.drawLine(axisPosition, labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2,
                                chartView.getInnerChartRight(), labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2, mPaint);
                        break;
                    case "300":
                        canvas.drawLine(axisPosition, labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2,
                                chartView.getInnerChartRight(), labelsPos.get(i) + getLabelHeight(labels.get(i)) / 2, mPaint);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Bands include their upper bound, so 50 falls in the first band and 51 in the second.
     * Anything at or below 50, including negatives, gives the first text, and values above 300
     * give the last.
     */
    public String getResult(int aqi) {
        String result;
        if (aqi <= 50) {
            result = "优秀";
        } else if (aqi <= 100) {
            result = "良";
        } else if (aqi <= 150) {
            result = "轻度污染";
        } else if (aqi <= 200) {
            result = "中度污染";
        } else if (aqi <= 300) {
            result = "重度污染";
        } else {
            result = "严重污染";
        }
        return result;
    }


}
