/*
 * Wires the eight views of a six-hour weather row into the fields of
 * WeatherPerSixInfoAdapter.ViewHolder and clears them again. The holder's constructor calls
 * ButterKnife.bind, which reaches this class by the holder's name and runs bind with the row view
 * as source. unbind nulls the same fields. The ids and the field text_hout_period must match the
 * @Bind annotations there.
 */
package com.privifen.nanjingair.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

/**
 * A class calls methods to bind a view from a target class.
 */
public class WeatherPerSixInfoAdapter$ViewHolder$$ViewBinder<T extends WeatherPerSixInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up under source, which throws when the id is missing, then cast to its
   * field's type; the quoted text names the field in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_hour, "field 'textHour'");
    target.textHour = finder.castView(view, R.id.text_hour, "field 'textHour'");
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
    view = finder.findRequiredView(source, R.id.text_hout_period, "field 'text_hout_period'");
    target.text_hout_period = finder.castView(view, R.id.text_hout_period, "field 'text_hout_period'");
    view = finder.findRequiredView(source, R.id.text_rain, "field 'textRain'");
    target.textRain = finder.castView(view, R.id.text_rain, "field 'textRain'");
  }

  /**
   * Leaves every bound field null, so the holder keeps no view references until bind runs again.
   */
  @Override public void unbind(T target) {
    target.textHour = null;
    target.imgState = null;
    target.textDesc = null;
    target.textDegree = null;
    target.textWind = null;
    target.textWindLevel = null;
    target.text_hout_period = null;
    target.textRain = null;
  }
}
