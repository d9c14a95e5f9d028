/*
 * Fetches weather product data over HTTP and exposes each fetch as an RxJava Observable that emits
 * one parsed value and then completes. Each method follows the same path. A blocking GET goes
 * through ApiConnection, GsonObjectFormatter parses the JSON text into a bean class, and the
 * result is passed to onNext and then onCompleted. Two methods add a map step that turns the raw
 * bean into a list of domain items. Nothing runs until subscription, and each subscription sends a
 * new request on the io scheduler with results delivered on the Android main thread. The class
 * holds no state, so its methods can be called in any order.
 */
package com.sybevio.data.repository;

import android.util.Log;

import com.sybevio.data.entity.ImportantWeatherBean;
import com.sybevio.data.entity.LifeEnvBean;
import com.sybevio.data.entity.PerHourBean;
import com.sybevio.data.entity.ProductRadarPicsBean;
import com.sybevio.data.entity.SingleOtherCityBean;
import com.sybevio.data.entity.WaringWeatherBean;
import com.sybevio.data.entity.lifeweather.CurrentWeatherBean;
import com.sybevio.data.entity.lifeweather.LifeIndexBean;
import com.sybevio.data.net.ApiConnection;
import com.sybevio.data.net.ConstantUrl;
import com.sybevio.data.utils.GsonObjectFormatter;
import com.sybevio.domain.model.product.PerHourItem;
import com.sybevio.domain.model.product.WarningInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 产品-->栏目
 */
public class ProductWeatherRepository {

    /**
     * Fetches the important weather product, which arrives as a JSON array but is parsed as one
     * ImportantWeatherBean once the outer brackets are cut away.
     */
    public Observable<ImportantWeatherBean> weatherImportantWeather(){
        return Observable.create(new Observable.OnSubscribe<ImportantWeatherBean>() {
            @Override
            public void call(Subscriber<? super ImportantWeatherBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(ConstantUrl.PRODUCT_IMPORTANT_WATHER);
                    // The cut that follows keeps the text from index 1 up to the last ']', so
                    // "[{\"a\":1}]" becomes "{\"a\":1}". It assumes the first character is '['. An
                    // empty reply, or one with no ']', makes substring throw
                    // StringIndexOutOfBoundsException, and that exception reaches onError.
                    String resString = con.requestSyncCall();
                    // strip the enclosing JSON array brackets
                    resString = resString.substring(1, resString.lastIndexOf("]"));
                    Log.i("test",resString);
                    GsonObjectFormatter<ImportantWeatherBean> formatter = new GsonObjectFormatter<>(resString);
                    ImportantWeatherBean mImportantWeatherBean = formatter.getObjectFromType(ImportantWeatherBean.class);
                    subscriber.onNext(mImportantWeatherBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Subscribers get the wrapped cause when the exception has one, so downstream
                    // handlers see the underlying exception type rather than its wrapper. Every
                    // other method in this class reports errors the same way.
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The inner Observable emits the raw WaringWeatherBean, and map turns it into the WarningInfo
     * list that callers receive.
     */
    public Observable<List<WarningInfo>> weatherWarningWeather(){
        return Observable.create(new Observable.OnSubscribe<WaringWeatherBean>() {
            @Override
            public void call(Subscriber<? super WaringWeatherBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(ConstantUrl.REQUEST_WARNING_URL);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<WaringWeatherBean> formatter = new GsonObjectFormatter<>(resString);
                    WaringWeatherBean mWarningWeatherBean = formatter.getObjectFromType(WaringWeatherBean.class);
                    subscriber.onNext(mWarningWeatherBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).map(new Func1<WaringWeatherBean, List<WarningInfo>>() {
            @Override
            public List<WarningInfo> call(WaringWeatherBean waringWeatherBean) {
                List<WarningInfo> warningInfos = new ArrayList<WarningInfo>();
                // Makes one WarningInfo per element of getResult(), in the same order. An empty
                // result gives an empty list. A null result throws NullPointerException inside
                // map, which RxJava passes to onError.
                for(int i=0;i<waringWeatherBean.getResult().size();i++){
                    WarningInfo temp = new WarningInfo();
                    // Every item gets the same fixed label, and only the time, file class and path
                    // come from the record.
                    temp.setWarninginfo("历史预警");
                    temp.setTime(waringWeatherBean.getResult().get(i).getD_UPDATETIME());
                    // The record's VC_FILECLASS value is stored through setResString, so this
                    // field of WarningInfo holds the file class, not the response text.
                    temp.setResString(waringWeatherBean.getResult().get(i).getVC_FILECLASS());
                    temp.setPath(waringWeatherBean.getResult().get(i).getVC_PATH());
                    warningInfos.add(temp);
                }
                return warningInfos;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches radar pictures for a time span. startTime replaces every "$1" in the URL template
     * and endTime replaces every "$2", both unchanged and with no encoding. For example, arguments
     * "A" and "B" put A and B where the markers were.
     */
    public Observable<ProductRadarPicsBean> getRadarPics(String startTime,String endTime){
        // The URL is built once, when the method is called, and stored in a final local so the
        // anonymous OnSubscribe can capture it. Every subscription to the returned Observable
        // therefore requests the same URL.
        final String url = ConstantUrl.REQUEST_RADAR_PICS_URL
                .replace("$1", startTime)
                .replace("$2", endTime);
        return Observable.create(new Observable.OnSubscribe<ProductRadarPicsBean>() {
            @Override
            public void call(Subscriber<? super ProductRadarPicsBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(url);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<ProductRadarPicsBean> formatter = new GsonObjectFormatter<>(resString);
                    ProductRadarPicsBean mProductRadarPicsBean = formatter.getObjectFromType(ProductRadarPicsBean.class);
                    subscriber.onNext(mProductRadarPicsBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the same steps as getRadarPics but uses REQUEST_RADAR_DANS_URL. The reply is parsed
     * into the same ProductRadarPicsBean type, so this endpoint must return JSON of the same
     * shape.
     */
    public Observable<ProductRadarPicsBean> getRadarDans(String startTime,String endTime){
        final String url = ConstantUrl.REQUEST_RADAR_DANS_URL
                .replace("$1", startTime)
                .replace("$2", endTime);
        return Observable.create(new Observable.OnSubscribe<ProductRadarPicsBean>() {
            @Override
            public void call(Subscriber<? super ProductRadarPicsBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(url);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<ProductRadarPicsBean> formatter = new GsonObjectFormatter<>(resString);
                    ProductRadarPicsBean mProductRadarPicsBean = formatter.getObjectFromType(ProductRadarPicsBean.class);
                    subscriber.onNext(mProductRadarPicsBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Follows the same steps with REQUEST_WEIXIN_PICS_URL, and its reply is also parsed into
     * ProductRadarPicsBean.
     */
    public Observable<ProductRadarPicsBean> getWeixinPics(String startTime,String endTime){
        final String url = ConstantUrl.REQUEST_WEIXIN_PICS_URL
                .replace("$1", startTime)
                .replace("$2", endTime);
        return Observable.create(new Observable.OnSubscribe<ProductRadarPicsBean>() {
            @Override
            public void call(Subscriber<? super ProductRadarPicsBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(url);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<ProductRadarPicsBean> formatter = new GsonObjectFormatter<>(resString);
                    ProductRadarPicsBean mProductRadarPicsBean = formatter.getObjectFromType(ProductRadarPicsBean.class);
                    subscriber.onNext(mProductRadarPicsBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Fetches the current weather and logs the raw reply under the tag "test" before parsing it.
     */
    public Observable<CurrentWeatherBean> getCurrentWeather(){
        return Observable.create(new Observable.OnSubscribe<CurrentWeatherBean>() {
            @Override
            public void call(Subscriber<? super CurrentWeatherBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(ConstantUrl.CURRENT_WEATHER);
                    String resString = con.requestSyncCall();
                    Log.i("test",resString);
                    GsonObjectFormatter<CurrentWeatherBean> formatter = new GsonObjectFormatter<>(resString);
                    CurrentWeatherBean mCurrentWeatherBean = formatter.getObjectFromType(CurrentWeatherBean.class);
                    subscriber.onNext(mCurrentWeatherBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Fetches the life index into LifeIndexBean and logs the raw reply at error level before
     * parsing it.
     */
    public Observable<LifeIndexBean> getLifeIndex(){
        return Observable.create(new Observable.OnSubscribe<LifeIndexBean>() {
            @Override
            public void call(Subscriber<? super LifeIndexBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(ConstantUrl.LIFE_INDEX);
                    String resString = con.requestSyncCall();
                    Log.e("getLifeIndex","result -->"+resString);
                    GsonObjectFormatter<LifeIndexBean> formatter = new GsonObjectFormatter<>(resString);
                    LifeIndexBean mLifeIndexBean = formatter.getObjectFromType(LifeIndexBean.class);
                    subscriber.onNext(mLifeIndexBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches from ENV_LIFE_INDEX and parses into LifeEnvBean, a different bean from the one
     * getLifeIndex uses.
     */
    public Observable<LifeEnvBean> getLifeIndexNEW(){
        return Observable.create(new Observable.OnSubscribe<LifeEnvBean>() {
            @Override
            public void call(Subscriber<? super LifeEnvBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(ConstantUrl.ENV_LIFE_INDEX);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<LifeEnvBean> formatter = new GsonObjectFormatter<>(resString);
                    LifeEnvBean mLifeEnvBean = formatter.getObjectFromType(LifeEnvBean.class);
                    subscriber.onNext(mLifeEnvBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches a list of cities for an area. areaid is appended directly to the base URL, so a null
     * areaid adds the text "null" to the URL.
     */
    public Observable<SingleOtherCityBean> getOtherCitys(String areaid){
        return Observable.create(new Observable.OnSubscribe<SingleOtherCityBean>() {
            @Override
            public void call(Subscriber<? super SingleOtherCityBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(ConstantUrl.OHTER_CITY+areaid);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<SingleOtherCityBean> formatter = new GsonObjectFormatter<>(resString);
                    SingleOtherCityBean singleOtherCityBean = formatter.getObjectFromType(SingleOtherCityBean.class);
                    subscriber.onNext(singleOtherCityBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Fetches one city entry for an area. The endpoint's JSON is parsed as a single
     * DatalistEntity, then placed inside a SingleOtherCityBean so callers get the same type that
     * getOtherCitys returns.
     */
    public Observable<SingleOtherCityBean> getSingleOtherCity(String areaid){
        return Observable.create(new Observable.OnSubscribe<SingleOtherCityBean>() {
            @Override
            public void call(Subscriber<? super SingleOtherCityBean> subscriber) {
                try {

                    ApiConnection con = ApiConnection.createGET(ConstantUrl.SINGLE_OTHER_CITY+areaid);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<SingleOtherCityBean.DatalistEntity> formatter = new GsonObjectFormatter<>(resString);
                    SingleOtherCityBean.DatalistEntity datalistEntity = formatter.getObjectFromType(SingleOtherCityBean.DatalistEntity.class);
                    // wrap the single city entry into a list-shaped bean
                    SingleOtherCityBean singleOtherCityBean = new SingleOtherCityBean();
                    List<SingleOtherCityBean.DatalistEntity> datalistEntityList = new ArrayList<SingleOtherCityBean.DatalistEntity>();
                    // Only the C and F values are copied into a fresh entry. Nothing else from the
                    // parsed entry reaches the result, and the list always holds exactly one
                    // element.
                    SingleOtherCityBean.DatalistEntity content=new SingleOtherCityBean.DatalistEntity();
                    content.setC(datalistEntity.getC());
                    content.setF(datalistEntity.getF());
                    datalistEntityList.add(content);
                    singleOtherCityBean.setDatalist(datalistEntityList);
                    subscriber.onNext(singleOtherCityBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Fetches hourly readings and maps each one to a PerHourItem with a label, a number, an hour
     * string and an update-time string.
     */
    public Observable<List<PerHourItem>> getPerHourItems(){
        return Observable.create(new Observable.OnSubscribe<PerHourBean>() {
            @Override
            public void call(Subscriber<? super PerHourBean> subscriber) {
                try {
                    ApiConnection con = ApiConnection.createGET(ConstantUrl.PER_HOUR_URL);
                    String resString = con.requestSyncCall();
                    GsonObjectFormatter<PerHourBean> formatter = new GsonObjectFormatter<>(resString);
                    PerHourBean mPerHourBean = formatter.getObjectFromType(PerHourBean.class);
                    subscriber.onNext(mPerHourBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).map(new Func1<PerHourBean, List<PerHourItem>>() {
            @Override
            public List<PerHourItem> call(PerHourBean perHourBean) {
                List<PerHourItem> perHourItemList = new ArrayList<PerHourItem>();
                // A null result list makes this loop throw inside map, which routes the exception
                // to onError. An empty result list gives an empty output list.
                for (int i = 0; i < perHourBean.getResult().size(); i++) {
                    PerHourBean.ResultEntity content = perHourBean.getResult().get(i);
                    PerHourItem perHourItem = new PerHourItem();
                    // The item's info text is copied unchanged from the reading's c_degree value.
                    perHourItem.setInfo(content.getC_degree());
                    try {
                        // n_aqi must be plain integer text. Values such as "12.5", an empty string
                        // or null throw NumberFormatException, and the item then gets -1 instead.
                        perHourItem.setNumber(Integer.valueOf(content.getN_aqi()));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        perHourItem.setNumber(-1);
                    }
                    // Both timestamps below are parsed with this pattern, which needs the
                    // milliseconds part, so text lacking ".SSS" fails to parse. A new formatter
                    // for each item keeps instances unshared, since SimpleDateFormat is not
                    // thread-safe.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    try {
                        Date date = format.parse(content.getD_datetime());
                        SimpleDateFormat newformat = new SimpleDateFormat("HH");
                        // Only the two-digit hour is kept, using the default time zone for both
                        // parse and format. For example, a d_datetime whose time part is
                        // 14:05:00.000 gives "14".
                        perHourItem.setTime(newformat.format(date));

                    } catch (ParseException e) {
                        e.printStackTrace();
                        // On a parse failure the placeholder is "xx:xx", even though a successful
                        // parse yields only an hour.
                        perHourItem.setTime("xx:xx");
                    }
                    try {
                        // c_entertime uses the same input pattern, and the output keeps the date
                        // and time to the minute followed by " 更新". For example, a time part of
                        // 14:05:30.250 shows as the date, then "14:05 更新", with seconds and
                        // milliseconds dropped.
                        Date date = format.parse(content.getC_entertime());
                        SimpleDateFormat newformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        perHourItem.setShowTime(newformat.format(date) + " 更新");
                    } catch (ParseException e) {
                        e.printStackTrace();
                        perHourItem.setShowTime("xx:xx");
                    }
                    // Each reading adds exactly one item even when its fields fail to convert, so
                    // the output list is the same size as the result list and in the same order.
                    perHourItemList.add(perHourItem);
                }
                return perHourItemList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


}
