/*
 * Supplies repositories to the dependency-injection graph through one enum constant, and each get
 * call constructs a fresh repository.
 */
package com.sybevio.data.repository;

import dagger.internal.Factory;

public enum WeatherForcastRespository_Factory implements Factory<WeatherForcastRespository> {
INSTANCE;
    @Override
    public WeatherForcastRespository get() {
        return new WeatherForcastRespository();
    }
    public static Factory<WeatherForcastRespository> create() {
        return INSTANCE;
    }
}
