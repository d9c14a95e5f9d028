/*
 * Binds the settings screen's views. bind looks up the navigation container and nine text views in
 * the source by resource id, casts each to its field's type and assigns it to the fragment. unbind
 * sets all ten fields back to null. The fragment reads these fields only after bind has run, so
 * the layout must contain every id listed here.
 */
package com.privifen.nanjingair.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field description when its id is missing, so one
    // absent id stops the whole bind. castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.navi_container, "field 'navi_container'");
    target.navi_container = finder.castView(view, R.id.navi_container, "field 'navi_container'");
    view = finder.findRequiredView(source, R.id.textView01, "field 'textView01'");
    target.textView01 = finder.castView(view, R.id.textView01, "field 'textView01'");
    view = finder.findRequiredView(source, R.id.textView02, "field 'textView02'");
    target.textView02 = finder.castView(view, R.id.textView02, "field 'textView02'");
    view = finder.findRequiredView(source, R.id.textView03, "field 'textView03'");
    target.textView03 = finder.castView(view, R.id.textView03, "field 'textView03'");
    view = finder.findRequiredView(source, R.id.textView05, "field 'textView05'");
    target.textView05 = finder.castView(view, R.id.textView05, "field 'textView05'");
    view = finder.findRequiredView(source, R.id.textView06, "field 'textView06'");
    target.textView06 = finder.castView(view, R.id.textView06, "field 'textView06'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
    target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
    view = finder.findRequiredView(source, R.id.textView15, "field 'textView15'");
    target.textView15 = finder.castView(view, R.id.textView15, "field 'textView15'");
  }

  /**
   * Clearing every field drops the fragment's references to the old view tree. The fields must not
   * be used after unbind until bind runs again.
   */
  @Override public void unbind(T target) {
    target.navi_container = null;
    target.textView01 = null;
    target.textView02 = null;
    target.textView03 = null;
    target.textView05 = null;
    target.textView06 = null;
    target.textView11 = null;
    target.textView12 = null;
    target.textView13 = null;
    target.textView15 = null;
  }
}
