/*
 * Dagger factory that builds BaseWeatherInfoUserCase. It pulls a ThreadExecutor, a
 * PostExecutionThread and a repository from their providers and calls the constructor. The members
 * injector then finishes the instance.
 */
package com.sybevio.domain.interactor;

import com.sybevio.domain.executor.PostExecutionThread;
import com.sybevio.domain.executor.ThreadExecutor;
import com.sybevio.domain.repository.IBaseWeatherRespository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseWeatherInfoUserCase_Factory implements Factory<BaseWeatherInfoUserCase> {
  private final MembersInjector<BaseWeatherInfoUserCase> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IBaseWeatherRespository> baseWeatherRespositoryProvider;

  public BaseWeatherInfoUserCase_Factory(
      MembersInjector<BaseWeatherInfoUserCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IBaseWeatherRespository> baseWeatherRespositoryProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument surfaces later as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert baseWeatherRespositoryProvider != null;
    this.baseWeatherRespositoryProvider = baseWeatherRespositoryProvider;
  }

  @Override
  public BaseWeatherInfoUserCase get() {
    // Each call asks every provider afresh and returns a new instance, so any sharing of
    // dependencies depends on how the providers are scoped.
    BaseWeatherInfoUserCase instance =
        new BaseWeatherInfoUserCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            baseWeatherRespositoryProvider.get());
    // Member injection runs after construction, so injected fields and methods see a fully built
    // object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor.
   */
  public static Factory<BaseWeatherInfoUserCase> create(
      MembersInjector<BaseWeatherInfoUserCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IBaseWeatherRespository> baseWeatherRespositoryProvider) {
    return new BaseWeatherInfoUserCase_Factory(
        membersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        baseWeatherRespositoryProvider);
  }
}
