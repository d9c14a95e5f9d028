/*
 * Fetches default time values from two fixed URLs as one-shot RxJava Observables, both parsed into
 * DateTimeFormater. Each static method runs a blocking GET on the io scheduler, parses the reply
 * with GsonObjectFormatter and delivers it on the main thread. Errors go to onError as their cause
 * when one exists, and they are not printed first. The class keeps no state.
 */
package com.sybevio.data.repository;

import com.sybevio.data.model.DateTimeFormater;
import com.sybevio.data.net.ApiConnection;
import com.sybevio.data.net.ConstantUrl;
import com.sybevio.data.utils.GsonObjectFormatter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通用静态数据
 */
public class StaticRepository {

    /**
     * Fetches the time from WEIXING_DEFAULT_TIME. A new request is sent on every subscription.
     */
    public static Observable<DateTimeFormater> getWXTime(){
        return Observable.create(new Observable.OnSubscribe<DateTimeFormater>() {
            @Override
            public void call(Subscriber<? super DateTimeFormater> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(ConstantUrl.WEIXING_DEFAULT_TIME);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<DateTimeFormater> formatter = new GsonObjectFormatter<>(resString);
                    DateTimeFormater mDateTimeFormater = formatter.getObjectFromType(DateTimeFormater.class);
                    subscriber.onNext(mDateTimeFormater);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the time from LEIDA_DEFAULT_TIME and parses it into the same DateTimeFormater type,
     * so both endpoints must return JSON of that shape.
     */
    public static Observable<DateTimeFormater> getLDTime(){
        return Observable.create(new Observable.OnSubscribe<DateTimeFormater>() {
            @Override
            public void call(Subscriber<? super DateTimeFormater> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(ConstantUrl.LEIDA_DEFAULT_TIME);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<DateTimeFormater> formatter = new GsonObjectFormatter<>(resString);
                    DateTimeFormater mDateTimeFormater = formatter.getObjectFromType(DateTimeFormater.class);
                    subscriber.onNext(mDateTimeFormater);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
