/*
 * Binds the products screen's views. bind looks up each required view in the source by its
 * resource id, casts it and stores it in the matching field of the fragment. unbind sets the same
 * four fields back to null. bind must run before the fragment uses those fields, and after unbind
 * they are null again.
 */
package com.privifen.nanjingair.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class ProductsFragment$$ViewBinder<T extends ProductsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these four ids cannot be bound.
    view = finder.findRequiredView(source, R.id.navi_container, "field 'navi_container'");
    target.navi_container = finder.castView(view, R.id.navi_container, "field 'navi_container'");
    view = finder.findRequiredView(source, R.id.gridview_baseproduct, "field 'gridview_baseproduct'");
    target.gridview_baseproduct = finder.castView(view, R.id.gridview_baseproduct, "field 'gridview_baseproduct'");
    view = finder.findRequiredView(source, R.id.gridview_professional, "field 'gridview_professional'");
    target.gridview_professional = finder.castView(view, R.id.gridview_professional, "field 'gridview_professional'");
    view = finder.findRequiredView(source, R.id.gridview_other, "field 'gridview_other'");
    target.gridview_other = finder.castView(view, R.id.gridview_other, "field 'gridview_other'");
  }

  @Override public void unbind(T target) {
    target.navi_container = null;
    target.gridview_baseproduct = null;
    target.gridview_professional = null;
    target.gridview_other = null;
  }
}
