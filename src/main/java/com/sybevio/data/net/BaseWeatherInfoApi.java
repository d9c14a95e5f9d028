/*
 * Declares a single method that returns an Observable of SunDataBean.
 */
package com.sybevio.data.net;

import com.sybevio.data.entity.SunDataBean;

import rx.Observable;

public interface BaseWeatherInfoApi {
    Observable<SunDataBean> sunDownRiseInfo();
}
