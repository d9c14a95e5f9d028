/*
 * Stores the required city-name TextView from the item view in a VHItem, and nulls it again on
 * unbind.
 */
package com.privifen.nanjingair.views.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class HotCityRecyclerViewAdapter$VHItem$$ViewBinder<T extends HotCityRecyclerViewAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_city_name, "field 'textCityName'");
    // The item layout must contain text_city_name, or findRequiredView throws while the holder is
    // being built.
    target.textCityName = finder.castView(view, R.id.text_city_name, "field 'textCityName'");
  }

  @Override
  public void unbind(T target) {
    target.textCityName = null;
  }
}
