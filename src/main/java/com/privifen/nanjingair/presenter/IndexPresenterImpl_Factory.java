/*
 * Dagger factory that builds a new IndexPresenterImpl on every get call. It takes the use case and
 * context from their providers at that moment, not when the factory is created. create is a static
 * shorthand for the constructor. The asserts reject null providers only when Java assertions are
 * enabled.
 */
package com.privifen.nanjingair.presenter;

import android.content.Context;

import com.sybevio.domain.interactor.BaseWeatherInfoUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of {@link Factory<IndexPresenterImpl>} that uses Dagger to provide
 * objects.
 */
public final class IndexPresenterImpl_Factory implements Factory<IndexPresenterImpl> {
    private final Provider<BaseWeatherInfoUserCase> userCaseProvider;
    private final Provider<Context> contextProvider;

    public IndexPresenterImpl_Factory(Provider<BaseWeatherInfoUserCase> userCaseProvider, Provider<Context> contextProvider) {
        assert userCaseProvider != null;
        this.userCaseProvider = userCaseProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }


    @Override
    public IndexPresenterImpl get() {
        return new IndexPresenterImpl(userCaseProvider.get(), contextProvider.get());
    }

    public static Factory<IndexPresenterImpl> create(Provider<BaseWeatherInfoUserCase> userCaseProvider, Provider<Context> contextProvider) {
        return new IndexPresenterImpl_Factory(userCaseProvider, contextProvider);
    }
}
