/*
 * Binds the list view field of WeatherPdfActivity by id, failing with the field description when
 * the layout lacks it. unbind sets the field back to null.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class WeatherPdfActivity$$ViewBinder<T extends com.privifen.nanjingair.views.activities.products.WeatherPdfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
