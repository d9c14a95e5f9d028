/*
 * Binds and releases the tab strip and pager of the forecast activity, each looked up by id as a
 * required view and cast into its field.
 */
package com.privifen.nanjingair.act;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class ForecastActivity$$ViewBinder<T extends ForecastActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pagerTabStrip, "field 'pagerTabStrip'");
    target.pagerTabStrip = finder.castView(view, R.id.pagerTabStrip, "field 'pagerTabStrip'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Clearing both fields on unbind drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.pagerTabStrip = null;
    target.viewPager = null;
  }
}
