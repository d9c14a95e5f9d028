/*
 * Callbacks through which forecast data reaches a view: one three-day forecast bean, and lists of
 * hourly, six-hourly, three-hourly and seven-day entries. The hourly and three-hourly callbacks
 * both carry WeatherPerHour items.
 */
package com.privifen.nanjingair.views.activities.products;

import com.sybevio.data.entity.WeatherPerSixHourBean;
import com.sybevio.data.entity.WeatherThreeDayForcastBean;
import com.sybevio.domain.model.WeatherPerHour;
import com.sybevio.domain.model.index.WeatherSevenDay;

import java.util.List;

public interface IWeatherForcastView {

    void onThreeDayForcastLoaded(WeatherThreeDayForcastBean forcastBean);

    void onPerHourLoaded(List<WeatherPerHour> perHourList);

    void onPerSixLoaded(List<WeatherPerSixHourBean> sixHour);

    void onPerThreeLoaded(List<WeatherPerHour> threeHour);

    void onSevenDayLoaded(List<WeatherSevenDay> dayList);

}
