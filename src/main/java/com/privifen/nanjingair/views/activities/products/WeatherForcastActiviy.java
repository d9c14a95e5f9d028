/*
 * Shows a weather forecast screen with hourly and three-hourly horizontal lists, a seven-day
 * report view and a short three-day text forecast. BaseActivity drives the hooks: getLayoutResId
 * picks the layout, initCusView binds the views, and initOnCreate sets up both lists, creates a
 * WeatherPresenter, registers this activity with it and issues five requests. The presenter
 * answers through the IWeatherForcastView callbacks, each of which fills one section. initOnCreate
 * and every callback use the bound fields, so they need initCusView to have bound them first.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.Utils;
import com.privifen.nanjingair.presenter.products.WeatherPresenter;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.adapter.WeatherPerHourInfoAdapter;
import com.privifen.nanjingair.views.viewcomponent.DividerLine;
import com.privifen.nanjingair.views.viewcomponent.WrappingLinearLayoutManager;
import com.privifen.nanjingair.views.viewcomponent.weather.WeatherReport;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.entity.WeatherPerSixHourBean;
import com.sybevio.data.entity.WeatherThreeDayForcastBean;
import com.sybevio.domain.model.WeatherPerHour;
import com.sybevio.domain.model.index.WeatherSevenDay;

import java.util.List;

import javax.inject.Inject;

public class WeatherForcastActiviy extends BaseActivity implements IWeatherForcastView {

    @Bind(R.id.recycleview_perhour)
    RecyclerView recycleviewPerhour;
    @Bind(R.id.weather_report)
    WeatherReport weatherReport;
    @Bind(R.id.recycleview_perthreehour)
    RecyclerView recycleviewPerthreehour;
    @Bind(R.id.text_threeday_short_forcast)
    TextView textThreedayShortForcast;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.text_perhour_time)
    TextView textPerhourTime;
    @Bind(R.id.text_perthree_time)
    TextView textPerthreeTime;
    @Bind(R.id.text_seven_time)
    TextView textSevenTime;

    private WeatherPerHourInfoAdapter weatherPerHourInfoAdapter;

    /**
     * The members injector assigns this field, and initOnCreate assigns it again with a presenter
     * it builds itself.
     */
    @Inject
    WeatherPresenter weatherPresenter;

    /**
     * This is an explicit intent with no extras, so the screen needs nothing from its caller.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WeatherForcastActiviy.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_weather_forcast_activiy;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {
        // The colour is applied to the whole bar before the centre and right parts are built.
        naviBarBuilder.getWholeView().setBackgroundColor(getResources().getColor(
                R.color.title_bar_bg
        ));

        // The chain builds the centre title and a share image on the right. getRightView then
        // returns that built view, so the listener below must be attached after this chain.
        naviBarBuilder
                .buildCenterView()
                .buildTitleText("天气预报", true)
                .buildRightView()
                .buildImg(R.drawable.icon_index_share);

        // The right-hand share icon shares this screen through Utils.shareTitle.
        naviBarBuilder.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Utils.shareTitle(WeatherForcastActiviy.this);

            }
        });
    }

    @Override
    protected String getCusTitle() {
        // This is the same title text that the navigation bar shows.
        return "天气预报";
    }

    @Override
    protected void initOnCreate() {
        // Both lists get their horizontal layout and divider before any data arrives, so the
        // callbacks only need to set an adapter.
        initRecyclerView(recycleviewPerhour);
        initRecyclerView(recycleviewPerthreehour);
        weatherPresenter = new WeatherPresenter();
        // The view is registered before any request is made, because the presenter reports each
        // result through it.
        weatherPresenter.setiWeatherForcastView(this);
        weatherPresenter.requestLocation();
        weatherPresenter.requestPerHour();
        weatherPresenter.reqeustPerThress();
        weatherPresenter.requestSevenDay();
        weatherPresenter.requestThreeDayForcast();
    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPerHourLoaded(List<WeatherPerHour> data) {
        // Each call installs a fresh adapter and replaces the previous one. The label shows the
        // time of the first entry, so an empty list makes data.get(0) throw
        // IndexOutOfBoundsException after the adapter is already set.
        recycleviewPerhour.setAdapter(new WeatherPerHourInfoAdapter(this, data));
        textPerhourTime.setText(data.get(0).getTime());
    }

    @Override
    public void onPerThreeLoaded(List<WeatherPerHour> data) {
        // This works the same way as the hourly list: a new adapter, then the first entry's time,
        // which also needs a non-empty list.
        recycleviewPerthreehour.setAdapter(new WeatherPerHourInfoAdapter(this, data));
        textPerthreeTime.setText(data.get(0).getTime());
    }

    @Override
    public void onPerSixLoaded(List<WeatherPerSixHourBean> data) {

    }

    @Override
    public void onSevenDayLoaded(List<WeatherSevenDay> dayList) {
        // The whole list goes to WeatherReport, and the label takes getUpdateTime from the first
        // day only.
        weatherReport.setWeatherDayInfos(dayList);
        textSevenTime.setText(dayList.get(0).getUpdateTime());
    }

    @Override
    public void onThreeDayForcastLoaded(WeatherThreeDayForcastBean bean) {
        // The text comes from the result object's getVC_FORCONTENT value.
        textThreedayShortForcast.setText(bean.getResult().getVC_FORCONTENT());
    }

    /**
     * Sets up a horizontal WrappingLinearLayoutManager and a one-pixel divider. The colour
     * 0x33ffffff is ARGB: white with alpha 0x33, which is 51 of 255, about 20 percent opaque.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new WrappingLinearLayoutManager(WeatherForcastActiviy.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerLine dividerLine = new DividerLine(DividerLine.HORIZONTAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0x33ffffff);
        recyclerView.addItemDecoration(dividerLine);
    }
}
