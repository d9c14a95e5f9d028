/*
 * Shows current air quality and a life index on the environment-weather screen. initCusView binds
 * the views first and then subscribes to two repository streams. The current-weather result fills
 * the AQI, PM2.5, health level and release-time text, and maps the AQI to a category label on the
 * arc gauge. The life-index result fills three other text views. onDestroy cancels both
 * subscriptions before unbinding, and two panels open either the per-hour screen or a weekly
 * report PDF. A static helper sizes a ListView to fit its content.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.Utils;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.shinelw.library.ColorArcProgressBar;
import com.sybevio.data.entity.lifeweather.CurrentWeatherBean;
import com.sybevio.data.entity.lifeweather.LifeIndexBean;
import com.sybevio.data.net.ConstantUrl;
import com.sybevio.data.repository.ProductWeatherRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;

public class EnvironmentWeatherActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, EnvironmentWeatherActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_environment_weather;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBar) {
        // The right slot of the navigation bar gets a share icon; tapping it passes this activity
        // to Utils.shareTitle.
        naviBar.buildRightView().buildImg(R.drawable.icon_index_share);
        naviBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareTitle(EnvironmentWeatherActivity.this);
            }
        });
    }

    @Override
    protected String getCusTitle() {
        return "环境天气";
    }

    @Override
    protected void initOnCreate() {

    }


    @Bind(R.id.progressBar) ColorArcProgressBar progressBar;
    @Bind(R.id.text_aqi) TextView textAqi;
    @Bind(R.id.text_pm25) TextView textPm25;
    @Bind(R.id.text_health_level) TextView textHealthLevel;
    /**
     * Receives the release line built from the data timestamp in the current-weather callback.
     */
    @Bind(R.id.tv) TextView textView;

    @Bind(R.id.text_weather_desc) TextView textWeatherDesc;
    @Bind(R.id.text_weather_level) TextView textWeatherLevel;
    @Bind(R.id.text_weather_content) TextView textWeatherContent;

    /**
     * Both are assigned only in initCusView, and onDestroy calls unsubscribe on both without a
     * null check, so initCusView must have run before the activity is destroyed.
     */
    private Subscription airSubscription, indexSubscription;

    @Override
    protected void initCusView(View container) {
        // Binding must happen before the subscriptions start, because both onNext callbacks write
        // directly into the bound fields.
        ButterKnife.bind(this, container);


        ProductWeatherRepository repository = new ProductWeatherRepository();
        airSubscription = repository.getCurrentWeather().subscribe(new Subscriber<CurrentWeatherBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(CurrentWeatherBean currentWeatherBean) {
                textAqi.setText(currentWeatherBean.getN_aqi());
                textPm25.setText(currentWeatherBean.getN_pm25());
                textHealthLevel.setText(currentWeatherBean.getC_level());
                // The timestamp is parsed with pattern yyyy-MM-dd HH:mm:ss.s and trimmed to
                // minutes; if it cannot be parsed, the fixed error text is placed between the
                // prefix and suffix instead.
                textView.setText("南京市环境检测中心" + getFutureUpdateTime(currentWeatherBean.getD_datetime(), "yyyy-MM-dd HH:mm:ss.s") + "发布");

                // Integer.valueOf accepts only a whole-number string, so a value such as "85.5"
                // throws NumberFormatException at this point.
                int aqi = Integer.valueOf(currentWeatherBean.getN_aqi());
                progressBar.setCurrentValues(aqi);

                // Upper bounds are exclusive. For example, aqi 120 fails the tests against 51 and
                // 101 and passes the test against 151, giving 轻度污染; any value of 301 or more falls
                // through to 严重污染.
                if(aqi < 51) {
                    progressBar.setCurrentContent("优");
                } else if(aqi < 101) {
                    progressBar.setCurrentContent("良");
                } else if(aqi < 151){
                    progressBar.setCurrentContent("轻度污染");
                } else if(aqi < 201) {
                    progressBar.setCurrentContent("中度污染");
                } else if(aqi < 301) {
                    progressBar.setCurrentContent("重度污染");
                } else {
                    progressBar.setCurrentContent("严重污染");
                }

            }
        });

        // A second, independent request; its result may arrive before or after the current-weather
        // one, and each callback touches only its own views.
        indexSubscription = new ProductWeatherRepository().getLifeIndex().subscribe(new Subscriber<LifeIndexBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(LifeIndexBean lifeIndexBean) {
                textWeatherDesc.setText(lifeIndexBean.getName());
                textWeatherLevel.setText(lifeIndexBean.getLevel());
                textWeatherContent.setText(lifeIndexBean.getSuggest());
            }
        });

    }

    /**
     * Parses dateTime with the given pattern and re-formats it as yyyy-MM-dd HH:mm. On
     * ParseException it returns the fixed message 时间格式有误 rather than throwing, so callers always
     * receive a string.
     */
    public String getFutureUpdateTime(String dateTime, String pattern) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        String sTime = "";

        Date date;
        try {
            date = sDateFormat.parse(dateTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            sTime = dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            sTime = "时间格式有误";
        }
        return sTime;
    }

    // Sizes the list to the sum of its item heights and dividers so it shows without scrolling
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the list keeps its current height.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // MeasureSpec.UNSPECIFIED lets each item report its natural size rather than a size capped
        // by the list.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);

        // Each returned item is passed back as the convertView, so an adapter that recycles views
        // can measure every position with one view.
        View listItem = null;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            listItem = listAdapter.getView(i, listItem, listView);

            // Layout params are attached only to the first item returned; later items carry them
            // only if the adapter hands back that same recycled view.
            if(i==0){
                listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider height is added per item. For example, three items of 100 px with 2 px
        // dividers give 300 + 3 × 2 = 306 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
        listView.setLayoutParams(params);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Results still on their way are dropped, since the unbind below nulls every bound view
        // field and nothing may touch those fields after this point.
        airSubscription.unsubscribe();
        indexSubscription.unsubscribe();
        ButterKnife.unbind(this);
    }

    /**
     * The generated binder wires both ids to this method, and the switch chooses the destination
     * by the clicked view's id.
     */
    @OnClick({R.id.view_perhour, R.id.view_env_week})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.view_perhour:
                startActivity(PerHourActivity.getCallingIntent(this));
                break;
            case R.id.view_env_week:
                // Opens the weekly environment report through the PDF screen, with
                // ConstantUrl.ENV_WEEK as the document address and 环境周报 as the title.
                startActivity(WeatherPdfActivity.getCallingIntent(this, ConstantUrl.ENV_WEEK, "环境周报"));
                break;

        }
    }
}
