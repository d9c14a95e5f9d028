/*
 * Adapts ApiServiceModule.provideOkHttpClient to Dagger's Factory interface. Each get calls the
 * module method again, so a single shared client comes only from the ScopedProvider that
 * DaggerApplicationComponent wraps around this factory.
 */
package com.privifen.nanjingair.dagger.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient();
    if (provided == null) {
      // A null client from the module becomes a NullPointerException here, at get, rather than
      // later when the client is used.
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module);
  }
}
