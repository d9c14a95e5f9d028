/*
 * Ties the five TextView fields of WeatherHourInfoAdapter.ViewHolder to views of the hourly item
 * layout by id, and clears them again. Each required lookup throws an exception naming the field
 * when the id is absent, and castView checks the type.
 */
package com.privifen.nanjingair.views.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class WeatherHourInfoAdapter$ViewHolder$$ViewBinder<T extends WeatherHourInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_hour, "field 'textHour'");
    target.textHour = finder.castView(view, R.id.text_hour, "field 'textHour'");
    view = finder.findRequiredView(source, R.id.text_degree, "field 'textDegree'");
    target.textDegree = finder.castView(view, R.id.text_degree, "field 'textDegree'");
    view = finder.findRequiredView(source, R.id.text_wind, "field 'textWind'");
    target.textWind = finder.castView(view, R.id.text_wind, "field 'textWind'");
    view = finder.findRequiredView(source, R.id.text_wind_level, "field 'textWindLevel'");
    target.textWindLevel = finder.castView(view, R.id.text_wind_level, "field 'textWindLevel'");
    view = finder.findRequiredView(source, R.id.text_rain, "field 'textRain'");
    target.textRain = finder.castView(view, R.id.text_rain, "field 'textRain'");
  }

  /**
   * Nulling the fields drops the holder's references to the item views. bind must run again before
   * any field is read.
   */
  @Override public void unbind(T target) {
    target.textHour = null;
    target.textDegree = null;
    target.textWind = null;
    target.textWindLevel = null;
    target.textRain = null;
  }
}
