/*
 * Finds the view with id listview in the source, which must exist, casts it and stores it in the
 * target activity's listview field; unbind clears that field again.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class LifeIndexActivity$$ViewBinder<T extends com.privifen.nanjingair.views.activities.products.LifeIndexActivity> implements ButterKnife.ViewBinder<T> {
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
