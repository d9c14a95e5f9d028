/*
 * Wires the target's listView field to the view with id listView in the source, failing through
 * the finder when that view is absent, and sets the field back to null on unbind.
 */
package com.privifen.nanjingair.act;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class AgricCategotyActivity$$ViewBinder<T extends AgricCategotyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
