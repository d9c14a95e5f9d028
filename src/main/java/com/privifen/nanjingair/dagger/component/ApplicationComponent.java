/*
 * Declares the application-wide singleton component built from the application and API service
 * modules. It injects base activities and exposes the executor, post-execution thread, context,
 * HTTP client and weather repository so that dependent components can use them.
 */
package com.privifen.nanjingair.dagger.component;

import android.content.Context;

import com.privifen.nanjingair.dagger.module.ApiServiceModule;
import com.privifen.nanjingair.dagger.module.ApplicationModule;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.sybevio.domain.executor.PostExecutionThread;
import com.sybevio.domain.executor.ThreadExecutor;
import com.sybevio.domain.repository.IBaseWeatherRespository;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {ApplicationModule.class, ApiServiceModule.class})
public interface ApplicationComponent {

    void inject(BaseActivity baseActivity);

    ThreadExecutor threadExecutor();
    PostExecutionThread postExecutionThread();
    Context context();
    OkHttpClient okhttpClient();
    IBaseWeatherRespository baseWeatherRespository();

}
