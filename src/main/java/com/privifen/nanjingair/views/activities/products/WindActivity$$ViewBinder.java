/*
 * Binds the web view field of WindActivity by id, failing with the field description when the
 * layout lacks it. unbind sets the field back to null.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class WindActivity$$ViewBinder<T extends com.privifen.nanjingair.views.activities.products.WindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
  }
}
