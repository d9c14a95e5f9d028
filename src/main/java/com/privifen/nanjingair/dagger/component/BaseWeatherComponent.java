/*
 * Activity-scoped component that depends on the application component and adds the activity and
 * base weather info modules to inject the index fragment.
 */
package com.privifen.nanjingair.dagger.component;

import com.privifen.nanjingair.dagger.PerActivity;
import com.privifen.nanjingair.dagger.module.ActivityModule;
import com.privifen.nanjingair.dagger.module.BaseWeatherInfoModule;
import com.privifen.nanjingair.views.fragments.IndexFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},
        modules = {ActivityModule.class,BaseWeatherInfoModule.class})
public interface BaseWeatherComponent {
    void inject(IndexFragment indexFragment);
}
