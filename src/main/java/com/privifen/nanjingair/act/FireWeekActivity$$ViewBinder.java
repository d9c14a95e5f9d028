/*
 * Binds and releases the list view of the activity: bind looks it up by id as a required view and
 * casts it into the field, and unbind nulls that field.
 */
package com.privifen.nanjingair.act;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class FireWeekActivity$$ViewBinder<T extends FireWeekActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
