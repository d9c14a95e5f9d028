/*
 * Butter Knife binder for OtherCityFragment. bind finds navi_container and expandabledlistview by
 * id in the source and casts them to their field types, failing if either id is absent; unbind
 * nulls both.
 */
package com.privifen.nanjingair.views.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.swipemenulistview.SwipeMenuListView;

// Generated code from Butter Knife. Do not modify!
public class OtherCityFragment$$ViewBinder<T extends com.privifen.nanjingair.views.fragments.OtherCityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navi_container, "field 'navi_container'");
    target.navi_container = finder.castView(view, R.id.navi_container, "field 'navi_container'");
    view = finder.findRequiredView(source, R.id.expandabledlistview, "field 'expandabledlistview'");
    target.expandabledlistview = finder.castView(view, R.id.expandabledlistview, "field 'expandabledlistview'");
  }

  /**
   * Reached from the fragment's onDestroyView, after which both fields are null and must not be
   * used.
   */
  @Override public void unbind(T target) {
    target.navi_container = null;
    target.expandabledlistview = null;
  }
}
