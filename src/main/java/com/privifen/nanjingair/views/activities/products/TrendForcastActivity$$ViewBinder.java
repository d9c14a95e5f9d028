/*
 * Connects a TrendForcastActivity to its tab strip and its ViewPager by id. bind must run before
 * the activity wires the adapter to these views, and unbind nulls both fields.
 */
package com.privifen.nanjingair.views.activities.products;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TrendForcastActivity$$ViewBinder<T extends TrendForcastActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and the failure names the field given in the
   * description.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.<SmartTabLayout>castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Clears only the two field references.
   */
  @Override public void unbind(T target) {
    target.viewpagertab = null;
    target.viewpager = null;
  }
}
