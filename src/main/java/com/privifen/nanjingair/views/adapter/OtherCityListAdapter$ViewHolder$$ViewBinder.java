/*
 * Connects each widget field of an OtherCityListAdapter.ViewHolder to the view with the matching
 * id in a row layout, and clears those fields again. ButterKnife.bind, called from the holder's
 * constructor, finds this binder by the holder's class name and calls bind with the row view as
 * source. unbind is the reverse step. Every lookup is a required one, so all the listed ids must
 * exist in the inflated layout.
 */
package com.privifen.nanjingair.views.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

/**
 * The type bound T lets the binder serve the holder or any subclass of it, because only the fields
 * the holder declares are touched.
 */
public class OtherCityListAdapter$ViewHolder$$ViewBinder<T extends OtherCityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id in source, and castView turns the
   * found View into the field's declared type: TextView, ImageView or LinearLayout. The quoted
   * text names the field in the exception ButterKnife throws when the id is missing or the type
   * does not match. A layout change therefore fails at bind time with the field's name, instead of
   * leaving a null that breaks later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One View local is reused for every lookup. Its value matters only between a find and the
    // cast that follows it.
    view = finder.findRequiredView(source, R.id.text_city_name, "field 'textCityName'");
    target.textCityName = finder.castView(view, R.id.text_city_name, "field 'textCityName'");
    view = finder.findRequiredView(source, R.id.img_weather_day, "field 'imgWeatherDay'");
    target.imgWeatherDay = finder.castView(view, R.id.img_weather_day, "field 'imgWeatherDay'");
    view = finder.findRequiredView(source, R.id.img_weather_night, "field 'imgWeatherNight'");
    target.imgWeatherNight = finder.castView(view, R.id.img_weather_night, "field 'imgWeatherNight'");
    view = finder.findRequiredView(source, R.id.text_degree, "field 'textDegree'");
    target.textDegree = finder.castView(view, R.id.text_degree, "field 'textDegree'");
    view = finder.findRequiredView(source, R.id.text_city_name_today, "field 'textCityNameToday'");
    target.textCityNameToday = finder.castView(view, R.id.text_city_name_today, "field 'textCityNameToday'");
    view = finder.findRequiredView(source, R.id.img_weather_day_today, "field 'imgWeatherDayToday'");
    target.imgWeatherDayToday = finder.castView(view, R.id.img_weather_day_today, "field 'imgWeatherDayToday'");
    view = finder.findRequiredView(source, R.id.img_weather_night_today, "field 'imgWeatherNightToday'");
    target.imgWeatherNightToday = finder.castView(view, R.id.img_weather_night_today, "field 'imgWeatherNightToday'");
    view = finder.findRequiredView(source, R.id.text_degree_today, "field 'textDegreeToday'");
    target.textDegreeToday = finder.castView(view, R.id.text_degree_today, "field 'textDegreeToday'");
    view = finder.findRequiredView(source, R.id.text_city_name_tomm, "field 'textCityNameTomm'");
    target.textCityNameTomm = finder.castView(view, R.id.text_city_name_tomm, "field 'textCityNameTomm'");
    view = finder.findRequiredView(source, R.id.img_weather_day_tomm, "field 'imgWeatherDayTomm'");
    target.imgWeatherDayTomm = finder.castView(view, R.id.img_weather_day_tomm, "field 'imgWeatherDayTomm'");
    view = finder.findRequiredView(source, R.id.img_weather_night_tomm, "field 'imgWeatherNightTomm'");
    target.imgWeatherNightTomm = finder.castView(view, R.id.img_weather_night_tomm, "field 'imgWeatherNightTomm'");
    view = finder.findRequiredView(source, R.id.text_degree_tomm, "field 'textDegreeTomm'");
    target.textDegreeTomm = finder.castView(view, R.id.text_degree_tomm, "field 'textDegreeTomm'");
    view = finder.findRequiredView(source, R.id.text_city_name_dayatertomm, "field 'textCityNameDayatertomm'");
    target.textCityNameDayatertomm = finder.castView(view, R.id.text_city_name_dayatertomm, "field 'textCityNameDayatertomm'");
    view = finder.findRequiredView(source, R.id.img_weather_day_dayatertomm, "field 'imgWeatherDayDayatertomm'");
    target.imgWeatherDayDayatertomm = finder.castView(view, R.id.img_weather_day_dayatertomm, "field 'imgWeatherDayDayatertomm'");
    view = finder.findRequiredView(source, R.id.img_weather_night_dayatertomm, "field 'imgWeatherNightDayatertomm'");
    target.imgWeatherNightDayatertomm = finder.castView(view, R.id.img_weather_night_dayatertomm, "field 'imgWeatherNightDayatertomm'");
    view = finder.findRequiredView(source, R.id.text_degree_dayatertomm, "field 'textDegreeDayatertomm'");
    target.textDegreeDayatertomm = finder.castView(view, R.id.text_degree_dayatertomm, "field 'textDegreeDayatertomm'");
    // viewThreeDay is the container that the adapter shows or hides when a row is clicked. The
    // cast succeeds only if that id is a LinearLayout in the layout.
    view = finder.findRequiredView(source, R.id.view_three_day, "field 'viewThreeDay'");
    target.viewThreeDay = finder.castView(view, R.id.view_three_day, "field 'viewThreeDay'");
  }

  /**
   * Sets all seventeen fields to null so the holder no longer refers to the row's views. The
   * holder must be bound again before any field is read.
   */
  @Override public void unbind(T target) {
    target.textCityName = null;
    target.imgWeatherDay = null;
    target.imgWeatherNight = null;
    target.textDegree = null;
    target.textCityNameToday = null;
    target.imgWeatherDayToday = null;
    target.imgWeatherNightToday = null;
    target.textDegreeToday = null;
    target.textCityNameTomm = null;
    target.imgWeatherDayTomm = null;
    target.imgWeatherNightTomm = null;
    target.textDegreeTomm = null;
    target.textCityNameDayatertomm = null;
    target.imgWeatherDayDayatertomm = null;
    target.imgWeatherNightDayatertomm = null;
    target.textDegreeDayatertomm = null;
    target.viewThreeDay = null;
  }
}
