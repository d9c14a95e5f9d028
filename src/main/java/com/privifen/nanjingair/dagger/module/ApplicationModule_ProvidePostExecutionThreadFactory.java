/*
 * Turns ApplicationModule.providePostExecutionThread into a Factory. Each direct get builds a new
 * UIThread, so the single shared instance comes from the ScopedProvider that
 * DaggerApplicationComponent places around this factory.
 */
package com.privifen.nanjingair.dagger.module;

import com.sybevio.domain.executor.PostExecutionThread;

import dagger.internal.Factory;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PostExecutionThread get() {
    PostExecutionThread provided = module.providePostExecutionThread();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module);
  }
}
