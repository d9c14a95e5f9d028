/*
 * Butter Knife binder for SearchCityActivity. bind finds the text input and list views and stores
 * them on the activity, then wires clicks on the back view to target.onClick. unbind clears only
 * the two view fields.
 */
package com.privifen.nanjingair.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.viewcomponent.EditTextPlus;

// Generated code from Butterknife. Do not modify!
public class SearchCityActivity$$ViewBinder<T extends SearchCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.EditTextPlus_callcar, "field 'EditTextPlusCallcar'");
    target.EditTextPlusCallcar = finder.castView(view, R.id.EditTextPlus_callcar, "field 'EditTextPlusCallcar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.view_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that follows another before its reset runs on the
    // main thread, so quick double taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener set in bind stays on the back view; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.EditTextPlusCallcar = null;
    target.listview = null;
  }
}
