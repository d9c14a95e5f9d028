/*
 * Fetches weather forecasts over HTTP and exposes each one as an RxJava Observable. Every
 * subscription runs a blocking GET on the IO scheduler, parses the JSON into a bean with
 * GsonObjectFormatter, and delivers the result on the Android main thread. The per-hour,
 * three-hour and seven-day streams then map the bean's entries into domain models, using
 * getFutureUpdateTime to turn the feed's last-update stamp into display text. The three-day stream
 * emits its bean unmapped. The six-hour stream builds fixed local data with no network call.
 */
package com.sybevio.data.repository;

import android.util.Log;

import com.sybevio.data.entity.WeatherPerHourBean;
import com.sybevio.data.entity.WeatherPerSixHourBean;
import com.sybevio.data.entity.WeatherSevenDayBean;
import com.sybevio.data.entity.WeatherThreeDayForcastBean;
import com.sybevio.data.entity.WeatherThreeHourBean;
import com.sybevio.data.net.ApiConnection;
import com.sybevio.data.net.ConstantUrl;
import com.sybevio.data.utils.Constants;
import com.sybevio.data.utils.DataUtils;
import com.sybevio.data.utils.GsonObjectFormatter;
import com.sybevio.domain.model.WeatherPerHour;
import com.sybevio.domain.model.index.WeatherSevenDay;
import com.sybevio.domain.repository.IWeatherForcastRespository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 此类完成各个界面天气预报的数据交互（今日，三小时，六小时，七天预报）
 */

public class WeatherForcastRespository implements IWeatherForcastRespository {
    /**
     * Holds no state, so the injection framework can build it with no arguments; the generated
     * factory calls this constructor.
     */
    @Inject
    public WeatherForcastRespository() {
    }


    @Override
    public Observable<List<WeatherPerHour>> weatherPerHour() {
        return Observable.create(new Observable.OnSubscribe<WeatherPerHourBean>() {
            @Override
            public void call(Subscriber<? super WeatherPerHourBean> subscriber) {
                try {
                    // requestSyncCall blocks until the response arrives, which works only because
                    // subscribeOn below keeps this call off the main thread; the 24-hour suffix
                    // from Constants is appended to the per-hour URL.
                    String jsonString = ApiConnection.createGET(ConstantUrl.WEATHER_PER_HOUR
                            + Constants.future24Hours).requestSyncCall();
                    subscriber.onNext(new GsonObjectFormatter<>(jsonString).getObjectFromType(WeatherPerHourBean.class));
                    subscriber.onCompleted();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Passes the underlying cause when one exists, otherwise the exception itself;
                    // onCompleted is never reached on this path.
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }

            }
        }).map(new Func1<WeatherPerHourBean, List<WeatherPerHour>>() {
            @Override
            public List<WeatherPerHour> call(WeatherPerHourBean weatherPerHourBean) {
                List<WeatherPerHour> weatherPerHours = new ArrayList<>();
                // Emits one WeatherPerHour per WEATHERDATA entry in feed order, so an empty entry
                // list yields an empty result.
                for (int i = 0; i < weatherPerHourBean.getWEATHERDATA().size(); i++) {
                    WeatherPerHour temp = new WeatherPerHour();
                    // Appends a degree sign to the raw temperature, so 12 becomes 12°.
                    temp.setDegree(weatherPerHourBean.getWEATHERDATA().get(i).getTEMP() + "°");
                    temp.setWeather(weatherPerHourBean.getWEATHERDATA().get(i).getWEATHERNAME());
                    temp.setWind(weatherPerHourBean.getWEATHERDATA().get(i).getWIND_DICRECTNAME());
                    temp.setWindLevel(weatherPerHourBean.getWEATHERDATA().get(i).getWIND_SCALE());
                    temp.setResString(weatherPerHourBean.getWEATHERDATA().get(i).getWEATHER());
                    // Every item gets the same update text because it comes from the bean's single
                    // LASTUPDATETIME, not from the entry.
                    temp.setTime(getFutureUpdateTime(weatherPerHourBean.getLASTUPDATETIME(), "yyyy-MM-dd HH:mm:ss.S"));
                    String dateString = weatherPerHourBean.getWEATHERDATA().get(i).getBJ_DATETIME();
                    // Hour and date are both derived from the same BJ_DATETIME string through
                    // DataUtils.
                    temp.setHour(DataUtils.getFormatHour(dateString));
                    Log.e("PerHour", "dateString-->" + dateString);
                    temp.setDate(DataUtils.getFormatDate(dateString));
                    temp.setHourRain(weatherPerHourBean.getWEATHERDATA().get(i).getHOURS_RAIN());
                    weatherPerHours.add(temp);
                }
                return weatherPerHours;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //将更新时间转为 yyyy-MM-dd HH:mm 格式，解析失败时返回提示文字
    public String getFutureUpdateTime(String dateLast, String fromFormat) {
        // Parses with the caller's pattern and reformats to minute precision, dropping seconds and
        // fractions: a stamp whose time is 08:30:00.0 comes out as 08:30 followed by the update
        // suffix.
        String time = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromFormat);
        try {
            Date date = simpleDateFormat.parse(dateLast);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            time = simpleDateFormat1.format(date) + " 更新";
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure is not propagated; the caller gets this fixed error text as the time
            // instead of an exception, so the stream keeps going.
            time = "时间格式有误";
        }

        return time;
    }

    /**
     * Follows the same fetch, parse and map pipeline as weatherPerHour against the three-hour
     * endpoint, but passes the temperature through without a degree sign and parses the hour
     * locally instead of through DataUtils.
     */
    public Observable<List<WeatherPerHour>> weatherPerThreeHour() {
        return Observable.create(new Observable.OnSubscribe<WeatherThreeHourBean>() {
            @Override
            public void call(Subscriber<? super WeatherThreeHourBean> subscriber) {
                try {
                    String jsonString = ApiConnection.createGET(ConstantUrl.WEATHER_THREE_HOUR
                            + Constants.future24Hours).requestSyncCall();
                    subscriber.onNext(new GsonObjectFormatter<>(jsonString).getObjectFromType(WeatherThreeHourBean.class));
                    subscriber.onCompleted();

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }

            }
        }).map(new Func1<WeatherThreeHourBean, List<WeatherPerHour>>() {
            @Override
            public List<WeatherPerHour> call(WeatherThreeHourBean weatherThreeHourBean) {
                List<WeatherPerHour> weatherPerHours = new ArrayList<>();
                for (int i = 0; i < weatherThreeHourBean.getWeatherdata().size(); i++) {
                    WeatherPerHour temp = new WeatherPerHour();
                    temp.setHourRain(weatherThreeHourBean.getWeatherdata().get(i).getHours_rain());
                    temp.setDegree(weatherThreeHourBean.getWeatherdata().get(i).getTemp());
                    temp.setWeather(weatherThreeHourBean.getWeatherdata().get(i).getWeathername());
                    temp.setWind(weatherThreeHourBean.getWeatherdata().get(i).getWind_dicrectname());
                    temp.setWindLevel(weatherThreeHourBean.getWeatherdata().get(i).getWind_scale());
                    temp.setResString(weatherThreeHourBean.getWeatherdata().get(i).getWeather());
                    String dateString = weatherThreeHourBean.getWeatherdata().get(i).getBj_datetime();
                    temp.setDate(DataUtils.getFormatDate(dateString));
                    temp.setTime(getFutureUpdateTime(weatherThreeHourBean.getLastupdatetime(), "yyyy-MM-dd HH:mm:ss.S"));
                    //解析预报时间以取得小时
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date strdate = null;
                    try {
                        // Expects seconds precision; a forecast time of 14:00:00 yields hour 14
                        // and the text 14 with the hour suffix.
                        strdate = formatter.parse(dateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        strdate = null;
                    }finally {
                        // If parsing failed, the hour stays unset, but the finally block still
                        // adds the item, so the list length always matches the feed entries.
                        if (strdate != null){
                            temp.setHour(strdate.getHours()+"时");
                        }
                        weatherPerHours.add(temp);
                    }
                }
                return weatherPerHours;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits one list without any request and completes as soon as it is subscribed.
     */
    public Observable<List<WeatherPerSixHourBean>> weatherPerSixHour() {
        return Observable.create(new Observable.OnSubscribe<List<WeatherPerSixHourBean>>() {
            @Override
            public void call(Subscriber<? super List<WeatherPerSixHourBean>> subscriber) {
                //本地生成的固定数据
                WeatherPerSixHourBean temp = new WeatherPerSixHourBean();
                temp.setResString("99");
                temp.setMonth("11/1");
                temp.setHourPeriod("08：00-14：00");
                temp.setWeather("多云");
                temp.setDegree("10/1℃");
                temp.setWindName("东北风");
                temp.setWindScale("3级");
                temp.setRain("0");
                //用同一条数据重复填充列表
                List<WeatherPerSixHourBean> sixHours = new ArrayList<>();
                // The inclusive bound adds 13 entries, all references to one object, so a change
                // to any entry shows in every row.
                for (int i = 0; i <= 12; i++) {
                    sixHours.add(temp);
                }
                subscriber.onNext(sixHours);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests the seven-day endpoint with the future7days suffix and maps each day entry into a
     * WeatherSevenDay.
     */
    public Observable<List<WeatherSevenDay>> weatherSevenDay() {
        return Observable.create(new Observable.OnSubscribe<WeatherSevenDayBean>() {
            @Override
            public void call(Subscriber<? super WeatherSevenDayBean> subscriber) {
                try {
                    String jsonString = ApiConnection.createGET(ConstantUrl.SEVEN_DAY_WEATHER_URL
                            + Constants.future7days).requestSyncCall();
                    subscriber.onNext(new GsonObjectFormatter<>(jsonString).getObjectFromType(WeatherSevenDayBean.class));
                    subscriber.onCompleted();

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).map(new Func1<WeatherSevenDayBean, List<WeatherSevenDay>>() {
            @Override
            public List<WeatherSevenDay> call(WeatherSevenDayBean weatherSevenDayBean) {
                List<WeatherSevenDay> weatherSevenDays = new ArrayList<>();
                for (int i = 0; i < weatherSevenDayBean.getData().size(); i++) {
                    WeatherSevenDayBean.DataEntity content = weatherSevenDayBean.getData().get(i);
                    WeatherSevenDay temp = new WeatherSevenDay();
                    temp.setIconLastName(content.getWeatherICON());
                    temp.setWeekDay(content.getWeekday());
                    // Builds the month/day label, so month 11 and day 3 give 11/3.
                    temp.setMonthDay(content.getMonth() + "/" + content.getDay());
                    // Integer.valueOf throws NumberFormatException on a non-numeric temperature;
                    // RxJava's map turns that into onError, which ends the stream with no list.
                    temp.setMaxTemp(Integer.valueOf(content.getTempMax()));
                    temp.setMingTemp(Integer.valueOf(content.getTempMin()));
                    temp.setWeatherName(content.getWeather());
                    temp.setWindName(content.getWindB());
                    temp.setWindScale(content.getWind());
                    // These stamps are parsed without fractional seconds, and unlike the hourly
                    // streams each day uses its own LastDateTime.
                    temp.setUpdateTime(getFutureUpdateTime(content.getLastDateTime(), "yyyy-MM-dd HH:mm:ss"));
                    //晚上显示的天气图标
                    temp.setResStringNight("n" + content.getWeatherNICON());
                    weatherSevenDays.add(temp);
                }
                return weatherSevenDays;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the parsed bean as is, with no mapping and no URL suffix; failures reach subscribers
     * the same way as in the other network streams.
     */
    public Observable<WeatherThreeDayForcastBean> weatherThreeDayForcast() {
        return Observable.create(new Observable.OnSubscribe<WeatherThreeDayForcastBean>() {
            @Override
            public void call(Subscriber<? super WeatherThreeDayForcastBean> subscriber) {
                try {
                    String jsonString = ApiConnection.createGET(ConstantUrl.WEATHER_THREE_DAY_FORCAST)
                            .requestSyncCall();
                    subscriber.onNext(new GsonObjectFormatter<>(jsonString).getObjectFromType(WeatherThreeDayForcastBean.class));
                    subscriber.onCompleted();

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
