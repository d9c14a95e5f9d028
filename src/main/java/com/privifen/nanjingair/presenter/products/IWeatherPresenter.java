/*
 * Weather requests a presenter must serve: a location request and several forecast requests, each
 * taking no arguments and returning nothing.
 */
package com.privifen.nanjingair.presenter.products;

/**
 * 天气业务接口
 */

public interface IWeatherPresenter {
    /**
     *  定位请求
     */
    void requestLocation();

    void reqeustPerThress();

    /**
     * 每六小时
     */
    void requestPerSix();

    /**
     * 逐小时
     */
    void requestPerHour();

    /**
     * 未来7天
     */
    void requestSevenDay();

    /**
     * 未来3天
     */
    void requestThreeDayForcast();
}
