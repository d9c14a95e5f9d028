/*
 * Shows weather warnings in a list. initCusView binds the list view, and initOnCreate creates a
 * ProductWeatherRepository and subscribes to weatherWarningWeather. Each list it emits becomes a
 * new WarningAdapter. onDestroy unsubscribes before unbinding.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.adapter.WarningAdapter;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.repository.ProductWeatherRepository;
import com.sybevio.domain.model.product.WarningInfo;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class WeatherWaringActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListView listview;

    /**
     * Package-private and created only in initOnCreate, not injected.
     */
    ProductWeatherRepository repository;
    private Subscription subscription;

    /**
     * An explicit intent with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WeatherWaringActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_weather_waring;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {

    }

    @Override
    protected String getCusTitle() {
        return "气象预警";
    }

    @Override
    protected void initOnCreate() {
        repository = new ProductWeatherRepository();
        // No scheduler is set here, so the thread that onNext runs on depends on the repository's
        // observable. Setting the adapter needs the main thread.
        subscription = repository.weatherWarningWeather().subscribe(new Subscriber<List<WarningInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<WarningInfo> warningInfos) {
                // Each emission replaces the whole adapter rather than appending to it.
                listview.setAdapter(new WarningAdapter(WeatherWaringActivity.this, warningInfos));
            }
        });
    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Unbinding after super.onDestroy nulls the list view field through the ViewBinder, so a
     * result still on its way is dropped first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
        ButterKnife.unbind(this);
    }
}
