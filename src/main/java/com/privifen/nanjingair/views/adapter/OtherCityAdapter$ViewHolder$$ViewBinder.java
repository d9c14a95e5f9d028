/*
 * Fills an OtherCityAdapter.ViewHolder with the city name text, the weather image and the
 * temperature text found by id in the item view, and clears all three on unbind. Each of these ids
 * is required, so the item layout has to contain all of them or binding throws.
 */
package com.privifen.nanjingair.views.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class OtherCityAdapter$ViewHolder$$ViewBinder<T extends OtherCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_city_name, "field 'textCityName'");
    target.textCityName = finder.castView(view, R.id.text_city_name, "field 'textCityName'");
    view = finder.findRequiredView(source, R.id.img_weather_state, "field 'imgWeatherState'");
    // The image view is bound and must be present, even though OtherCityAdapter sets only the two
    // text views.
    target.imgWeatherState = finder.castView(view, R.id.img_weather_state, "field 'imgWeatherState'");
    view = finder.findRequiredView(source, R.id.text_weather_degree, "field 'textWeatherDegree'");
    target.textWeatherDegree = finder.castView(view, R.id.text_weather_degree, "field 'textWeatherDegree'");
  }

  @Override
  public void unbind(T target) {
    target.textCityName = null;
    target.imgWeatherState = null;
    target.textWeatherDegree = null;
  }
}
