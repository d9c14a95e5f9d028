/*
 * Ties the eight widget fields of WeatherHourInfoAdapterFuture.ViewHolder to views of its item
 * layout by id, and clears them in unbind. Seven fields are TextViews and imgState is an
 * ImageView. findRequiredView throws an exception naming the field when an id is absent, and
 * castView does the same when a view's type does not match.
 */
package com.privifen.nanjingair.views.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class WeatherHourInfoAdapterFuture$ViewHolder$$ViewBinder<T extends WeatherHourInfoAdapterFuture.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_hour, "field 'textHour'");
    target.textHour = finder.castView(view, R.id.text_hour, "field 'textHour'");
    // imgState is the only image field. The adapter sets it from a resource id each time an item
    // is bound.
    view = finder.findRequiredView(source, R.id.img_state, "field 'imgState'");
    target.imgState = finder.castView(view, R.id.img_state, "field 'imgState'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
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
   * After unbind, all eight fields stay null until the holder is bound again.
   */
  @Override public void unbind(T target) {
    target.textDate = null;
    target.textHour = null;
    target.imgState = null;
    target.textDesc = null;
    target.textDegree = null;
    target.textWind = null;
    target.textWindLevel = null;
    target.textRain = null;
  }
}
