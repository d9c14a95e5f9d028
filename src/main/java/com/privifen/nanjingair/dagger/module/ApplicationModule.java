/*
 * Declares the application-wide bindings that DaggerApplicationComponent wraps in ScopedProviders.
 * Context, the executors and the repository interface are each kept once, and the interface
 * binding forwards to the concrete repository that Dagger builds.
 */
package com.privifen.nanjingair.dagger.module;

import android.app.Application;
import android.content.Context;

import com.privifen.nanjingair.UIThread;
import com.sybevio.data.executor.JobExecutor;
import com.sybevio.data.repository.BaseWeatherRepository;
import com.sybevio.domain.executor.PostExecutionThread;
import com.sybevio.domain.executor.ThreadExecutor;
import com.sybevio.domain.repository.IBaseWeatherRespository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Returns the Application, not an Activity, so holding this Context for the whole app
        // lifetime keeps no screen alive.
        return this.application;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor() {
        return new JobExecutor();
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread() {
        return new UIThread();
    }

    @Provides
    @Singleton
    IBaseWeatherRespository provideBaseWeatherRespository(BaseWeatherRepository baseWeatherRepository) {
        // Dagger supplies the parameter, so every user of the interface gets the single scoped
        // repository.
        return baseWeatherRepository;
    }
}
