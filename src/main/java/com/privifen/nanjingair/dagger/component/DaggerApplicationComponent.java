/*
 * Wires ApplicationModule and ApiServiceModule into one graph that other code reads through the
 * provision methods, such as threadExecutor, context and okhttpClient. initialize builds every
 * provider once, in the constructor, and each provision method only calls get on its provider, so
 * no module method runs until its object is first asked for. The repository chain depends on
 * order: baseWeatherRepositoryProvider must exist before the factory that receives it is created.
 * Other components, such as DaggerBaseWeatherComponent, take these shared objects through this
 * component's interface.
 */
package com.privifen.nanjingair.dagger.component;

import android.content.Context;

import com.privifen.nanjingair.dagger.module.ApiServiceModule;
import com.privifen.nanjingair.dagger.module.ApiServiceModule_ProvideOkHttpClientFactory;
import com.privifen.nanjingair.dagger.module.ApplicationModule;
import com.privifen.nanjingair.dagger.module.ApplicationModule_ProvideBaseWeatherRespositoryFactory;
import com.privifen.nanjingair.dagger.module.ApplicationModule_ProvideContextFactory;
import com.privifen.nanjingair.dagger.module.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.privifen.nanjingair.dagger.module.ApplicationModule_ProvideThreadExecutorFactory;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.sybevio.data.repository.BaseWeatherRepository;
import com.sybevio.data.repository.BaseWeatherRepository_Factory;
import com.sybevio.domain.executor.PostExecutionThread;
import com.sybevio.domain.executor.ThreadExecutor;
import com.sybevio.domain.repository.IBaseWeatherRespository;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Every binding is @Singleton, so each ScopedProvider makes its object once for the application.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Holds MembersInjectors.noOp, so inject leaves the activity unchanged.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<ThreadExecutor> provideThreadExecutorProvider;
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  private Provider<Context> provideContextProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<BaseWeatherRepository> baseWeatherRepositoryProvider;
  private Provider<IBaseWeatherRespository> provideBaseWeatherRespositoryProvider;

  private DaggerApplicationComponent(Builder builder) {
    // This constructor is reached only through Builder.build, which has already checked
    // applicationModule. The assert runs only when assertions are enabled at runtime.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // BaseActivity declares no @Inject members.
    this.baseActivityMembersInjector = MembersInjectors.noOp();
    this.provideThreadExecutorProvider = ScopedProvider.create(
        ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule));
    this.providePostExecutionThreadProvider = ScopedProvider.create(
        ApplicationModule_ProvidePostExecutionThreadFactory.create(builder.applicationModule));
    this.provideContextProvider = ScopedProvider.create(
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.provideOkHttpClientProvider = ScopedProvider.create(
        ApiServiceModule_ProvideOkHttpClientFactory.create(builder.apiServiceModule));
    // The repository is built by its own factory with no module argument. Because it is scoped,
    // the IBaseWeatherRespository binding below hands out this same single object.
    this.baseWeatherRepositoryProvider = ScopedProvider.create(BaseWeatherRepository_Factory.create());
    // Assigned after baseWeatherRepositoryProvider because that field is passed in here. Swapping
    // the two assignments would pass null.
    this.provideBaseWeatherRespositoryProvider = ScopedProvider.create(
        ApplicationModule_ProvideBaseWeatherRespositoryFactory.create(
            builder.applicationModule, baseWeatherRepositoryProvider));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public OkHttpClient okhttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public IBaseWeatherRespository baseWeatherRespository() {
    return provideBaseWeatherRespositoryProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
    private ApiServiceModule apiServiceModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // applicationModule has no default because it needs the Application instance. Without it,
      // build fails at once instead of at the first get.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      if (apiServiceModule == null) {
        // Falls back to a new ApiServiceModule made with its no-argument constructor.
        this.apiServiceModule = new ApiServiceModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here, in the setter, rather than later in build.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
