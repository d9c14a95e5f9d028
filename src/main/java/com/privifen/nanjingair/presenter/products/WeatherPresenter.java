/*
 * Fetches weather forecasts from WeatherForcastRespository and passes each result to the view
 * given to setiWeatherForcastView. Each request method subscribes to one repository stream with a
 * LogSubscriber, and that subscriber's onNext hands the data to the matching view callback. The
 * view is called without a null check, so it must be set before any request's data arrives. No
 * scheduler is chosen here, so onNext runs on whatever thread the repository's stream emits on.
 */
package com.privifen.nanjingair.presenter.products;

import com.privifen.nanjingair.views.activities.products.IWeatherForcastView;
import com.sybevio.data.entity.WeatherPerSixHourBean;
import com.sybevio.data.entity.WeatherThreeDayForcastBean;
import com.sybevio.data.repository.WeatherForcastRespository;
import com.sybevio.domain.model.WeatherPerHour;
import com.sybevio.domain.model.index.WeatherSevenDay;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * 天气预报业务：各时段预报数据取回后交给 IWeatherForcastView
 */
public class WeatherPresenter implements IWeatherPresenter {

    private IWeatherForcastView iWeatherForcastView;
    /**
     * Made by the field initializer, so each presenter has its own repository; only the
     * constructor takes part in injection.
     */
    private WeatherForcastRespository respository = new WeatherForcastRespository();

    @Inject
    public WeatherPresenter() {
    }

    public void setiWeatherForcastView(IWeatherForcastView iWeatherForcastView) {
        this.iWeatherForcastView = iWeatherForcastView;
    }

    @Override
    public void requestLocation() {
    }

    @Override
    public void reqeustPerThress() {
        // Each call makes a new subscription, and each value the stream emits goes to the view
        // callback.
        respository.weatherPerThreeHour().subscribe(new LogSubscriber<List<WeatherPerHour>>() {
            @Override
            public void onNext(List<WeatherPerHour> weatherPerHours) {
                iWeatherForcastView.onPerThreeLoaded(weatherPerHours);
            }
        });
    }

    @Override
    public void requestPerSix() {
        respository.weatherPerSixHour().subscribe(new LogSubscriber<List<WeatherPerSixHourBean>>() {
            @Override
            public void onNext(List<WeatherPerSixHourBean> weatherPerSixHourBeans) {
                iWeatherForcastView.onPerSixLoaded(weatherPerSixHourBeans);
            }
        });
    }

    @Override
    public void requestPerHour() {
        respository.weatherPerHour().subscribe(new LogSubscriber<List<WeatherPerHour>>() {
            @Override
            public void onNext(List<WeatherPerHour> weatherPerHours) {
                iWeatherForcastView.onPerHourLoaded(weatherPerHours);
            }
        });
    }

    @Override
    public void requestSevenDay() {
        respository.weatherSevenDay().subscribe(new LogSubscriber<List<WeatherSevenDay>>() {
            @Override
            public void onNext(List<WeatherSevenDay> weatherSevenDays) {
                iWeatherForcastView.onSevenDayLoaded(weatherSevenDays);
            }
        });
    }

    @Override
    public void requestThreeDayForcast() {
        // The three-day forecast arrives as one bean rather than a list, and the view gets it
        // unchanged.
        respository.weatherThreeDayForcast().subscribe(new LogSubscriber<WeatherThreeDayForcastBean>() {
            @Override
            public void onNext(WeatherThreeDayForcastBean bean) {
                iWeatherForcastView.onThreeDayForcastLoaded(bean);
            }
        });
    }

    /**
     * 请求失败只打印日志，界面保持原样
     */
    private abstract static class LogSubscriber<T> extends Subscriber<T> {
        /**
         * Subclasses supply only onNext; completion needs no action because the data has already
         * gone to the view in onNext.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }
}
