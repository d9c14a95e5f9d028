/*
 * Builds the graph that feeds IndexFragment. The thread executor, post-execution thread,
 * repository and context come from an ApplicationComponent; a BaseWeatherInfoUserCase is built
 * from the first three; and an IndexPresenterImpl is built from the use case and the context.
 * inject hands the fragment to a members injector created over the presenter provider. initialize
 * assigns the providers in dependency order, because each factory keeps the provider references it
 * is given at that moment. The builder requires both an ActivityModule and an ApplicationComponent
 * before build.
 */
package com.privifen.nanjingair.dagger.component;

import android.content.Context;

import com.privifen.nanjingair.dagger.module.ActivityModule;
import com.privifen.nanjingair.presenter.IndexPresenterImpl;
import com.privifen.nanjingair.presenter.IndexPresenterImpl_Factory;
import com.privifen.nanjingair.views.fragments.BaseFragment;
import com.privifen.nanjingair.views.fragments.IndexFragment;
import com.privifen.nanjingair.views.fragments.IndexFragment_MembersInjector;
import com.sybevio.domain.executor.PostExecutionThread;
import com.sybevio.domain.executor.ThreadExecutor;
import com.sybevio.domain.interactor.BaseWeatherInfoUserCase;
import com.sybevio.domain.interactor.BaseWeatherInfoUserCase_Factory;
import com.sybevio.domain.repository.IBaseWeatherRespository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The application-wide objects come from ApplicationComponent's provision methods. The use case and
 * the presenter are not scoped: each inject builds new ones.
 */
public final class DaggerBaseWeatherComponent implements BaseWeatherComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<IBaseWeatherRespository> baseWeatherRespositoryProvider;
  private Provider<BaseWeatherInfoUserCase> baseWeatherInfoUserCaseProvider;
  private Provider<Context> contextProvider;
  private Provider<IndexPresenterImpl> indexPresenterImplProvider;
  private MembersInjector<IndexFragment> indexFragmentMembersInjector;

  private DaggerBaseWeatherComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each of these adapters calls the parent component's provision method again on every get and
    // rejects null. Reuse therefore depends on the parent: with DaggerApplicationComponent, every
    // call returns the one shared instance.
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      // Read from the builder once, at construction, so setting a different component on the
      // builder afterwards does not affect this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public ThreadExecutor get() {
        ThreadExecutor provided = applicationComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public PostExecutionThread get() {
        PostExecutionThread provided = applicationComponent.postExecutionThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.baseWeatherRespositoryProvider = new Factory<IBaseWeatherRespository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public IBaseWeatherRespository get() {
        IBaseWeatherRespository provided = applicationComponent.baseWeatherRespository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op injector means the use case gets no field injection. The three providers are
    // handed to its factory, which draws from them whenever a new use case is made.
    this.baseWeatherInfoUserCaseProvider = BaseWeatherInfoUserCase_Factory.create(
        MembersInjectors.<BaseWeatherInfoUserCase>noOp(), threadExecutorProvider,
        postExecutionThreadProvider, baseWeatherRespositoryProvider);
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Context get() {
        Context provided = applicationComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Must come after baseWeatherInfoUserCaseProvider and contextProvider are assigned, since it
    // receives both.
    this.indexPresenterImplProvider = IndexPresenterImpl_Factory.create(
        baseWeatherInfoUserCaseProvider, contextProvider);
    // BaseFragment declares no @Inject members.
    this.indexFragmentMembersInjector = IndexFragment_MembersInjector.create(
        MembersInjectors.<BaseFragment>noOp(), indexPresenterImplProvider);
  }

  @Override
  public void inject(IndexFragment indexFragment) {
    indexFragmentMembersInjector.injectMembers(indexFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public BaseWeatherComponent build() {
      // Both values must be set before build, and each check throws IllegalStateException naming
      // the one that is missing.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerBaseWeatherComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Only the reference is stored; its provision methods are called again on each provider get.
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
