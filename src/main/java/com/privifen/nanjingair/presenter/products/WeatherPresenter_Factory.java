/*
 * Hands Dagger WeatherPresenter objects through one enum constant; each get() builds a new
 * instance.
 */
package com.privifen.nanjingair.presenter.products;

import dagger.internal.Factory;

public enum  WeatherPresenter_Factory implements Factory<WeatherPresenter> {
    INSTANCE;

    @Override
    public WeatherPresenter get() {
        return new WeatherPresenter();
    }

    public static Factory<WeatherPresenter> create(){
        return INSTANCE;
    }
}
