/*
 * Contract for loading base weather data as RxJava Observables: station lookup by coordinates, the
 * current base data, past and future hourly lists, the seven-day forecast and sun info. Only
 * getStationName takes arguments.
 */
package com.sybevio.domain.repository;

import com.sybevio.domain.model.SunInfo;
import com.sybevio.domain.model.index.StationInfo;
import com.sybevio.domain.model.index.WeatherBaseData;
import com.sybevio.domain.model.index.WeatherHourData;
import com.sybevio.domain.model.index.WeatherSevenDay;

import java.util.List;

import rx.Observable;

public interface IBaseWeatherRespository {
    /**
     * Longitude comes before latitude, so callers must pass them in this order.
     */
    public Observable<StationInfo> getStationName(String lng, String lat);
    public Observable<WeatherBaseData> weatherBaseData();
    public Observable<List<WeatherHourData>> weatherLastHourData();
    public Observable<List<WeatherHourData>> weatherFutureHourData();
    public Observable<List<WeatherSevenDay>> weatherSevenDay();
    public Observable<SunInfo> sunInfo();

}
