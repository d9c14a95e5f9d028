/*
 * Chooses which repository Observable a subscriber is attached to and passes each one, with the
 * subscriber, to the inherited execute. The repository comes in through the injected constructor;
 * the thread executor and post-execution thread go to UseCase.
 */
package com.sybevio.domain.interactor;

import com.sybevio.domain.executor.PostExecutionThread;
import com.sybevio.domain.executor.ThreadExecutor;
import com.sybevio.domain.repository.IBaseWeatherRespository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class BaseWeatherInfoUserCase extends UseCase {
        /**
         * These are the request codes accepted by execute(Subscriber, int); each one picks a
         * single repository stream.
         */
        public static final int BASE_WEATHER_CODE = 101;
        public static final int SEVEN_DAY_CODE = 102;
        public static final int FUTURE_24_HOUR_CODE = 103;
        public static final int LAST_24_HOUR_CODE = 104;
        public static final int GET_SATION_NAME_CODE = 105;
    private IBaseWeatherRespository baseWeatherRespository;

    @Inject
    protected BaseWeatherInfoUserCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IBaseWeatherRespository baseWeatherRespository) {
        super(threadExecutor, postExecutionThread);
        this.baseWeatherRespository = baseWeatherRespository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The stream supplied to the base class through this override is the repository's sunInfo.
        return this.baseWeatherRespository.sunInfo();
    }

    public void execute(Subscriber useCaseSubscriber,int type) {
        // There is no default branch, so an unlisted code subscribes to nothing and the subscriber
        // gets no events from this call.
        switch(type){
            case BASE_WEATHER_CODE :
                this.execute(this.baseWeatherRespository.weatherBaseData(), useCaseSubscriber);
                break;
            case SEVEN_DAY_CODE :
                this.execute(this.baseWeatherRespository.weatherSevenDay(), useCaseSubscriber);
                break;
            case FUTURE_24_HOUR_CODE :
                this.execute(this.baseWeatherRespository.weatherFutureHourData(), useCaseSubscriber);
                break;
            case LAST_24_HOUR_CODE :
                this.execute(this.baseWeatherRespository.weatherLastHourData(), useCaseSubscriber);
                break;
            case GET_SATION_NAME_CODE :
                this.execute(this.baseWeatherRespository.weatherLastHourData(), useCaseSubscriber);
                break;

        }

    }

    /**
     * Looks up a station by longitude and latitude strings, passed to the repository in that
     * order.
     */
    public void execute(Subscriber useCaseSubscriber,String lng,String lat) {
        this.execute(this.baseWeatherRespository.getStationName(lng,lat), useCaseSubscriber);
    }


}
