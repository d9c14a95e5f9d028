/*
 * Binds the UseCase interface to the BaseWeatherInfoUserCase implementation, so injectors asking
 * for UseCase receive that use case within the activity scope.
 */
package com.privifen.nanjingair.dagger.module;

import com.privifen.nanjingair.dagger.PerActivity;
import com.sybevio.domain.interactor.BaseWeatherInfoUserCase;
import com.sybevio.domain.interactor.UseCase;

import dagger.Provides;

//Activity 作用域
@dagger.Module
public class BaseWeatherInfoModule {
    @Provides
    @PerActivity
    UseCase provideWeatherRespository(BaseWeatherInfoUserCase userCase){
        return userCase;
    }
}
