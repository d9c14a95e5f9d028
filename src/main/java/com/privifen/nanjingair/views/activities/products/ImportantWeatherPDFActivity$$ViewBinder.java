/*
 * Binds the layout's PDF viewer to the activity's pdfview field, raising an error that names the
 * field if the id is missing, and clears that field again on unbind.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class ImportantWeatherPDFActivity$$ViewBinder<T extends com.privifen.nanjingair.views.activities.products.ImportantWeatherPDFActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfview, "field 'pdfview'");
    target.pdfview = finder.castView(view, R.id.pdfview, "field 'pdfview'");
  }

  @Override public void unbind(T target) {
    target.pdfview = null;
  }
}
