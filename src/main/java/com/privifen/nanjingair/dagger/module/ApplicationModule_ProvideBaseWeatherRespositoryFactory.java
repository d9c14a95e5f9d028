/*
 * Dagger factory for the IBaseWeatherRespository binding: each get() asks its provider for a
 * BaseWeatherRepository, hands it to ApplicationModule's provide method and returns the result,
 * refusing null.
 */
package com.privifen.nanjingair.dagger.module;

import com.sybevio.data.repository.BaseWeatherRepository;
import com.sybevio.domain.repository.IBaseWeatherRespository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBaseWeatherRespositoryFactory implements Factory<IBaseWeatherRespository> {
  private final ApplicationModule module;

  private final Provider<BaseWeatherRepository> baseWeatherRepositoryProvider;

  public ApplicationModule_ProvideBaseWeatherRespositoryFactory(
      ApplicationModule module, Provider<BaseWeatherRepository> baseWeatherRepositoryProvider) {
    // These checks run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert baseWeatherRepositoryProvider != null;
    this.baseWeatherRepositoryProvider = baseWeatherRepositoryProvider;
  }

  @Override
  public IBaseWeatherRespository get() {
    IBaseWeatherRespository provided =
        module.provideBaseWeatherRespository(baseWeatherRepositoryProvider.get());
    // A null from the module method stops here instead of being injected into dependents.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IBaseWeatherRespository> create(
      ApplicationModule module, Provider<BaseWeatherRepository> baseWeatherRepositoryProvider) {
    return new ApplicationModule_ProvideBaseWeatherRespositoryFactory(
        module, baseWeatherRepositoryProvider);
  }
}
