/*
 * Loads radar image URL lists for a time window from ProductWeatherRepository into an IRadarView,
 * and checks start and end times the user picks against a two-hour window ending now. The
 * no-argument requestPicUrlLists shows the built-in images and then runs initTime, which sets
 * startDate, endDate and both day prefixes. isValide reads those fields, so it depends on initTime
 * having run first. Request errors are only printed.
 */
package com.privifen.nanjingair.presenter.products;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.privifen.nanjingair.views.activities.AndroidApplication;
import com.privifen.nanjingair.views.activities.products.IRadarView;
import com.sybevio.data.entity.ProductRadarPicsBean;
import com.sybevio.data.repository.ProductWeatherRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

/**
 * 降雨雷达模块
 */
public class RadarPresenter implements IRadarPresenter {
    private IRadarView radarView;
    /**
     * Fixed URLs that the no-argument requestPicUrlLists sends to the view as both lists.
     */
    public static final String[] images = new String[]{
            "http://img2.imgtn.bdimg.com/it/u=3093785514,1341050958&fm=21&gp=0.jpg",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://d.3987.com/sqmy_131219/001.jpg",
            "http://img2.3lian.com/2014/f2/37/d/39.jpg",
            "http://www.8kmm.com/UploadFiles/2012/8/201208140920132659.jpg",
            "http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg",
            "http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg",

    };
    private Date startDate;
    private Date endDate;
    /**
     * Set only by initTime; each ends with a space so an "HH:mm" text can follow it directly.
     */
    private String startTimePrefix;
    private String endTimePrefix;
    private ConvenientBanner banner;

    public RadarPresenter(IRadarView radarView) {
        this.radarView = radarView;
    }

    /**
     * Not part of IRadarPresenter; the same list object goes to both callbacks and no network call
     * is made.
     */
    public void requestPicUrlLists() {
        List<String> urlStrings = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            urlStrings.add(images[i]);
        }
        radarView.onPicsLoaded(urlStrings);
        radarView.onDansLoaded(urlStrings);
        // If initTime throws, the error is only printed and both prefixes stay unset.
        try {
          initTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestPicUrlLists(Date startTime, Date endTime) {
        // A missing bound ends the call without notifying the view.
        if (startTime == null || endTime == null) return;;
        ProductWeatherRepository weatherRepository = new ProductWeatherRepository();
        // Both bounds go to the repository as yyyyMMddHHmm text, so seconds are dropped: a bound
        // at 14:05:59 is sent ending in 1405.
        weatherRepository.getRadarPics(mapDateToString(startTime),mapDateToString(endTime))
                .subscribe(new Subscriber<ProductRadarPicsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only printed, and the view receives no call.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ProductRadarPicsBean productRadarPicsBean) {
                        List<String> urlStrings = new ArrayList<>();
                        // Both branches call onPicsLoaded, so an empty result still reaches the
                        // view as an empty list.
                        if(productRadarPicsBean.getResult().size()==0){
                            radarView.onPicsLoaded(urlStrings);
                        }else {
                            for (int i = 0; i <productRadarPicsBean.getResult().size() ; i++) {
                                urlStrings.add(productRadarPicsBean.getResult().get(i).getUrl());
                            }
                            radarView.onPicsLoaded(urlStrings);
                        }
                    }
                });
    }

    @Override
    public void requestDansLists(Date startTime, Date endTime) {
        if (startTime == null || endTime == null) return;
        ProductWeatherRepository weatherRepository = new ProductWeatherRepository();
        // Same flow as the picture request, but through getRadarDans and into onDansLoaded.
        weatherRepository.getRadarDans(mapDateToString(startTime),mapDateToString(endTime))
                .subscribe(new Subscriber<ProductRadarPicsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ProductRadarPicsBean productRadarPicsBean) {
                        List<String> urlStrings = new ArrayList<>();
                        if(productRadarPicsBean.getResult().size()==0){
                            radarView.onDansLoaded(urlStrings);
                        }else {
                            for (int i = 0; i <productRadarPicsBean.getResult().size() ; i++) {
                                urlStrings.add(productRadarPicsBean.getResult().get(i).getUrl());
                            }
                            radarView.onDansLoaded(urlStrings);
                        }
                    }
                });
    }

    @Override
    public void requestWeixinPicUrlLists(Date startTime, Date endTime) {
        if (startTime == null || endTime == null) return;;
        ProductWeatherRepository weatherRepository = new ProductWeatherRepository();
        // Same flow as the picture request, but through getWeixinPics; it also feeds onPicsLoaded,
        // and an empty result additionally shows a toast.
        weatherRepository.getWeixinPics(mapDateToString(startTime),mapDateToString(endTime))
                .subscribe(new Subscriber<ProductRadarPicsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ProductRadarPicsBean productRadarPicsBean) {
                        List<String> urlStrings = new ArrayList<>();
                        if(productRadarPicsBean.getResult().size()==0){
                            AndroidApplication.getInstance().showToastMessage("无数据");
                            radarView.onPicsLoaded(urlStrings);
                        }else {
                            for (int i = 0; i <productRadarPicsBean.getResult().size() ; i++) {
                                urlStrings.add(productRadarPicsBean.getResult().get(i).getUrl());
                            }
                            radarView.onPicsLoaded(urlStrings);
                        }
                    }
                });
    }

    /**
     * Formats in the default time zone at minute precision; each call makes its own formatter, so
     * no formatter is shared between callers.
     */
    public String mapDateToString(Date date) {
        SimpleDateFormat sim = new SimpleDateFormat("yyyyMMddHHmm");
        return sim.format(date);
    }



    /**
     * Returns true only when hour:minute, placed on one of the two window days, lies within
     * startDate..endDate inclusive, and only then sends the full "yyyy-MM-dd HH:mm" text to the
     * view. Example: for a window from 23:10 to 01:10 the next day, a start pick of 23:30 is first
     * built on the later day. That lies past endDate, so it is rebuilt on the earlier day and
     * passes. End picks are checked against the window only.
     */
    @Override
    public boolean isValide(String hour, String minute, boolean isStartTime) {
        boolean result = true;
        if (isStartTime) {
            // startTimePrefix holds the day of endDate, so a start time is placed on that day, or on
            // the day of startDate when the window spans midnight and the time falls before it.
            String startTime = startTimePrefix + hour + ":" + minute;
            // Lenient parsing lets a field such as minute 75 roll into the next hour instead of
            // throwing, and the range check then decides.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = simpleDateFormat.parse(startTime);
                if (date.getTime() > endDate.getTime()) {
                    startTime = endTimePrefix + hour + ":" + minute;
                    date = simpleDateFormat.parse(startTime);
                }
                if (date.getTime() < startDate.getTime() || date.getTime() > endDate.getTime()) {
                    result = false;
                } else {
                    radarView.onStartTimeTextLoaded(startTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                result = false;
            }
        } else {
            // endTimePrefix holds the day of startDate, so an end time is placed on that day, or on
            // the day of endDate when the window spans midnight and the time falls after it.
            String endTime = endTimePrefix + hour + ":" + minute;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = simpleDateFormat.parse(endTime);
                // Example: for a window from 23:10 to 01:10 the next day, an end pick of 00:40
                // falls before startDate on the earlier day, so it is rebuilt on the later day and
                // passes.
                if (date.getTime() < startDate.getTime()) {
                    endTime = startTimePrefix + hour + ":" + minute;
                    date = simpleDateFormat.parse(endTime);
                }
                if (date.getTime() < startDate.getTime() || date.getTime() > endDate.getTime()) {
                    result = false;
                } else {
                    radarView.onEndTimeTextLoaded(endTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * Sets the window from the clock: at 14:37:52 the view shows 12:37 and 14:37, and those same
     * minute texts become startDate and endDate.
     */
    private void initTime() throws ParseException {
        long millis = System.currentTimeMillis();
        long twoHours = 2 * 60 * 60 * 1000;
        long twoHoursBefore = millis - twoHours;
        endDate = new Date();
        endDate.setTime(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat prefixSimple = new SimpleDateFormat("yyyy-MM-dd ");
        startDate = new Date();
        startDate.setTime(twoHoursBefore);
        simpleDateFormat.format(startDate);
        String startTtime = simpleDateFormat.format(startDate);
        String endtime = simpleDateFormat.format(endDate);
        radarView.onStartTimeTextLoaded(startTtime);
        radarView.onEndTimeTextLoaded(endtime);
        // Parsing back the shown texts drops the seconds. Without it, startDate would be 12:37:52,
        // and a start pick of 12:37 would be rejected.
        startDate = simpleDateFormat.parse(startTtime);
        endDate = simpleDateFormat.parse(endtime);
        // The prefixes are crossed: at 00:30 the window starts at 22:30 the day before, so
        // startTimePrefix holds today and endTimePrefix yesterday.
        startTimePrefix = prefixSimple.format(endDate);
        endTimePrefix = prefixSimple.format(startDate);
    }
}
