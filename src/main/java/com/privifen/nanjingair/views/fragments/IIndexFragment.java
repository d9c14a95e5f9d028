/*
 * Declares the callbacks a home-screen view implements to receive data. Station name, base
 * weather, hourly data for the past and next 24 hours, the seven-day forecast, warnings and sun
 * information each have a loaded callback and a failed callback. Three more methods handle
 * refresh, context lookup and teardown.
 */
package com.privifen.nanjingair.views.fragments;

import android.content.Context;

import com.sybevio.data.model.IndexWarningItem;
import com.sybevio.domain.model.SunInfo;
import com.sybevio.domain.model.index.WeatherBaseData;
import com.sybevio.domain.model.index.WeatherHourData;
import com.sybevio.domain.model.index.WeatherSevenDay;

import java.util.List;

/**
 * 首页mvp view 接口
 */
public interface IIndexFragment {
    void onStationLoaded(String name);

    void onStationLoadedFailed();

    void onWeatherBaseLoaded(WeatherBaseData data);

    void onWeatherBaseLOadedFailed(String error);

    void onLast24HoursWeatherDataLoaded(List<WeatherHourData> data,String nowTime);

    void onLast24HoursWeatherDataLoadedFailed(String error);

    void onFuture24HoursWeatherDataLoaded(List<WeatherHourData> data,String nowTime);

    void onFuture24HoursWeatherDataLoadedFailed(String error);

    void onSevenDayWeatherDataLoaded(List<WeatherSevenDay> data, String date);

    void onSenvenDayWeatherDataLoadedFailed(String error);

    void onWarningImportInfoLoaded(List<IndexWarningItem> data);

    void onWarningImportInfoFailed();

    void onSunDataLoaded(SunInfo data);

    /**
     * Unlike the other failure callbacks, this one receives a SunInfo value instead of an error
     * string or nothing.
     */
    void onSunDataFailed(SunInfo failedData);


    void onRefreshData();

    Context getContextInstance();

    void onDestory();
}
