/*
 * Wires the environment-weather screen's views and click handlers onto an
 * EnvironmentWeatherActivity, and clears them again later. bind looks up each required view by id
 * inside source, casts it to the field's declared type and assigns it. Two clickable panels are
 * routed to the activity's single onClick through debouncing listeners. unbind nulls the same
 * eight fields that bind fills, so the two lists must be kept in step when a field is added or
 * removed.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privifen.nanjingair.R;

public class EnvironmentWeatherActivity$$ViewBinder<T extends com.privifen.nanjingair.views.activities.products.EnvironmentWeatherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from source, and the quoted text
    // names the field in that error, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.text_aqi, "field 'textAqi'");
    target.textAqi = finder.castView(view, R.id.text_aqi, "field 'textAqi'");
    view = finder.findRequiredView(source, R.id.text_pm25, "field 'textPm25'");
    target.textPm25 = finder.castView(view, R.id.text_pm25, "field 'textPm25'");
    view = finder.findRequiredView(source, R.id.text_health_level, "field 'textHealthLevel'");
    target.textHealthLevel = finder.castView(view, R.id.text_health_level, "field 'textHealthLevel'");
    view = finder.findRequiredView(source, R.id.tv, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv, "field 'textView'");
    view = finder.findRequiredView(source, R.id.text_weather_desc, "field 'textWeatherDesc'");
    target.textWeatherDesc = finder.castView(view, R.id.text_weather_desc, "field 'textWeatherDesc'");
    view = finder.findRequiredView(source, R.id.text_weather_level, "field 'textWeatherLevel'");
    target.textWeatherLevel = finder.castView(view, R.id.text_weather_level, "field 'textWeatherLevel'");
    view = finder.findRequiredView(source, R.id.text_weather_content, "field 'textWeatherContent'");
    target.textWeatherContent = finder.castView(view, R.id.text_weather_content, "field 'textWeatherContent'");
    view = finder.findRequiredView(source, R.id.view_perhour, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot start the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_env_week, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in bind remain attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.textAqi = null;
    target.textPm25 = null;
    target.textHealthLevel = null;
    target.textView = null;
    target.textWeatherDesc = null;
    target.textWeatherLevel = null;
    target.textWeatherContent = null;
  }
}
