/*
 * Butter Knife binder for IndexFragmentBackup. bind looks up four views by id in the given source
 * and casts each to its field's type, and unbind sets the same four fields back to null so the
 * fragment stops holding the views.
 */
package com.privifen.nanjingair.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

// Generated code from Butter Knife. Do not modify!
public class IndexFragmentBackup$$ViewBinder<T extends com.privifen.nanjingair.views.fragments.IndexFragmentBackup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain all four ids; the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.navi_container, "field 'navi_container'");
    target.navi_container = finder.castView(view, R.id.navi_container, "field 'navi_container'");
    view = finder.findRequiredView(source, R.id.recycleview_future_hour, "field 'recycleview_future_hour'");
    target.recycleview_future_hour = finder.castView(view, R.id.recycleview_future_hour, "field 'recycleview_future_hour'");
    view = finder.findRequiredView(source, R.id.recycleview_before_hour, "field 'recycleview_before_hour'");
    target.recycleview_before_hour = finder.castView(view, R.id.recycleview_before_hour, "field 'recycleview_before_hour'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Must clear exactly the fields bind sets; a binding added above but not cleared here keeps its
   * view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.navi_container = null;
    target.recycleview_future_hour = null;
    target.recycleview_before_hour = null;
    target.scrollView = null;
  }
}
