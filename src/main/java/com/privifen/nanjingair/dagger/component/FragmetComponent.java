/*
 * Activity-scoped component on top of the application component that injects base fragments and
 * re-exposes its HTTP client.
 */
package com.privifen.nanjingair.dagger.component;

import com.privifen.nanjingair.dagger.PerActivity;
import com.privifen.nanjingair.views.fragments.BaseFragment;

import dagger.Component;

import okhttp3.OkHttpClient;

@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface FragmetComponent extends ActivityComponent{
    OkHttpClient okhttpClient();
    void inject(BaseFragment baseFragment);
}
