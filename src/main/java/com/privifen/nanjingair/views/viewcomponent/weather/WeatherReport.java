/*
 * Draws a multi-day weather forecast as a custom view split into equal columns, one per day. Each
 * column stacks the weekday, date and day icon, then a shared line chart of high and low
 * temperatures, then the night icon, weather name, wind scale and wind name. The view's width is
 * the screen width divided into NUMSPERPAGE slots, multiplied by the configured column count, so
 * more columns than NUMSPERPAGE make it wider than the screen. setWeatherDayInfos stores the day
 * list, copies its temperatures into two arrays and invalidates; onDraw then reads the list and
 * both arrays by the same column index, with 999 marking a missing temperature.
 */
package com.privifen.nanjingair.views.viewcomponent.weather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.utils.FileUtils;
import com.privifen.nanjingair.views.viewcomponent.ViewUtils;
import com.sybevio.domain.model.index.WeatherSevenDay;

import java.util.List;

public class WeatherReport extends View{
    private Paint dividerPaint;
    private Paint titlePaint;
    private Paint timeLight;
    private Paint topInfo;
    private Paint highDegreePaint;
    private Paint lowDegreePaint;
    private Paint degreeTextPaint;
    private float normalDivider;
    private int deviceHeight,deviceWidth;
    private float singleHourWidth,totalWidth;
    private List<WeatherSevenDay> weatherSevenDayList;
    /**
     * Number of columns that fit across one screen width; it sets each column's width in onMeasure
     * and is the default column count.
     */
    private static int NUMSPERPAGE = 6;

    public WeatherReport(Context context) {
        this(context, null);
    }

    public WeatherReport(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeatherReport);
        textSize = typedArray.getDimension(R.styleable.WeatherReport_fontSize, 8);
        textSize = ViewUtils.dip2px(getContext(),8);
        circleSize = typedArray.getDimension(R.styleable.WeatherReport_pointSize, 2);
        smallTextColor = typedArray.getColor(R.styleable.WeatherReport_smallTextColor, Color.WHITE);
        // pieces is the number of columns drawn; every loop in onDraw indexes the day list and
        // temperature arrays from 0 to pieces-1.
        pieces = typedArray.getInteger(R.styleable.WeatherReport_totalPieces, NUMSPERPAGE);
        typedArray.recycle();

        // Must run after the attributes are read, because the text paints take textSize and
        // smallTextColor from them.
        init();
    }
    private void init(){
        normalDivider = ViewUtils.dip2px(getContext(), 8);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#4dffffff"));
        dividerPaint.setStrokeWidth(1);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(ViewUtils.dip2px(getContext(), 14));
        titlePaint.setTextAlign(Paint.Align.CENTER);

        timeLight = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeLight.setColor(Color.parseColor("#80FFFFFF"));
        timeLight.setTextSize(textSize);
        timeLight.setTextAlign(Paint.Align.CENTER);

        topInfo = new Paint(Paint.ANTI_ALIAS_FLAG);
        topInfo.setColor(smallTextColor);
        topInfo.setTextSize(textSize);
        topInfo.setTextAlign(Paint.Align.CENTER);

        highDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highDegreePaint.setColor(Color.parseColor("#F87275"));
        highDegreePaint.setStrokeWidth(4);
        highDegreePaint.setAntiAlias(true);

        lowDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowDegreePaint.setColor(Color.parseColor("#96D4FD"));
        lowDegreePaint.setStrokeWidth(4);

        degreeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        degreeTextPaint.setTextSize(ViewUtils.dip2px(getContext(), 10));
        degreeTextPaint.setColor(Color.WHITE);
        degreeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        deviceHeight = dm.heightPixels;
        deviceWidth = dm.widthPixels;
        // Integer division happens before the float assignment, so a 1080-pixel-wide screen gives
        // 180 per column and 7 columns give a total width of 1260.
        singleHourWidth = deviceWidth / NUMSPERPAGE;
        totalWidth = singleHourWidth * pieces;
        Bitmap iconImg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.d00);
        // Reserves sixteen spacing gaps, the 100 dp chart band, two icon heights (day and night
        // rows) and five small-text lines. The size of the d00 drawable stands in for every icon.
        int height = (int)(normalDivider*16 + ViewUtils.dip2px(getContext(),100) + (iconImg.getHeight())*2 + topInfo.getTextSize() * 5);
        setMeasuredDimension((int) totalWidth, height);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // No list has been set yet, so nothing is drawn; this also keeps the temperature loops
        // from reading index 0 of an empty array.
        if (weatherSevenDayList == null || weatherSevenDayList.size() == 0){
            return;
        }
        float tempTop = 0;
        float normalDivider = ViewUtils.dip2px(getContext(),8);
        float divider = 0;
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Uses the measured width, so columns match onMeasure; integer division drops any
        // remainder pixels at the right edge.
        int eachWidth = width/pieces;
        canvas.drawLine(0, tempTop, width, tempTop, dividerPaint);
        // Starting at 1 puts a vertical separator on the right edge of each column, including the
        // last one.
        for (int i = 1 ; i <= pieces; i++){
            canvas.drawLine(eachWidth * i, tempTop, eachWidth * i, tempTop + height, dividerPaint);
        }

        divider = eachWidth/2;
        tempTop += normalDivider *3;
        int imgHeight = 0;
        // The list must hold at least pieces entries, or get throws here.
        for (int i = 0 ; i<=pieces-1;i++) {
            float weekTextCenterX = eachWidth * i + divider;
            canvas.drawText(weatherSevenDayList.get(i).getWeekDay(), weekTextCenterX, tempTop, titlePaint);

            float rowTop = titlePaint.getTextSize() + tempTop + normalDivider;
            canvas.drawText(weatherSevenDayList.get(i).getMonthDay(), weekTextCenterX, rowTop, timeLight);
            rowTop +=timeLight.getTextSize() + normalDivider;
            Bitmap img =  BitmapFactory.decodeResource(getContext().getResources(),FileUtils.getResId(getContext(),weatherSevenDayList.get(i).getIconLastName()));
            if (img != null){
                // Only the last decoded icon's height is kept, and it is used below to push the
                // chart beneath the icon row.
                imgHeight = img.getHeight();
                canvas.drawBitmap(img,weekTextCenterX-img.getWidth()/2,rowTop,null);

            }

        }

        // Moves past the header rows. highDegreePaint never has its text size set, so the next
        // step adds the Paint default.
        tempTop += 4*normalDivider + topInfo.getTextSize()*2 + imgHeight;
        tempTop = tempTop +highDegreePaint.getTextSize();

        // 999 marks a missing temperature value
        int maxNum = highDegreesData[0];
        for (int i = 1; i< highDegreesData.length ; i++){
            if (highDegreesData[i] == 999 ){
                continue;
            }
            if (maxNum == 999 ){
                maxNum = highDegreesData[i];
            }
            if (maxNum<highDegreesData[i]){
                maxNum = highDegreesData[i];
            }
        }
        // Missing values are not skipped here. Because 999 is larger than any real low, it can
        // only remain the minimum if it is the first entry and no later entry replaces it.
        int minNum = lowDegreesData[0];
        for (int i = 1; i< lowDegreesData.length ; i++){
            if (minNum == 999 ){
                minNum = lowDegreesData[i];
            }
            if (minNum>lowDegreesData[i]){
                minNum = lowDegreesData[i];
            }
        }
        // The chart spans from the highest high to the lowest low. For example, 15 and -9 give 24
        // degrees across 100 dp, so 15 sits on tempTop and -9 sits 100 dp below it.
        int degressLengh = maxNum - minNum ;
        int lineHeight = ViewUtils.dip2px(getContext(),100);
        // Pixels per degree, so a temperature t sits (maxNum - t) * one below tempTop; with all
        // values equal they all sit on tempTop.
        double one = degressLengh == 0 ? 0 : (double) lineHeight / degressLengh;
        // Plots each high as a dot with its label one spacing gap above it, then joins it to the
        // next column's dot. The segment is skipped when the next value is missing.
        for ( int i = 0 ; i < pieces ; i++){
            if (highDegreesData[i] == 999 ){
                continue;
            }
            canvas.drawCircle(eachWidth*i+divider,(float)(tempTop + (maxNum - highDegreesData[i])*one),circleSize,highDegreePaint);
            canvas.drawText(highDegreesData[i] +"°",eachWidth*i+divider,(float)(tempTop + (maxNum - highDegreesData[i])*one-normalDivider),degreeTextPaint);
            // The last column has no neighbour to connect to.
            if (i == pieces-1){
                break;
            }
            if (i+1<=pieces-1){
                if (highDegreesData[i+1] == 999 ){
                    continue;
                }
            }
            canvas.drawLine(eachWidth*i+divider,(float)(tempTop + (maxNum - highDegreesData[i])*one),
                    eachWidth*(i+1)+divider,(float)(tempTop + (maxNum - highDegreesData[i+1])*one),highDegreePaint);
        }

        for ( int i = 0 ; i < pieces ; i++){
            if (lowDegreesData[i] == 999 ){
                continue;
            }
            // Lows use the same scale, anchored at maxNum. Their labels sit two gaps below the dot
            // so they do not collide with the line.
            canvas.drawCircle(eachWidth*i+divider,(float)(tempTop + (maxNum - lowDegreesData[i])*one),circleSize,lowDegreePaint);
            canvas.drawText(lowDegreesData[i] +"°",eachWidth*i+divider,(float)(tempTop + (maxNum - lowDegreesData[i])*one+2*normalDivider),degreeTextPaint);
            if (i == pieces-1){
                break;
            }
            if (i+1<=pieces-1){
                if (lowDegreesData[i+1] == 999 ){
                    continue;
                }
            }
            canvas.drawLine(eachWidth*i+divider,(float)(tempTop + (maxNum - lowDegreesData[i])*one),
                    eachWidth*(i+1)+divider,(float)(tempTop + (maxNum - lowDegreesData[i+1])*one),lowDegreePaint);
        }
        // Moves below the full 100 dp chart band, plus spacing, to the night-weather rows.
        tempTop = tempTop + lineHeight + 3*normalDivider + lowDegreePaint.getTextSize();

        for (int i = 0 ; i<=pieces-1;i++) {
            float imgCenterX = eachWidth * i +divider;
            // Night icons are resolved without a prefix, unlike the day icons. A missing resource
            // leaves img null, and the text rows then start directly under tempTop.
            Bitmap img =  BitmapFactory.decodeResource(getContext().getResources(),FileUtils.getResIdNoPrefix(getContext(),weatherSevenDayList.get(i).getResStringNight()));
            if (img != null) {
                canvas.drawBitmap(img,imgCenterX-img.getWidth()/2,tempTop,null);
            }
            float rowTop = 2*normalDivider + tempTop + (img != null ? img.getHeight() : 0);
            canvas.drawText(weatherSevenDayList.get(i).getWeatherName(),imgCenterX,rowTop,topInfo);
            rowTop +=topInfo.getTextSize()+ normalDivider;
            canvas.drawText(weatherSevenDayList.get(i).getWindScale(),imgCenterX,rowTop,topInfo);
            rowTop +=topInfo.getTextSize()+ normalDivider;
            canvas.drawText(weatherSevenDayList.get(i).getWindName(),imgCenterX,rowTop,topInfo);

        }

        super.onDraw(canvas);
    }


    private float textSize, circleSize;
    private int smallTextColor,pieces;

    /**
     * Sample values that are shown only until setWeatherDayInfos replaces them. onDraw returns
     * early while the list is null, so they are not drawn before then.
     */
    private int[] highDegreesData = { 6,4,5,6,8, 15, 10};
    private int[] lowDegreesData = {-2,-3,3,5,5,-9,3};

    /**
     * The list must be non-null. The column count stays pieces from the layout attribute, and no
     * new measure is requested, so the list size must be at least pieces.
     */
    public void setWeatherDayInfos(List<WeatherSevenDay> weatherDayInfos){
        this.weatherSevenDayList = weatherDayInfos;
        highDegreesData = new int[weatherDayInfos.size()];
        lowDegreesData = new int[weatherDayInfos.size()];
        for (int i =0 ; i < weatherDayInfos.size() ; i++){
            highDegreesData[i] = weatherDayInfos.get(i).getMaxTemp() ;
            lowDegreesData[i] = weatherDayInfos.get(i).getMingTemp();
        }
        // Requests a redraw only; the measured width and height are unchanged.
        this.invalidate();
    }
}
