/*
 * Draws an hourly chart: a grid of equal columns, a polyline of the hourly numbers with each point
 * labelled by its info text, and the time of each hour along the bottom. setWeatherDayInfos stores
 * the items and copies their numbers into highDegreesData. onDraw scales those numbers so the
 * largest sits at the top of a 100dp band and the smallest at its bottom. onMeasure fixes the
 * size: one column is a sixth of the screen width, and the view is pieces columns wide and 200dp
 * tall.
 */
package com.privifen.nanjingair.views.viewcomponent.weather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.viewcomponent.ViewUtils;
import com.sybevio.domain.model.product.PerHourItem;

import java.util.List;

/**
 * 报告栏自绘类
 */

public class WeatherPerHourReport extends View {

    /**
     * 横坐标个数
     */
    private static int NUMSPERPAGE = 6;

    /**
     * 默认数据
     */
    private int[] highDegreesData = {6, 4, 5, 6, 8, 15, 10};

    /**
     * 绘制的分割线
     */
    private Paint dividerPaint;

    private Paint titlePaint;

    /**
     * 屏幕宽度
     */
    private int deviceWidth;

    /**
     * 屏幕高度
     */
    private int deviceHeight;

    /**
     * 每个小时的宽度
     */
    private float singleHourWidth;

    /**
     * 需要绘制的左右总宽度
     */
    private float totalWidth;

    /**
     * 正常分割的尺寸
     */
    private float normalDivider;

    /**
     * 画笔
     */
    private Paint topInfo;
    private Paint highDegreePaint;
    private Paint degreeTextPaint;

    /**
     * 每小时的数据源
     */
    private List<PerHourItem> perHourItemList;

    /**
     * 字体大小
     */
    private float textSize;

    /**
     * 圆圈大小和字体颜色
     */
    private float circleSize;
    private int smallTextColor;

    /**
     * 每页显示的个数
     */
    private int pieces;

    /**
     * Chains to the two-argument constructor with null attributes, so every attribute default
     * there applies.
     */
    public WeatherPerHourReport(Context context) {
        this(context, null);
    }

    public WeatherPerHourReport(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WeatherReport);
        //字体大小
        textSize = ta.getDimension(R.styleable.WeatherReport_fontSize, 10);
        textSize = ViewUtils.dip2px(getContext(), 10);
        //圆圈大小
        circleSize = ta.getDimension(R.styleable.WeatherReport_pointSize, 2);
        smallTextColor = ta.getColor(R.styleable.WeatherReport_smallTextColor, 0x00FFFFFF);
        //页数
        pieces = ta.getInteger(R.styleable.WeatherReport_totalPieces, NUMSPERPAGE);
        //销毁TypeArray
        ta.recycle();
        //画笔初始化
        init();
    }

    private void init() {
        normalDivider = ViewUtils.dip2px(getContext(), 8);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#4dffffff"));
        dividerPaint.setStrokeWidth(1);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(ViewUtils.dip2px(getContext(), 14));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        topInfo = new Paint(Paint.ANTI_ALIAS_FLAG);
        topInfo.setColor(Color.GREEN);
        topInfo.setTextSize(textSize);
        topInfo.setTextAlign(Paint.Align.CENTER);

        highDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highDegreePaint.setColor(Color.GREEN);
        highDegreePaint.setStrokeWidth(6);
        highDegreePaint.setAntiAlias(true);

        degreeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        degreeTextPaint.setTextSize(ViewUtils.dip2px(getContext(), 10));
        degreeTextPaint.setColor(Color.GREEN);
        degreeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Nothing is drawn until setWeatherDayInfos has supplied at least one item.
        if (perHourItemList == null || perHourItemList.size() == 0) return;

        //画线 先画当前页需要的线条

        //正常分割线
        float normalDivider = ViewUtils.dip2px(getContext(), 8);
        //默认顶部位移
        float top = 0;
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // Integer division: a 1080-pixel view with 6 pieces gives 180-pixel columns, and any
        // remainder is left empty at the right.
        int eachWidth = width / pieces;
        int i;
        //上部台头顶部水平线
        canvas.drawLine(0, top, width, top, dividerPaint);
        //竖线
        for (i = 1; i <= pieces; i++) {
            // Draws a line at each column's right edge, which makes pieces vertical lines, the
            // first at eachWidth.
            canvas.drawLine(eachWidth * i, top, eachWidth * i, top + height, dividerPaint);
        }

        //气温高点折线
        int startX = eachWidth / 2;
        // The polyline starts three spacing units (24dp) below the top, leaving room for the
        // labels drawn above the points.
        top += normalDivider * 3;
        // The maximum and minimum scan every stored value, including any beyond the first pieces
        // entries, which are the only ones drawn.
        int maxDegreeHigh = highDegreesData[0];
        for (i = 1; i < highDegreesData.length; i++) {
            if (maxDegreeHigh < highDegreesData[i]) {
                maxDegreeHigh = highDegreesData[i];
            }
        }

        int minDegreeLow = highDegreesData[0];
        for (i = 1; i < highDegreesData.length; i++) {
            if (minDegreeLow > highDegreesData[i]) {
                minDegreeLow = highDegreesData[i];
            }
        }
        int degressLengh = maxDegreeHigh - minDegreeLow;
        // Pixels per unit: with values from 4 to 15 and a 300-pixel band, one is 300/11, about
        // 27.3. So 15 lands at top and 4 at top plus 300. When all values are equal, one is 0 and
        // every point sits at top.
        int lineHeight = ViewUtils.dip2px(getContext(), 100); //绘制高度为100dp
        //比例一度多少距离，所有数值相同时不做缩放
        double one = degressLengh == 0 ? 0 : (double) lineHeight / degressLengh;
        for (i = 0; i < pieces; i++) {
            // Point i reads both highDegreesData[i] and perHourItemList.get(i), so at least pieces
            // items must be supplied.
            canvas.drawCircle(eachWidth * i + startX, (float) (top + (maxDegreeHigh - highDegreesData[i]) * one),
                    circleSize, highDegreePaint);
            canvas.drawText(perHourItemList.get(i).getInfo(), eachWidth * i + startX,
                    (float) (top + (maxDegreeHigh - highDegreesData[i]) * (
                            one) - normalDivider), degreeTextPaint);
            // The last point has no next point, so the loop stops before drawing a segment from
            // it.
            if (i == pieces - 1)
                break;
            canvas.drawLine(eachWidth * i + startX, (float)
                    (top + (maxDegreeHigh - highDegreesData[i]) * one), (i + 1) * eachWidth + startX,
                    (float) (top + (maxDegreeHigh - highDegreesData[i + 1]) * one), highDegreePaint);
        }
        //赋值当前画布已经花费的高度
        top += lineHeight + 3f * normalDivider;

        //下部具体文字信息
        for (i = 0; i <= pieces - 1; i++) {
            // Time labels sit two more spacing units below the band end computed above.
            float centerX = eachWidth * i + startX;
            float tempTop = top + 2f * normalDivider;
            //时间信息
            canvas.drawText(perHourItemList.get(i).getTime(), centerX, tempTop, topInfo);
        }

        //父控件调用
        super.onDraw(canvas);
    }

    /**
     * 接收外部数据并刷新界面的方法
     */
    public void setWeatherDayInfos(List<PerHourItem> perHourItems) {
        // Stores the list itself and rebuilds highDegreesData at the list's size; invalidate is
        // called directly, so this must run on the UI thread.
        this.perHourItemList = perHourItems;
        highDegreesData = new int[perHourItems.size()];
        for (int i = 0; i < perHourItems.size(); i++) {
            highDegreesData[i] = perHourItems.get(i).getNumber();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //初始化得到长和宽
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        WindowManager windowManager = (WindowManager)
                getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;

        // deviceWidth / NUMSPERPAGE is integer division before widening to float. A 1080-pixel
        // screen gives 180, so pieces 6 makes the view 1080 wide and pieces 12 makes it 2160.
        singleHourWidth = deviceWidth / NUMSPERPAGE;
        //计算当前需要绘制的总图形的最小宽度
        totalWidth = singleHourWidth * pieces;
        //固定的高 使用px值
        int height = ViewUtils.dip2px(getContext(), 200);
        // This size replaces whatever super.onMeasure measured, so the parent's measure specs do
        // not change it.
        this.setMeasuredDimension((int) totalWidth, height);

    }
}
