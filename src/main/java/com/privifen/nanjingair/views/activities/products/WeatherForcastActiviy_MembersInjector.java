/*
 * Dagger members injector for the forecast activity. injectMembers first runs the BaseActivity
 * injector so inherited members are filled, then takes a WeatherPresenter from the provider and
 * stores it in the weatherPresenter field. create is a static factory for the same constructor.
 */
package com.privifen.nanjingair.views.activities.products;

import com.privifen.nanjingair.presenter.products.WeatherPresenter;
import com.privifen.nanjingair.views.activities.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherForcastActiviy_MembersInjector implements MembersInjector<WeatherForcastActiviy> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WeatherPresenter> weatherPresenterProvider;

  public WeatherForcastActiviy_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeatherPresenter> weatherPresenterProvider) {  
    // Java assertions are checked only when they are enabled, so with assertions off a null
    // argument is stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert weatherPresenterProvider != null;
    this.weatherPresenterProvider = weatherPresenterProvider;
  }

  @Override
  public void injectMembers(WeatherForcastActiviy instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first so that base-class members are in place before this class's own
    // field is set.
    supertypeInjector.injectMembers(instance);
    // Whether get returns a new presenter or a shared one depends on how the provider is bound.
    instance.weatherPresenter = weatherPresenterProvider.get();
  }

  public static MembersInjector<WeatherForcastActiviy> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeatherPresenter> weatherPresenterProvider) {  
      return new WeatherForcastActiviy_MembersInjector(supertypeInjector, weatherPresenterProvider);
  }
}
