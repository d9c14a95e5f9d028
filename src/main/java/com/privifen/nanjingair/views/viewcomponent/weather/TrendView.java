/*
 * Draws a six-column temperature chart: a yellow high-temperature line with weather icons above
 * it, a blue low-temperature line, a title, and two rows of date text beneath. The caller sets
 * column positions and height with setWidthHeight and icons with setBitmap. Data comes from
 * setTemperature and setTime, and both of these request a redraw. onDraw places every point by
 * offsetting it from half the height by 12 pixels per degree. It tracks the highest icon and the
 * lowest label so that the title and the dates clear the curves.
 */
package com.privifen.nanjingair.views.viewcomponent.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.privifen.nanjingair.R;

import java.util.ArrayList;
import java.util.List;

public class TrendView extends View {
    private Context mContext;
    /**
     * Holds six column centres, so each drawn list is expected to have at most six entries.
     */
    private int[] x = new int[6];
    private List<Integer> topTem; //最高温
    private List<Integer> lowTem; //最低温
    private List<String> timeWeak;
    private List<String> timeDate;
    private Paint mPointPaint;
    private Paint mTopLinePaint;
    private Paint mLowLinePaint;
    private Paint mTextPaint;
    private Paint mTitlePaint;
    private Paint mTimePaint;
    private int h;
    private float radius = 8;
    /**
     * Icons for the high line, filled by setBitmap; every high-temperature day that is drawn needs
     * its slot set first.
     */
    private Bitmap[] topBmps;

    public TrendView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TrendView(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        init();
    }

    private void init() {
        topBmps = new Bitmap[6];

        topTem = new ArrayList<>();
        lowTem = new ArrayList<>();

        timeWeak = new ArrayList<>();
        timeDate = new ArrayList<>();

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setColor(Color.WHITE);

        mTopLinePaint = new Paint();
        mTopLinePaint.setColor(Color.YELLOW);
        mTopLinePaint.setAntiAlias(true);
        mTopLinePaint.setStrokeWidth(4f);
        mTopLinePaint.setStyle(Paint.Style.FILL);

        mLowLinePaint = new Paint();
        mLowLinePaint.setColor(Color.BLUE);
        mLowLinePaint.setAntiAlias(true);
        mLowLinePaint.setStrokeWidth(4);
        mLowLinePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(25);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mTitlePaint = new Paint();
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setColor(Color.WHITE);
        mTitlePaint.setTextSize(30);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);

        mTimePaint = new Paint();
        mTimePaint.setAntiAlias(true);
        mTimePaint.setColor(Color.WHITE);
        mTimePaint.setTextSize(20);
        mTimePaint.setTextAlign(Paint.Align.CENTER);

    }

    public void setWidthHeight(int width, int height) {
        // Splits the width into six equal columns and takes their centres: a width of 1200 gives
        // 100, 300, 500, 700, 900 and 1100.
        x[0] = width / 12;
        x[1] = width * 3 / 12;
        x[2] = width * 5 / 12;
        x[3] = width * 7 / 12;
        x[4] = width * 9 / 12;
        x[5] = width * 11 / 12;
        h = height;
    }

    /**
     * 设置上个界面传来的温度数据
     *
     * @param top
     * @param low
     */
    public void setTemperature(List<Integer> top, List<Integer> low) {
        topTem = top;
        lowTem = low;
        postInvalidate();
    }

    public void setTime(List<String> timeWeak, List<String> timeDate) {
        this.timeWeak = timeWeak;
        this.timeDate = timeDate;
        postInvalidate();
    }

    /**
     * Only loads the icons and does not redraw, so the icons show on the next redraw, such as the
     * one requested by the temperature setter.
     */
    public void setBitmap(List<Integer> topList) {
        for (int i = 0; i < topList.size(); i++) {
            topBmps[i] = WeatherPic.getSmallPic(mContext, topList.get(i), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float space = 0;
        int temspace = 12;
        int picSize = (int) mContext.getResources().getDimension(R.dimen.picSize);
        int topY;
        int lowY;
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        int halfHeight = h / 2;
        // Baselines are placed around the centre line: the high label half a text line above it,
        // the icon top a full line plus picSize above it, and the low label a full line below it.
        // Each one is then shifted by that day's offset.
        int topTextY = (int) (halfHeight - fontHeight / 2);
        int picTop = (int) (halfHeight - fontHeight - picSize); //天气图片的坐标
        int lowTextY = (int) (halfHeight + fontHeight); //最低温数字的坐标
        topY = picTop;
        lowY = lowTextY;
        //绘制最高温
        for (int i = 0; i < topTem.size(); i++) {
            // Higher temperatures move up: 20 degrees gives -240 pixels, and -5 gives +60.
            space = -topTem.get(i) * temspace; //算出相差距离
            // For a value of 100, this day's dot, text, icon and segments to and from it are
            // skipped, but its offset still counts toward topY.
            if (topTem.get(i) != 100) { //画出点与线
                // The last day has no next point, so it gets no segment, nor does a day before a 100.
                if (i != topTem.size() - 1 && topTem.get(i + 1) != 100) {
                    float space1 = -topTem.get(i + 1) * temspace; //算出下一个点的相差距离
                    canvas.drawLine(x[i], h / 2 + space, x[i + 1],
                            h / 2 + space1, mTopLinePaint);
                }
                //画出温度数字
                canvas.drawText(String.valueOf(topTem.get(i)) + "°", x[i],
                        topTextY + space, mTextPaint);
                //画出圆点
                canvas.drawCircle(x[i], h / 2 + space, radius, mPointPaint);
                //画上天气图片
                canvas.drawBitmap(topBmps[i], x[i] - topBmps[i].getWidth() / 2,
                        picTop + space, null);
            }
            //得到天气图片的最上坐标
            if (topY > picTop + space) {
                // topY ends as the smallest icon top over all days, which is the highest point the
                // icons reach.
                topY = (int) (picTop + space);
            }
        }

        //绘制最低温
        for (int i = 0; i < lowTem.size(); i++) {
            space = -lowTem.get(i) * temspace;
            // The low line has no 100 check, so every day except the last is joined to the next
            // one.
            if (i != lowTem.size() - 1) { //画出点与线
                float space1 = -lowTem.get(i + 1) * temspace;
                canvas.drawLine(x[i], h / 2 + space, x[i + 1], h / 2 + space1,
                        mLowLinePaint);
            }
            //画出数字
            canvas.drawText(String.valueOf(lowTem.get(i)) + "°", x[i],
                    lowTextY + space, mTextPaint);
            //画出点
            canvas.drawCircle(x[i], h / 2 + space, radius, mPointPaint);
            //得到最下面显示时间的最下坐标
            if (lowY < (int) (lowTextY + space + fontHeight)) {
                // lowY ends as the bottom edge of the lowest low-temperature label.
                lowY = (int) (lowTextY + space + fontHeight);
            }
        }
        // space still holds the offset of the last low-temperature day, or the last high one if
        // the low list is empty. For a positive temperature it is negative, so the title moves
        // further up and the date rows further down.
        topY += space; //最上面坐标减去空间，更高
        lowY -= space; //最下面坐标加上空间，更低
        canvas.drawText("一周天气趋势", x[0], topY, mTitlePaint);
        //显示时间
        for (int i = 0; i < timeWeak.size(); i++) {
            // The loop runs over timeWeak but also reads timeDate at the same index, so both lists
            // need the same length.
            canvas.drawText(timeWeak.get(i), x[i], lowY, mTimePaint);
            canvas.drawText(timeDate.get(i), x[i], lowY + fontHeight, mTimePaint);
        }
    }
}
