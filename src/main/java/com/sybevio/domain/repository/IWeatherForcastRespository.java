/*
 * Contract that exposes the per-hour forecast list as an RxJava Observable.
 */
package com.sybevio.domain.repository;

import com.sybevio.domain.model.WeatherPerHour;

import java.util.List;

import rx.Observable;

public interface IWeatherForcastRespository {
    public Observable<List<WeatherPerHour>> weatherPerHour();

}
