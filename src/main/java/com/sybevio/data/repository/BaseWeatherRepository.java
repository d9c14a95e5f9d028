/*
 * Fetches weather, station, warning, login and update data over HTTP and turns the JSON replies
 * into domain models as RxJava 1 observables. Most methods follow one path. An Observable.create
 * block builds a URL from ConstantUrl and Constants, makes a blocking GET through ApiConnection,
 * parses the body with GsonObjectFormatter and emits one value. A following map then copies bean
 * fields into domain objects, using the date helpers in this class. Every chain does its work on
 * the io scheduler and delivers results on the Android main thread, and each subscription repeats
 * the request. The area-id methods instead read and write a JSON list under the "areaid" key of
 * SharedPreferences that the caller supplies.
 */
package com.sybevio.data.repository;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sybevio.data.entity.HourForcastBean;
import com.sybevio.data.entity.HoursWeatherLastBean;
import com.sybevio.data.entity.IndexUpdateReponse;
import com.sybevio.data.entity.StationNameBean;
import com.sybevio.data.entity.SunDataBean;
import com.sybevio.data.entity.WeatherBaseBean;
import com.sybevio.data.entity.WeatherSevenDayBean;
import com.sybevio.data.entity.index.ImportantWeatherIndexBean;
import com.sybevio.data.entity.index.ShareContent;
import com.sybevio.data.entity.index.WarningWeatherIndexBean;
import com.sybevio.data.entity.user.Login;
import com.sybevio.data.model.IndexWarningItem;
import com.sybevio.data.net.ApiConnection;
import com.sybevio.data.net.BaseWeatherInfoApi;
import com.sybevio.data.net.BaseWeatherInfoApiImpl;
import com.sybevio.data.net.ConstantUrl;
import com.sybevio.data.utils.Constants;
import com.sybevio.data.utils.DataUtils;
import com.sybevio.data.utils.GsonObjectFormatter;
import com.sybevio.domain.model.SunInfo;
import com.sybevio.domain.model.index.StationInfo;
import com.sybevio.domain.model.index.WeatherBaseData;
import com.sybevio.domain.model.index.WeatherHourData;
import com.sybevio.domain.model.index.WeatherSevenDay;
import com.sybevio.domain.repository.IBaseWeatherRespository;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Dagger keeps one instance per component; the class holds no fields, so every method creates its
 * own API objects and date formatters on each call.
 */
@Singleton
public class BaseWeatherRepository implements IBaseWeatherRespository {
    /**
     * The empty injectable constructor lets Dagger build the repository with no dependencies,
     * which is what the generated factory calls.
     */
    @Inject
    public BaseWeatherRepository() {

    }

    @Override
    public Observable<SunInfo> sunInfo() {
        // A new API object is made on every call; the map below turns the raw sun data into
        // SunInfo.
        BaseWeatherInfoApi baseWeatherInfoApi = new BaseWeatherInfoApiImpl();
        return baseWeatherInfoApi.sunDownRiseInfo()
                .map(new Func1<SunDataBean, SunInfo>() {
                    @Override
                    public SunInfo call(SunDataBean sunDataBean) {
                        SunInfo sunInfo = new SunInfo();
                        sunInfo.setSunsetTime(sunDataBean.getSundata().getSunset());
                        sunInfo.setSunriseTime(sunDataBean.getSundata().getSunrise());
                        // getSunformatHour returns an empty string when the time cannot be parsed,
                        // so SunInfo's time may be blank while sunrise, sunset and date are still
                        // filled.
                        sunInfo.setTime(getSunformatHour(sunDataBean.getSundata().getTime()));
                        sunInfo.setDate(sunDataBean.getSundata().getDate());
                        return sunInfo;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<List<WeatherSevenDay>> weatherSevenDay() {

        // Observable.create defers the blocking GET until subscription, so each subscriber
        // triggers its own request on the io thread.
        return Observable.create(new Observable.OnSubscribe<WeatherSevenDayBean>() {
            @Override
            public void call(Subscriber<? super WeatherSevenDayBean> subscriber) {
                try {
                    // The seven-day query is a fixed suffix held in Constants, appended directly
                    // to the base URL.
                    String str = ConstantUrl.SEVEN_DAY_WEATHER_URL + Constants.future7days;
                    String resString = ApiConnection.createGET(str).requestSyncCall();
                    WeatherSevenDayBean weatherSevenDayBean = new GsonObjectFormatter<>(resString).getObjectFromType(WeatherSevenDayBean.class);
                    subscriber.onNext(weatherSevenDayBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Errors are unwrapped one level: if the exception has a cause, subscribers
                    // receive the cause instead of the wrapper, for example an I/O failure wrapped
                    // by the connection layer.
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).map(new Func1<WeatherSevenDayBean, List<WeatherSevenDay>>() {
            @Override
            public List<WeatherSevenDay> call(WeatherSevenDayBean weatherSevenDayBean) {
                List<WeatherSevenDay> weatherSevenDays = new ArrayList<>();
                // One WeatherSevenDay is built per entry, in server order; an empty data list
                // yields an empty list.
                for (int i = 0; i < weatherSevenDayBean.getData().size(); i++) {
                    WeatherSevenDayBean.DataEntity content = weatherSevenDayBean.getData().get(i);
                    WeatherSevenDay temp = new WeatherSevenDay();
                    temp.setIconLastName(content.getWeatherICON());
                    temp.setWeekDay(content.getWeekday());
                    temp.setMonthDay(content.getMonthday());
                    // Integer.valueOf throws NumberFormatException on a value such as "23.5";
                    // RxJava's map turns that into onError, so one bad day fails the whole list.
                    temp.setMaxTemp(Integer.valueOf(content.getTempMax()));
                    temp.setMingTemp(Integer.valueOf(content.getTempMin()));
                    temp.setWeatherName(content.getWeather());
                    temp.setWindName(content.getWindB());
                    temp.setWindScale(content.getWind());
                    // Each day's timestamp is cut from seconds to minutes and given the update
                    // suffix, or replaced by the fixed error text if it does not match the
                    // pattern.
                    temp.setUpdateTime(getFutureUpdateTime(content.getLastDateTime(),"yyyy-MM-dd HH:mm:ss"));
                    // The night icon name gets an "n" prefix, so a night icon "01" becomes "n01",
                    // while the day icon name is passed through unchanged.
                    temp.setResStringNight("n"+content.getWeatherNICON());
                    weatherSevenDays.add(temp);
                }
                return weatherSevenDays;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


    }

    @Override
    public Observable<WeatherBaseData> weatherBaseData() {
        return Observable.create(new Observable.OnSubscribe<WeatherBaseBean>() {
            @Override
            public void call(Subscriber<? super WeatherBaseBean> subscriber) {
                try {
                    String str = ConstantUrl.WEATHER_BASE_DATA_URL;
                    // The URL template has two placeholders: $1 receives the current station id
                    // and $2 today's date from the device clock as eight digits in yyyyMMdd form.
                    str = str.replace("$1", Constants.stationid)
                            .replace("$2", new SimpleDateFormat("yyyyMMdd").format(new Date()));
                    String resString = ApiConnection.createGET(str).requestSyncCall();
                    WeatherBaseBean weatherBaseBean = new GsonObjectFormatter<>(resString).getObjectFromType(WeatherBaseBean.class);
                    subscriber.onNext(weatherBaseBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }


            }
        }).map(new Func1<WeatherBaseBean, WeatherBaseData>() {
            @Override
            public WeatherBaseData call(WeatherBaseBean weatherBaseBean) {
                WeatherBaseData data = new WeatherBaseData();
                // Only the first result is used; an empty result list throws
                // IndexOutOfBoundsException, which the map routes to onError.
                WeatherBaseBean.ResultEntity content = weatherBaseBean.getResult().get(0);
                // The temperature is parsed as a double and shown with one decimal, so "23"
                // becomes "23.0"; the decimal separator follows the default locale.
                data.setTemp(String.format("%.1f", Double.valueOf(content.getTEMP())));
                data.setWeatherName(content.getWEATHERNAME());
                data.setWindDirection(content.getWIND_DIRECTIONNAME());
                data.setHumidity(content.getHUMIDITY());
                data.setFeelingTemp(content.getFEELTEMP() + "℃");
                data.setPm25(content.getPM25() + "μg/m³");
                data.setWindSpeed(content.getWIND_SPEED());
                data.setVisibility(content.getVISIBILITY());
                // Both update stamps go through formatters that keep the original string when
                // parsing fails, so a raw server timestamp may reach the screen.
                data.setUpdateDate(getUpdateDate(content.getDDATETIME()));
                data.setCurrentDate(DataUtils.getDate());
                data.setPm25UpdateDate(getpm25FormatUpdateDate(content.getPM25UpdateTime()));
                return data;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Parses a timestamp with millisecond precision and re-renders month, day, hour and minute
     * inside a fixed Chinese issuer phrase. A value ending in "08:30:00.000" yields text
     * containing "08时30分". On ParseException the input string is returned unchanged.
     */
    public String getUpdateDate(String datetime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        try {
            Date date = simpleDateFormat.parse(datetime);
            SimpleDateFormat mFormatter = new SimpleDateFormat("南京市气象台 MM月dd日HH时mm分发布");
            datetime = mFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * Works the same way as getUpdateDate but uses a different fixed issuer phrase, for the PM2.5
     * timestamp; input that cannot be parsed is returned as given.
     */
    public String getpm25FormatUpdateDate(String datetime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        try {
            Date date = simpleDateFormat.parse(datetime);
            SimpleDateFormat mFormatter = new SimpleDateFormat("南京市环境检测中心MM月dd日HH时mm分发布");
            datetime = mFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }

    @Override
    public Observable<List<WeatherHourData>> weatherLastHourData() {
        return Observable.create(new Observable.OnSubscribe<HoursWeatherLastBean>() {
            @Override
            public void call(Subscriber<? super HoursWeatherLastBean> subscriber) {
                try {
                    // A fixed query suffix from Constants is appended to the base URL for the
                    // past-hours feed.
                    String str = ConstantUrl.LAST_24_HOURS_URL + Constants.last24Hours;
                    String resString = ApiConnection.createGET(str).requestSyncCall();
                    HoursWeatherLastBean hoursWeatherLastBean = new GsonObjectFormatter<>(resString).getObjectFromType(HoursWeatherLastBean.class);
                    subscriber.onNext(hoursWeatherLastBean);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).map(new Func1<HoursWeatherLastBean, List<WeatherHourData>>() {
            @Override
            public List<WeatherHourData> call(HoursWeatherLastBean hoursWeatherLastBean) {
                List<WeatherHourData> data = new ArrayList<>();
                for (int i = 0; i < hoursWeatherLastBean.getResult().size(); i++) {

                    HoursWeatherLastBean.ResultEntity content = hoursWeatherLastBean.getResult().get(i);
                    WeatherHourData temp = new WeatherHourData();
                    // This chain stores the raw timestamp string as the weather resource string,
                    // while the forecast chain stores the weather code there instead.
                    temp.setWeatherResString(content.getBJ_DATETIME());
                    // The hour label comes from DataUtils.getFormatHour, not from this class's
                    // getFormatHour.
                    temp.setHour(DataUtils.getFormatHour(content.getBJ_DATETIME()));
                    // The weather code is translated through the map from
                    // Constants.getWeatherData(); under the Map contract a code that is not in the
                    // map gives null.
                    temp.setWeatherName(Constants.getWeatherData().get(content.getWEATHER()));
                    temp.setTemp(content.getTEMP() + "℃");
                    temp.setWindName(content.getWIND_DIRECTIONNAME());
                    temp.setWindScale(content.getWIND_SCALE());
                    temp.setRainAmount(content.getHOUR_RAIN() + "mm");
                    // the update time is taken from the latest record
                    HoursWeatherLastBean.ResultEntity resultEntity = hoursWeatherLastBean.getResult().get(hoursWeatherLastBean.getResult().size() - 1);
                    // Every hourly item gets the same update time, taken from the last record and
                    // parsed with millisecond precision; an empty result list never reaches this
                    // line because the loop body does not run.
                    temp.setUpdateTime(getFutureUpdateTime(resultEntity.getBJ_DATETIME(), "yyyy-MM-dd HH:mm:ss.SSS"));
                    data.add(temp);
                }
                return data;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<WeatherHourData>> weatherFutureHourData() {
        return Observable.create(new Observable.OnSubscribe<HourForcastBean>() {
            @Override
            public void call(Subscriber<? super HourForcastBean> subscriber) {
                try {
                    String str = ConstantUrl.FUTURE_24_HOURS_URL + Constants.future24Hours;
                    String resString = ApiConnection.createGET(str).requestSyncCall();
                    HourForcastBean hourForcastBean = new GsonObjectFormatter<>(resString).getObjectFromType(HourForcastBean.class);
                    subscriber.onNext(hourForcastBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).map(new Func1<HourForcastBean, List<WeatherHourData>>() {
            @Override
            public List<WeatherHourData> call(HourForcastBean hourForcastBean) {
                List<WeatherHourData> data = new ArrayList<>();
                // One WeatherHourData is built per forecast entry, and it also keeps the date
                // string and weather code, which the past-hours chain does not set.
                for (int i = 0; i < hourForcastBean.getWEATHERDATA().size(); i++) {
                    HourForcastBean.WEATHERDATAEntity content = hourForcastBean.getWEATHERDATA().get(i);
                    WeatherHourData temp = new WeatherHourData();
                    temp.setDateString(content.getBJ_DATETIME());
                    temp.setWeatherResString(content.getWEATHER());
                    temp.setWeatherName(content.getWEATHERNAME());
                    temp.setTemp(content.getTEMP() + "℃");
                    temp.setWindName(content.getWIND_DICRECTNAME());
                    temp.setWindScale(content.getWIND_SCALE());
                    temp.setRainAmount(content.getHOURS_RAIN() + "mm");
                    // The single LASTUPDATETIME of the response is applied to every entry, not a
                    // per-entry time.
                    temp.setUpdateTime(getFutureUpdateTime(hourForcastBean.getLASTUPDATETIME(), "yyyy-MM-dd HH:mm:ss.S"));
                    // The hour label comes from this class's getFormatHour, so "…14:00:00" gives
                    // "14时" and input that cannot be parsed gives an empty label.
                    temp.setHour(getFormatHour(content.getBJ_DATETIME()));
                    data.add(temp);
                }
                return data;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Parses a timestamp with seconds precision and returns the 24-hour hour followed by 时,
     * without zero padding, so 08:00:00 yields "8时". Parsing and Calendar both use the default
     * time zone, so the hour matches the text. Because the return sits in finally, any exception
     * thrown in the try is discarded.
     */
    public String getFormatHour(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        String hour = "";
        try {
            date = simpleDateFormat.parse(dateString);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                hour = calendar.get(Calendar.HOUR_OF_DAY) + "时";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            // any failure yields an empty string
            return hour;

        }
    }

    /**
     * Parses the same way as getFormatHour but joins hour, minute and second from Calendar without
     * zero padding, so 07:05:09 becomes "7:5:9" and 18:30:00 becomes "18:30:0".
     */
    public String getSunformatHour(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        String hour = "";
        try {
            date = simpleDateFormat.parse(dateString);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                hour = calendar.get(Calendar.HOUR_OF_DAY) + ":" +
                        calendar.get(Calendar.MINUTE) + ":" +
                        calendar.get(Calendar.SECOND);

            }
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            // any failure yields an empty string
            return hour;

        }
    }

    /**
     * Parses origin with the pattern the caller gives for its feed and re-renders it as yyyy-MM-dd
     * HH:mm plus a space and 更新, dropping seconds and fractions. A ParseException replaces the
     * value with a fixed error message instead of returning the input. Other exceptions, such as
     * from a null origin, are not caught here and reach onError through the calling map.
     */
    public String getFutureUpdateTime(String origin, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date date = simpleDateFormat.parse(origin);
            SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            origin = mFormatter.format(date) + " 更新";
        } catch (ParseException e) {
            e.printStackTrace();
            origin = "时间格式有误";
        }
        return origin;
    }

    @Override
    public Observable<StationInfo> getStationName(String lng, String lat) {
        return Observable.create(new Observable.OnSubscribe<StationNameBean>() {
            @Override
            public void call(Subscriber<? super StationNameBean> subscriber) {
                try {
                    // The coordinates are appended to the query as given, lng first and then lat.
                    String str = ConstantUrl.REQUEST_STATION_NAME_URL + "?lng=" + lng + "&lat=" + lat;
                    String resString = ApiConnection.createGET(str).requestSyncCall();
                    StationNameBean stationNameBean = new GsonObjectFormatter<>(resString).getObjectFromType(StationNameBean.class);
                    subscriber.onNext(stationNameBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).map(new Func1<StationNameBean, StationInfo>() {
            @Override
            public StationInfo call(StationNameBean s) {
                // Copies the station bean into the domain StationInfo field by field, including
                // the _d and _f variants.
                StationInfo station = new StationInfo();
                station.setLongitude_d(s.getLongitude_d());
                station.setLatitude_f(s.getLatitude_f());
                station.setLongitude_f(s.getLongitude_f());
                station.setLatitude_d(s.getLatitude_d());
                station.setLatitude(s.getLatitude());
                station.setStationName_f(s.getStationName_f());
                station.setStationName_d(s.getStationName_d());
                station.setStationID_f(s.getStationID_f());
                station.setStationID_d(s.getStationID_d());
                station.setStationName(s.getStationName());
                station.setLocation(s.getLocation());
                station.setLocation_f(s.getLocation_f());
                station.setLocation_d(s.getLocation_d());
                station.setStationID(s.getStationID());
                station.setLongitude(s.getLongitude());
                return station;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<IndexWarningItem>> getIndexWaringItem() {
        return Observable.create(new Observable.OnSubscribe<List<IndexWarningItem>>() {
            @Override
            public void call(Subscriber<? super List<IndexWarningItem>> subscriber) {
                try {
                    List<IndexWarningItem> data = new ArrayList<IndexWarningItem>();
                    // The warning list and the important-weather entry are fetched one after
                    // another on the same io thread; if either request or parse fails, nothing is
                    // emitted and the error goes to onError.
                    String resString1 = ApiConnection.createGET(ConstantUrl.WARNING_ICON).requestSyncCall();
                    WarningWeatherIndexBean warningWeatherIndexBean = new GsonObjectFormatter<>(resString1).getObjectFromType(WarningWeatherIndexBean.class);
                    // at most three warnings are shown
                    for (int i = 0; i < warningWeatherIndexBean.getResult().size(); i++) {
                        WarningWeatherIndexBean.ResultEntity temp = warningWeatherIndexBean.getResult().get(i);
                        IndexWarningItem temp2 = new IndexWarningItem();
                        temp2.setName(temp.getVC_FILENAME());
                        temp2.setLogo(temp.getC_ICON());
                        temp2.setPdfUrl(temp.getVC_URLPATH());
                        data.add(temp2);
                        // The size check runs after each add, so the loop stops once the third
                        // item is in; fewer results simply end the loop.
                        if (data.size() == 3) {
                            break;
                        }
                    }
                    String resString2 = ApiConnection.createGET(ConstantUrl.IMPORTANT_ICON).requestSyncCall();
                    ImportantWeatherIndexBean importantWeatherIndexBean = new GsonObjectFormatter<>(resString2).getObjectFromType(ImportantWeatherIndexBean.class);
                    // At most one important-weather item is appended after the warnings, so the
                    // list holds up to four items; it links only to the path of the first
                    // important result.
                    if (importantWeatherIndexBean.getResult().size() > 0) {
                        IndexWarningItem temp2 = new IndexWarningItem();
                        temp2.setName("重要天气");
                        temp2.setLogo("icon_waring");
                        temp2.setPdfUrl(importantWeatherIndexBean.getResult().get(0).getVC_PATH());
                        data.add(temp2);
                    }
                    Log.d("test", "size:" + data.size());
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<String> getVoiceContent() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The station id from Constants is appended directly to the voice-content URL.
                    String str = ConstantUrl.VOICE_CONTENT_URL + Constants.stationid;
                    String contentString = ApiConnection.createGET(str).requestSyncCall();
                    ShareContent content = new GsonObjectFormatter<>(contentString).getObjectFromType(ShareContent.class);
                    // Only the result text of the parsed ShareContent is emitted, not the whole
                    // object.
                    subscriber.onNext(content.getResult());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // The full exception is also printed before the unwrapped error is passed on.
                    e.printStackTrace();
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<List<String>> getAreaId(final SharedPreferences preferences) {
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                // The stored value is a JSON array of strings written by insertAreaId; a missing
                // key reads as the empty default.
                String areaids = preferences.getString("areaid", "");
                if (!TextUtils.isEmpty(areaids)) {
                    Gson gson = new Gson();
                    List<String> areaid = gson.fromJson(areaids, new TypeToken<List<String>>() {
                    }.getType());
                    // Gson returns null for a JSON null literal, which is replaced by an empty
                    // list so subscribers never receive null.
                    if (areaid == null) {
                        areaid = new ArrayList<>();
                    }
                    subscriber.onNext(areaid);
                    subscriber.onCompleted();
                } else {
                    // Missing or empty preference data is reported as an error rather than as an
                    // empty list.
                    subscriber.onError(new Exception("no areaid data"));
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the same way as getAreaId: it emits the full stored list, or an error when nothing is
     * stored.
     */
    public Observable<List<String>> getSingleAreaId(final SharedPreferences preferences) {
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                String areaids = preferences.getString("areaid", "");
                if (!TextUtils.isEmpty(areaids)) {
                    Gson gson = new Gson();
                    List<String> areaid = gson.fromJson(areaids, new TypeToken<List<String>>() {
                    }.getType());
                    if (areaid == null) {
                        areaid = new ArrayList<>();
                    }
                    subscriber.onNext(areaid);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception("no areaid data"));
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Serialises the list to JSON under "areaid", the key that both readers expect; commit blocks
     * until the write finishes, which happens on the io thread.
     */
    public Observable<Boolean> insertAreaId(final SharedPreferences preferences, final List<String> areaids) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                SharedPreferences.Editor editor = preferences.edit();
                try {
                    editor.putString("areaid", new Gson().toJson(areaids));
                    editor.commit();
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Here the exception is passed on as it is, without unwrapping its cause.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Login> loginUser(final String username, final String password) {
        return Observable.create(new Observable.OnSubscribe<Login>() {
            @Override
            public void call(Subscriber<? super Login> subscriber) {
                try {
                    String str = ConstantUrl.USER_LOGIN;
                    // Both credentials are URL-encoded as UTF-8 before they fill the $1 and $2
                    // placeholders, so "a&b" becomes "a%26b" and cannot split the query. Since '$'
                    // encodes to %24, an encoded username can never contain a "$2" for the second
                    // replace to hit.
                    str = str.replace("$1", URLEncoder.encode(username, "UTF-8"))
                            .replace("$2", URLEncoder.encode(password, "UTF-8"));
                    String resString = ApiConnection.createGET(str).requestSyncCall();
                    Login login = new GsonObjectFormatter<>(resString).getObjectFromType(Login.class);
                    subscriber.onNext(login);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IndexUpdateReponse> getIndexUpdateReponse() {
        return Observable.create(new Observable.OnSubscribe<IndexUpdateReponse>() {
            @Override
            public void call(Subscriber<? super IndexUpdateReponse> subscriber) {
                try {
                    // Fetches the update descriptor from a fixed URL with no parameters and emits
                    // it unchanged.
                    String resString = ApiConnection.createGET(ConstantUrl.UPDATE_URL).requestSyncCall();
                    IndexUpdateReponse reponse = new GsonObjectFormatter<>(resString).getObjectFromType(IndexUpdateReponse.class);
                    subscriber.onNext(reponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
