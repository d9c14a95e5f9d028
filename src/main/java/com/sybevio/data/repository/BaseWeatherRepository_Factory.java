/*
 * Dagger factory whose single stateless enum constant builds a new BaseWeatherRepository on each
 * get call.
 */
package com.sybevio.data.repository;

import dagger.internal.Factory;

public enum BaseWeatherRepository_Factory implements Factory<BaseWeatherRepository> {
  INSTANCE;

  @Override
  public BaseWeatherRepository get() {
    return new BaseWeatherRepository();
  }

  public static Factory<BaseWeatherRepository> create() {
    return INSTANCE;
  }
}
