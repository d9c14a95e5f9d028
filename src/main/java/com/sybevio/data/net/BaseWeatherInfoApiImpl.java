/*
 * Wraps a blocking GET to SUN_DOWN_UP_URL in an Observable. Nothing runs until a subscriber
 * arrives; then the response text is mapped to SunDataBean and emitted once before completion.
 */
package com.sybevio.data.net;

import com.sybevio.data.entity.SunDataBean;
import com.sybevio.data.utils.GsonObjectFormatter;

import rx.Observable;
import rx.Subscriber;

public class BaseWeatherInfoApiImpl implements BaseWeatherInfoApi {
    /**
     * 日出日落信息
     */
    @Override
    public Observable<SunDataBean> sunDownRiseInfo() {
        return Observable.create(new Observable.OnSubscribe<SunDataBean>() {
            @Override
            public void call(Subscriber<? super SunDataBean> subscriber) {
                try {
                    String result = ApiConnection.createGET(ConstantUrl.SUN_DOWN_UP_URL).requestSyncCall();
                    GsonObjectFormatter<SunDataBean> formatter = new GsonObjectFormatter<>(result);
                    SunDataBean sunDataBean = formatter.getObjectFromType(SunDataBean.class);
                    subscriber.onNext(sunDataBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // A failure in either the request or the mapping ends the stream through
                    // onError, passing the wrapped cause when there is one.
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        });
    }
}
