/*
 * Shows hourly air quality as a line chart inside a horizontal scroller, with the tapped hour's
 * AQI and info text beside it. initCusView binds the views, sets up one tooltip with enter and
 * exit animations, then subscribes to the repository's hourly item stream. Each emitted list is
 * reversed into chart labels and values, so the list's first item becomes the rightmost point. A
 * tooltip tap maps the chart index back to its list item to fill the text views. The subscription
 * is kept for onDestroy to cancel.
 */
package com.privifen.nanjingair.views.activities.products;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.db.chart.Tools;
import com.db.chart.model.LineSet;
import com.db.chart.view.LineChartView;
import com.db.chart.view.Tooltip;
import com.db.chart.view.animation.Animation;
import com.db.chart.view.animation.easing.BounceEase;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.activities.AndroidApplication;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.repository.ProductWeatherRepository;
import com.sybevio.domain.model.product.PerHourItem;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 *
 *     逐时空气质量
 *
 */
public class PerHourActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_per_hour;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {
        //do nothing
    }

    @Override
    protected String getCusTitle() {
        return "逐时空气质量实况";
    }

    /**
     * Explicit intent for opening this screen; it carries no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PerHourActivity.class);
    }

    /**
     * These fields are not private, so the generated binder in the same package can assign them.
     */
    @Bind(R.id.hsll) HorizontalScrollView scrollView;
    @Bind(R.id.linechart) LineChartView linechart;
    @Bind(R.id.text_aqi) TextView textAqi;
    @Bind(R.id.text_degree) TextView textDegree;
    @Bind(R.id.text_updatetime_top) TextView textUpdatetimeTop;
    private Subscription subscription;

    @Override
    protected void initOnCreate() {

    }

    @Override
    protected void initCusView(View v) {
        ButterKnife.bind(this, v);

        // Scrolls to the right end, where the first list item's point sits; onNext does this again
        // after the data has been added.
        scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        // A single tooltip serves the whole chart, built from the linechart_three_tooltip layout
        // with R.id.number as the view for its value.
        final Tooltip mTip = new Tooltip(this, R.layout.linechart_three_tooltip, R.id.number);

        mTip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
        // The size is 65 by 25 dp. The pivot below uses the same numbers, 32.5 dp across and 25 dp
        // down, so scaling centres on the middle of the bottom edge.
        mTip.setDimensions((int) Tools.fromDpToPx(65), (int) Tools.fromDpToPx(25));

        // View.ALPHA and the scale properties need API 14, so older devices get the tooltip
        // without enter or exit animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat(View.ALPHA, 1f);
            final PropertyValuesHolder pvhS = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
            final PropertyValuesHolder pvhSX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);

            // Entering takes alpha and both scales to 1 over 200 ms; the exit below takes them to
            // 0 in the same time.
            mTip.setEnterAnimation(pvhA, pvhS, pvhSX).setDuration(200);

            final PropertyValuesHolder pvhAExit = PropertyValuesHolder.ofFloat(View.ALPHA, 0);
            final PropertyValuesHolder pvhSExit = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0);
            final PropertyValuesHolder pvhSXExit = PropertyValuesHolder.ofFloat(View.SCALE_X, 0);

            mTip.setExitAnimation(pvhAExit, pvhSExit, pvhSXExit).setDuration(200);

            mTip.setPivotX(Tools.fromDpToPx(65) / 2);
            mTip.setPivotY(Tools.fromDpToPx(25));
        }
        linechart.setTooltips(mTip);

        ProductWeatherRepository pw = new ProductWeatherRepository();
        subscription = pw.getPerHourItems().subscribe(new Subscriber<List<PerHourItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The error message is shown as a toast, and the chart stays empty.
                AndroidApplication.getInstance().showToastMessage(e.getMessage());
            }

            @Override
            public void onNext(final List<PerHourItem> perHourItems) {
                // The list must hold at least one item, because index 0 gives the update time and
                // the starting max and min.
                textUpdatetimeTop.setText(perHourItems.get(0).getShowTime());
                String[] mLabels = new String[perHourItems.size()];
                float[][] mValues = new float[2][perHourItems.size()];
                int max = perHourItems.get(0).getNumber();
                int min = perHourItems.get(0).getNumber();
                for (int i = 0; i < perHourItems.size(); i++) {
                    // Reverses the order: with 3 items, item 0 goes to chart index 2 and item 2 to
                    // index 0.
                    int tempIndex = perHourItems.size() - 1 - i;
                    mLabels[tempIndex] = perHourItems.get(i).getTime();
                    mValues[0][tempIndex] = perHourItems.get(i).getNumber();
                    mValues[1][tempIndex] = 2;

                    //compute the max and min
                    int temp = perHourItems.get(tempIndex).getNumber();
                    if(max < temp) max = temp;
                    if(min > temp) min = temp;
                }

                // Only the first row of values is charted.
                final LineSet dataset = new LineSet(mLabels, mValues[0]);
                dataset.setColor(Color.parseColor("#b3b5bb"))
                        .setDotsColor(Color.parseColor("#ffc755"))
                        .setThickness(4);
                linechart.addData(dataset);
                scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                // The y range is fixed at -10 to 310, so the axis does not follow the data's own
                // range.
                linechart.setBorderSpacing(Tools.fromDpToPx(15))
                        .setAxisBorderValues(-10, 310)
                        .setLabelsColor(Color.WHITE)
                        .setXAxis(true)
                        .setYAxis(true)
                ;

                mTip.setOnToolTipTabed(new Tooltip.OnToolTipTabed() {

                    @Override
                    public void onTabed(int set, int entry) {
                        // Undoes the reversal: a tap on chart index entry reads list item
                        // size-1-entry. With 3 items, entry 2, the rightmost point, gives list
                        // item 0.
                        PerHourItem content = perHourItems.get(perHourItems.size() - 1 - entry);
                        textAqi.setText("AQI:"+content.getNumber());
                        textDegree.setText(content.getInfo());
                    }
                });
                // Fills the AQI and info text for the last chart index, the first (newest) list
                // item, before any tap.
                mTip.getOnToolTipTabed().onTabed(0, perHourItems.size() - 1);

                final Runnable chartAction = new Runnable() {

                    @Override
                    public void run() {
                    }
                };

                final Animation anim = new Animation()
                        .setEasing(new BounceEase())
                        .setEndAction(chartAction);

                // The chart is shown only after its data, axis settings and tap handler are in
                // place, and it animates with a bounce easing.
                linechart.show(anim);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A result still on its way no longer reaches the closed screen.
        subscription.unsubscribe();
    }
}
