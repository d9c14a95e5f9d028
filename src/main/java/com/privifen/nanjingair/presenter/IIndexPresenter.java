/*
 * Declares what the index screen's presenter can do: load and refresh weather, sun, station and
 * warning data, locate the device, start and stop spoken weather, and tear down.
 */
package com.privifen.nanjingair.presenter;

public interface IIndexPresenter {

    void loadData();

    void onDestory();

    void refreshStation();

    void requestLocation();

    void requestWaringImportInfo();

    void speekMessage(String message);

    void refreshSunData();

    void refreshBaseWeaterData();

    void refreshLast24HoursData();

    void refreshFuture24HoursData();

    void refreshSevenDayWeatherData();

    void speekStop();
}
