/*
 * The home screen fragment. onCreateView binds its layout, builds the title bar and sets up two
 * horizontal hour lists. onActivityCreated injects IndexPresenterImpl from the activity's
 * BaseWeatherComponent, registers the fragment with it and starts loading and locating. The
 * presenter answers through the IIndexFragment callbacks. A real station name triggers
 * onRefreshData, which fires six requests, and each result lands in a Loaded or Failed callback
 * that fills one section of the screen. Teardown happens in two steps: onDestroyView unbinds the
 * views, and onDestroy hands off to the presenter's onDestory.
 */
package com.privifen.nanjingair.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.dagger.component.BaseWeatherComponent;
import com.privifen.nanjingair.presenter.IndexPresenterImpl;
import com.privifen.nanjingair.utils.FileUtils;
import com.privifen.nanjingair.views.activities.PDFReaderActivity;
import com.privifen.nanjingair.views.adapter.WeatherHourInfoAdapter;
import com.privifen.nanjingair.views.adapter.WeatherHourInfoAdapterFuture;
import com.privifen.nanjingair.views.viewcomponent.DividerLine;
import com.privifen.nanjingair.views.viewcomponent.ViewUtils;
import com.privifen.nanjingair.views.viewcomponent.weather.WeatherReport;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.model.IndexWarningItem;
import com.sybevio.data.utils.Constants;
import com.sybevio.domain.model.SunInfo;
import com.sybevio.domain.model.index.WeatherBaseData;
import com.sybevio.domain.model.index.WeatherHourData;
import com.sybevio.domain.model.index.WeatherSevenDay;

import java.util.List;

import javax.inject.Inject;

/**
 * 首页: current conditions, sun, warnings, the past and next 24 hours and the seven days of the
 * station the location finds.
 */
public class IndexFragment extends BaseFragment implements IIndexFragment {

    @Bind(R.id.navi_container) FrameLayout navi_container;
    @Bind(R.id.scrollView) ScrollView scrollView;
    @Bind(R.id.recycleview_before_hour) RecyclerView recycleview_before_hour;
    @Bind(R.id.recycleview_future_hour) RecyclerView recycleview_future_hour;
    @Bind(R.id.text_temp) TextView textTemp;
    @Bind(R.id.text_weather) TextView textWeather;
    @Bind(R.id.text_current_date) TextView textCurrentDate;
    @Bind(R.id.text_wind) TextView textWind;
    @Bind(R.id.text_humidity) TextView textHumidity;
    @Bind(R.id.text_feel_temp) TextView textFeelTemp;
    @Bind(R.id.text_pm25) TextView textPm25;
    @Bind(R.id.text_visibility) TextView textVisibility;
    @Bind(R.id.text_sunrise) TextView textSunrise;
    @Bind(R.id.text_sunset) TextView textSunset;
    @Bind(R.id.layout_warning) LinearLayout layoutWarning;
    @Bind(R.id.text_last24_title) TextView textLast24Title;
    @Bind(R.id.text_last24_update) TextView textLast24Update;
    @Bind(R.id.text_future24_title) TextView textFuture24Title;
    @Bind(R.id.text_future24_update) TextView textFuture24Update;
    @Bind(R.id.text_sevenday_title) TextView textSevendayTitle;
    @Bind(R.id.text_sevenday_update) TextView textSevendayUpdate;
    @Bind(R.id.weather_report) WeatherReport weatherReport;
    @Bind(R.id.text_update_date) TextView textUpdateDate;
    @Bind(R.id.text_pm25_update) TextView textPm25Update;

    /**
     * Null until onActivityCreated injects it, which is why onActivityResult and onDestroy check
     * it for null.
     */
    @Inject IndexPresenterImpl indexPresenterImpl;

    /**
     * Kept so onStationLoaded can replace the title text later.
     */
    NaviBarBuilder naviBarBuilder;

    /**
     * Both adapters are created once per view; the loaded callbacks only swap their data.
     */
    private WeatherHourInfoAdapter weatherHourInfoAdapter;
    private WeatherHourInfoAdapterFuture weatherHourInfoAdapterFuture;

    public IndexFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_index, container, false);
        // Must run before any @Bind field below is touched, since those fields are null until bind
        // fills them.
        ButterKnife.bind(this, view);
        naviBarBuilder = new NaviBarBuilder(getActivity());
        // Starts with the left icon and the fixed title "南京"; onStationLoaded overwrites the
        // title.
        naviBarBuilder.buildLeftView()
                .buildImg(R.drawable.icon_topbar_left_index)
                .buildCenterView()
                .buildTitleText("南京");
        navi_container.addView(naviBarBuilder.build());

        weatherHourInfoAdapter = new WeatherHourInfoAdapter(getActivity());
        weatherHourInfoAdapterFuture = new WeatherHourInfoAdapterFuture(getActivity());
        // Each list gets its own LayoutManager and divider inside initRecyclerView, because a
        // LayoutManager serves only one RecyclerView.
        initRecyclerView(recycleview_before_hour, weatherHourInfoAdapter);
        initRecyclerView(recycleview_future_hour, weatherHourInfoAdapterFuture);
        // Stretches the scroll content to at least the ScrollView's height when the content is
        // shorter.
        scrollView.setFillViewport(true);
        return view;
    }

    private void initRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // HORIZONTAL means a 1-pixel vertical line after each hour cell. 0x33ffffff is white at
        // alpha 0x33, about 20% opaque.
        DividerLine dividerLine = new DividerLine(DividerLine.HORIZONTAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0x33ffffff);
        recyclerView.addItemDecoration(dividerLine);
    }

    /**
     * The activity builds its component in onCreate, after restored fragments are created, so
     * injection waits until here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. Injection fills indexPresenterImpl, and setIndexFragment runs before
        // loadData and requestLocation so any callback they cause finds this fragment registered.
        getComponent(BaseWeatherComponent.class).inject(this);
        indexPresenterImpl.setIndexFragment(this);
        indexPresenterImpl.loadData();
        indexPresenterImpl.requestLocation();
    }

    @OnClick(R.id.img_voice)
    public void clickVoice() {
        indexPresenterImpl.speekMessage("");
    }

    @OnClick(R.id.img_share)
    public void clickShare() {
        // The activity is passed as the Context the share content is built with.
        indexPresenterImpl.getShareContent(getActivity());
    }

    @Override
    public void onStationLoaded(String name) {
        // The title changes for every name, including the two status texts that do not start a
        // refresh.
        naviBarBuilder.buildCenterView().buildTitleText(name);
        // The station ids in Constants change only before a real name arrives.
        if (!"正在定位".equals(name) && !"暂无气象站".equals(name)) {
            onRefreshData();
        }
    }

    @Override
    public void onStationLoadedFailed() {
    }

    @Override
    public void onWeatherBaseLoaded(WeatherBaseData data) {
        // Values are joined with unit strings from Constants. For example, a temperature of 25
        // becomes "25" followed by UNIT_DEGREE, and a humidity of 60 becomes "湿度 60" followed by
        // UNIT_HUMIDITY.
        textTemp.setText(data.getTemp() + Constants.UNIT_DEGREE);
        textWeather.setText(data.getWeatherName());
        textCurrentDate.setText(data.getCurrentDate());
        textWind.setText(data.getWindDirection() + " " + data.getWindSpeed() + Constants.UNIT_WIND_SPEED);
        textHumidity.setText("湿度 " + data.getHumidity() + Constants.UNIT_HUMIDITY);
        textFeelTemp.setText("体感 " + data.getFeelingTemp());
        textPm25.setText("PM2.5 " + data.getPm25());
        // Visibility gets a literal "km", unlike the other fields, which take their units from
        // Constants.
        textVisibility.setText("能见度 " + data.getVisibility() + "km");
        textUpdateDate.setText(data.getUpdateDate());
        textPm25Update.setText(data.getPm25UpdateDate());
    }

    @Override
    public void onWeatherBaseLOadedFailed(String error) {
        // Only the update line changes on failure; the other fields keep whatever they showed
        // before.
        textUpdateDate.setText("暂无数据");
    }

    @Override
    public void onLast24HoursWeatherDataLoaded(List<WeatherHourData> data, String nowTime) {
        // The title adds the name held in Constants.last24HoursSName at the moment of the
        // callback.
        textLast24Title.setText("过去24小时" + Constants.last24HoursSName);
        textLast24Update.setText(nowTime);
        // Hands the new hour list to the adapter, replacing what the past-24-hour row showed.
        weatherHourInfoAdapter.setData(data);
    }

    @Override
    public void onLast24HoursWeatherDataLoadedFailed(String error) {
        textLast24Update.setText("暂无数据");
    }

    @Override
    public void onFuture24HoursWeatherDataLoaded(List<WeatherHourData> data, String nowTime) {
        textFuture24Title.setText("未来24小时" + Constants.future24HoursSName);
        textFuture24Update.setText(nowTime);
        weatherHourInfoAdapterFuture.setData(data);
    }

    @Override
    public void onFuture24HoursWeatherDataLoadedFailed(String error) {
        textFuture24Update.setText("暂无数据");
    }

    @Override
    public void onSevenDayWeatherDataLoaded(List<WeatherSevenDay> data, String date) {
        textSevendayTitle.setText("未来七天" + Constants.future7daysSName);
        textSevendayUpdate.setText(date);
        weatherReport.setWeatherDayInfos(data);
    }

    @Override
    public void onSenvenDayWeatherDataLoadedFailed(String error) {
        textSevendayUpdate.setText("暂无数据");
    }

    /**
     * One row per warning, its icon on the left; a tap opens its PDF.
     */
    @Override
    public void onWarningImportInfoLoaded(List<IndexWarningItem> data) {
        // The rows are cleared first, so repeated loads do not stack duplicates. An empty list
        // leaves the section blank.
        layoutWarning.removeAllViews();
        // Each item is final so its own listener opens its own PDF.
        for (final IndexWarningItem item : data) {
            TextView textView = new TextView(getActivity());
            textView.setText(item.getName());
            textView.setTextColor(Color.WHITE);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // The sizes are in dp, turned into pixels by ViewUtils.dip2px: an 8 dp gap between
            // icon and text, and 4 dp of padding above and below.
            textView.setCompoundDrawablePadding(ViewUtils.dip2px(getActivity(), 8));
            textView.setPadding(0, ViewUtils.dip2px(getActivity(), 4), 0, ViewUtils.dip2px(getActivity(), 4));
            // The icon goes on the left only, resolved by name from the item's logo through
            // FileUtils.getResIdNoPrefix.
            textView.setCompoundDrawablesWithIntrinsicBounds(FileUtils.getResIdNoPrefix(getActivity(), item.getLogo()), 0, 0, 0);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(PDFReaderActivity.getCallingIntent(getActivity(), item.getPdfUrl()));
                }
            });
            layoutWarning.addView(textView);
        }
    }

    @Override
    public void onWarningImportInfoFailed() {
        // A failed load clears the rows, so warnings from an earlier load are no longer shown.
        layoutWarning.removeAllViews();
    }

    @Override
    public void onSunDataLoaded(SunInfo data) {
        textSunrise.setText("日出 " + data.getSunriseTime());
        textSunset.setText("日落 " + data.getSunsetTime());
    }

    @Override
    public void onSunDataFailed(SunInfo failedData) {
        // A failed load is shown the same way as a successful one, using whatever SunInfo the
        // failure carries.
        onSunDataLoaded(failedData);
    }

    @Override
    public void onRefreshData() {
        // Six separate requests, none waiting for another. Each reports back through its own
        // Loaded or Failed callback, in whatever order they finish.
        indexPresenterImpl.refreshBaseWeaterData();
        indexPresenterImpl.refreshLast24HoursData();
        indexPresenterImpl.refreshFuture24HoursData();
        indexPresenterImpl.refreshSevenDayWeatherData();
        indexPresenterImpl.refreshSunData();
        indexPresenterImpl.requestWaringImportInfo();
    }

    @Override
    public Context getContextInstance() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }

    /**
     * Called back by the presenter's onDestory: ends the location client and the speech.
     */
    @Override
    public void onDestory() {
        // The location client is stopped only when it exists; speech is stopped in every case.
        if (indexPresenterImpl.mLocationClient != null) {
            indexPresenterImpl.mLocationClient.unRegisterLocationListener(indexPresenterImpl.myListener);
            indexPresenterImpl.mLocationClient.stop();
        }
        indexPresenterImpl.speekStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: back from the location settings.
        if (requestCode == 101 && indexPresenterImpl != null) {
            indexPresenterImpl.requestLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @Bind fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onActivityCreated injected the
        // presenter.
        if (indexPresenterImpl != null) {
            indexPresenterImpl.onDestory();
        }
    }
}
