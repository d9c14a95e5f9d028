/*
 * Binds the eight view fields of the weather forecast screen from a layout source and clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description when the layout lacks that id, then castView converts the view to the field's
 * declared type. unbind sets the same eight fields back to null, so a field added to one method
 * has to be added to the other.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class WeatherForcastActiviy$$ViewBinder<T extends com.privifen.nanjingair.views.activities.products.WeatherForcastActiviy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the failure message; the lookup itself goes by the
    // id.
    view = finder.findRequiredView(source, R.id.recycleview_perhour, "field 'recycleviewPerhour'");
    target.recycleviewPerhour = finder.castView(view, R.id.recycleview_perhour, "field 'recycleviewPerhour'");
    view = finder.findRequiredView(source, R.id.recycleview_perthreehour, "field 'recycleviewPerthreehour'");
    target.recycleviewPerthreehour = finder.castView(view, R.id.recycleview_perthreehour, "field 'recycleviewPerthreehour'");
    view = finder.findRequiredView(source, R.id.weather_report, "field 'weatherReport'");
    target.weatherReport = finder.castView(view, R.id.weather_report, "field 'weatherReport'");
    view = finder.findRequiredView(source, R.id.text_threeday_short_forcast, "field 'textThreedayShortForcast'");
    target.textThreedayShortForcast = finder.castView(view, R.id.text_threeday_short_forcast, "field 'textThreedayShortForcast'");
    // The id here is scrollView, in camel case unlike the other ids, and it must match the layout
    // exactly.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.text_perhour_time, "field 'textPerhourTime'");
    target.textPerhourTime = finder.castView(view, R.id.text_perhour_time, "field 'textPerhourTime'");
    view = finder.findRequiredView(source, R.id.text_perthree_time, "field 'textPerthreeTime'");
    target.textPerthreeTime = finder.castView(view, R.id.text_perthree_time, "field 'textPerthreeTime'");
    view = finder.findRequiredView(source, R.id.text_seven_time, "field 'textSevenTime'");
    target.textSevenTime = finder.castView(view, R.id.text_seven_time, "field 'textSevenTime'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, every bound field on the activity is null, so any callback that touches a
    // view after unbinding gets null.
    target.recycleviewPerhour = null;
    target.recycleviewPerthreehour = null;
    target.weatherReport = null;
    target.textThreedayShortForcast = null;
    target.scrollView = null;
    target.textPerhourTime = null;
    target.textPerthreeTime = null;
    target.textSevenTime = null;
  }
}
