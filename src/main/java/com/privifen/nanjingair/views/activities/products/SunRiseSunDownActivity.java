/*
 * Shows today's sunrise and sunset times. When the view is set up it binds the two labels and then
 * asks BaseWeatherRepository for a SunInfo on an IO thread. The result is delivered on the main
 * thread, and the two time strings go straight into the labels. Failures are swallowed, so the
 * labels keep whatever the layout gives them.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.repository.BaseWeatherRepository;
import com.sybevio.domain.model.SunInfo;

import java.text.SimpleDateFormat;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SunRiseSunDownActivity extends BaseActivity {


    @Bind(R.id.text_sunrise)
    TextView textSunrise;

    @Bind(R.id.text_sundown)
    TextView textSundown;


    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SunRiseSunDownActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_sun_rise_sun_down;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {

    }

    @Override
    protected String getCusTitle() {
        return "日出日落";
    }

    @Override
    protected void initOnCreate() {

    }

    @Override
    protected void initCusView(View view) {
        // Binds against the activity's own window rather than the passed view, and must come
        // before the subscription that writes to the labels.
        ButterKnife.bind(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
        BaseWeatherRepository repository = new BaseWeatherRepository();
        // Work runs on an IO thread and results come back on the main thread, so setText in onNext
        // happens where views may be touched.
        repository.sunInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SunInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SunInfo sunInfo) {
                textSunrise.setText(sunInfo.getSunriseTime());
                textSundown.setText(sunInfo.getSunsetTime());
            }
        });
    }

}
