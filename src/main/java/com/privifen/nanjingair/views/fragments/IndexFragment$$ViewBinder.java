/*
 * Connects IndexFragment's view fields and click methods to the views under a root. bind asks the
 * Finder for each id in source; the Finder fails with the given description if the view is
 * missing. bind then casts each view to its field's type and assigns it. It also sets listeners on
 * img_voice and img_share that call clickVoice and clickShare. unbind sets every field back to
 * null, so the fragment holds no views once its view is gone; it leaves the click listeners on the
 * views. Each id here must match a @Bind or @OnClick annotation in IndexFragment and must exist in
 * the layout given as source.
 */
package com.privifen.nanjingair.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privifen.nanjingair.R;

/**
 * The fields it writes have no access modifier, so this class must stay in IndexFragment's
 * package.
 */
public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that IndexFragment passes to ButterKnife.bind in onCreateView. The
   * finder decides how to search it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. Each pair of lines first finds a view, then casts
    // and stores it.
    View view;
    // The description string is used in the failure message when the id is absent, so it names the
    // field that could not be bound.
    view = finder.findRequiredView(source, R.id.navi_container, "field 'navi_container'");
    // castView fails, naming the field, if the layout declares a view type that does not fit the
    // field.
    target.navi_container = finder.castView(view, R.id.navi_container, "field 'navi_container'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The two RecyclerViews bound here are configured in onCreateView only after bind returns, so
    // bind must run first.
    view = finder.findRequiredView(source, R.id.recycleview_before_hour, "field 'recycleview_before_hour'");
    target.recycleview_before_hour = finder.castView(view, R.id.recycleview_before_hour, "field 'recycleview_before_hour'");
    view = finder.findRequiredView(source, R.id.recycleview_future_hour, "field 'recycleview_future_hour'");
    target.recycleview_future_hour = finder.castView(view, R.id.recycleview_future_hour, "field 'recycleview_future_hour'");
    view = finder.findRequiredView(source, R.id.text_temp, "field 'textTemp'");
    target.textTemp = finder.castView(view, R.id.text_temp, "field 'textTemp'");
    view = finder.findRequiredView(source, R.id.text_weather, "field 'textWeather'");
    target.textWeather = finder.castView(view, R.id.text_weather, "field 'textWeather'");
    view = finder.findRequiredView(source, R.id.text_current_date, "field 'textCurrentDate'");
    target.textCurrentDate = finder.castView(view, R.id.text_current_date, "field 'textCurrentDate'");
    view = finder.findRequiredView(source, R.id.text_wind, "field 'textWind'");
    target.textWind = finder.castView(view, R.id.text_wind, "field 'textWind'");
    view = finder.findRequiredView(source, R.id.text_humidity, "field 'textHumidity'");
    target.textHumidity = finder.castView(view, R.id.text_humidity, "field 'textHumidity'");
    view = finder.findRequiredView(source, R.id.text_feel_temp, "field 'textFeelTemp'");
    target.textFeelTemp = finder.castView(view, R.id.text_feel_temp, "field 'textFeelTemp'");
    view = finder.findRequiredView(source, R.id.text_pm25, "field 'textPm25'");
    target.textPm25 = finder.castView(view, R.id.text_pm25, "field 'textPm25'");
    view = finder.findRequiredView(source, R.id.text_visibility, "field 'textVisibility'");
    target.textVisibility = finder.castView(view, R.id.text_visibility, "field 'textVisibility'");
    view = finder.findRequiredView(source, R.id.text_sunrise, "field 'textSunrise'");
    target.textSunrise = finder.castView(view, R.id.text_sunrise, "field 'textSunrise'");
    view = finder.findRequiredView(source, R.id.text_sunset, "field 'textSunset'");
    target.textSunset = finder.castView(view, R.id.text_sunset, "field 'textSunset'");
    // This LinearLayout is the container the fragment later fills with one TextView per warning.
    view = finder.findRequiredView(source, R.id.layout_warning, "field 'layoutWarning'");
    target.layoutWarning = finder.castView(view, R.id.layout_warning, "field 'layoutWarning'");
    view = finder.findRequiredView(source, R.id.text_last24_title, "field 'textLast24Title'");
    target.textLast24Title = finder.castView(view, R.id.text_last24_title, "field 'textLast24Title'");
    view = finder.findRequiredView(source, R.id.text_last24_update, "field 'textLast24Update'");
    target.textLast24Update = finder.castView(view, R.id.text_last24_update, "field 'textLast24Update'");
    view = finder.findRequiredView(source, R.id.text_future24_title, "field 'textFuture24Title'");
    target.textFuture24Title = finder.castView(view, R.id.text_future24_title, "field 'textFuture24Title'");
    view = finder.findRequiredView(source, R.id.text_future24_update, "field 'textFuture24Update'");
    target.textFuture24Update = finder.castView(view, R.id.text_future24_update, "field 'textFuture24Update'");
    view = finder.findRequiredView(source, R.id.text_sevenday_title, "field 'textSevendayTitle'");
    target.textSevendayTitle = finder.castView(view, R.id.text_sevenday_title, "field 'textSevendayTitle'");
    view = finder.findRequiredView(source, R.id.text_sevenday_update, "field 'textSevendayUpdate'");
    target.textSevendayUpdate = finder.castView(view, R.id.text_sevenday_update, "field 'textSevendayUpdate'");
    // weather_report must be declared in the layout as a WeatherReport for the cast to succeed.
    view = finder.findRequiredView(source, R.id.weather_report, "field 'weatherReport'");
    target.weatherReport = finder.castView(view, R.id.weather_report, "field 'weatherReport'");
    view = finder.findRequiredView(source, R.id.text_update_date, "field 'textUpdateDate'");
    target.textUpdateDate = finder.castView(view, R.id.text_update_date, "field 'textUpdateDate'");
    view = finder.findRequiredView(source, R.id.text_pm25_update, "field 'textPm25Update'");
    target.textPm25Update = finder.castView(view, R.id.text_pm25_update, "field 'textPm25Update'");
    // The description says "method" because this view only carries a click handler and no field.
    view = finder.findRequiredView(source, R.id.img_voice, "method 'clickVoice'");
    // DebouncingOnClickListener passes a click to doClick only when an earlier one is not still
    // pending, which keeps a double tap from calling clickVoice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener holds the fragment through the final target parameter until the view is
        // dropped.
        target.clickVoice();
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "method 'clickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  /**
   * Every field assigned in bind is cleared here, so a new binding must be added to both methods.
   */
  @Override public void unbind(T target) {
    target.navi_container = null;
    target.scrollView = null;
    target.recycleview_before_hour = null;
    target.recycleview_future_hour = null;
    target.textTemp = null;
    target.textWeather = null;
    target.textCurrentDate = null;
    target.textWind = null;
    target.textHumidity = null;
    target.textFeelTemp = null;
    target.textPm25 = null;
    target.textVisibility = null;
    target.textSunrise = null;
    target.textSunset = null;
    target.layoutWarning = null;
    target.textLast24Title = null;
    target.textLast24Update = null;
    target.textFuture24Title = null;
    target.textFuture24Update = null;
    target.textSevendayTitle = null;
    target.textSevendayUpdate = null;
    target.weatherReport = null;
    target.textUpdateDate = null;
    target.textPm25Update = null;
  }
}
