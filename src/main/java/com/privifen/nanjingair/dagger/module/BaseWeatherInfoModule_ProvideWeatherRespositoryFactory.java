/*
 * Dagger factory for the UseCase binding: get() takes a BaseWeatherInfoUserCase from its provider
 * and passes it through BaseWeatherInfoModule, which returns it unchanged.
 */
package com.privifen.nanjingair.dagger.module;

import com.sybevio.domain.interactor.BaseWeatherInfoUserCase;
import com.sybevio.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseWeatherInfoModule_ProvideWeatherRespositoryFactory implements Factory<UseCase> {
  private final BaseWeatherInfoModule module;

  private final Provider<BaseWeatherInfoUserCase> userCaseProvider;

  public BaseWeatherInfoModule_ProvideWeatherRespositoryFactory(
      BaseWeatherInfoModule module, Provider<BaseWeatherInfoUserCase> userCaseProvider) {
    assert module != null;
    this.module = module;
    assert userCaseProvider != null;
    this.userCaseProvider = userCaseProvider;
  }

  @Override
  public UseCase get() {
    // This factory keeps no instance; every get() asks userCaseProvider again, so reuse depends on
    // what that provider returns.
    UseCase provided = module.provideWeatherRespository(userCaseProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wraps the module and provider without calling either; nothing is
   * resolved until get().
   */
  public static Factory<UseCase> create(
      BaseWeatherInfoModule module, Provider<BaseWeatherInfoUserCase> userCaseProvider) {
    return new BaseWeatherInfoModule_ProvideWeatherRespositoryFactory(module, userCaseProvider);
  }
}
