/*
 * Supplies a single shared OkHttp client, marked singleton, whose connects give up after 5 seconds
 * and whose reads wait up to 60 seconds.
 */
package com.privifen.nanjingair.dagger.module;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class ApiServiceModule {

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient
                .Builder()
                .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .build();
    }
}
