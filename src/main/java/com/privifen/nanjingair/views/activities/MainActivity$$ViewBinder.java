/*
 * Wires MainActivity's pager and its four bottom-bar tabs to their layout ids. Each tab view is
 * stored in its field and gets a click listener that calls the matching method, clickFirst through
 * clickForth. unbind drops every stored reference.
 */
package com.privifen.nanjingair.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privifen.nanjingair.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    // The description covers both the field and the click method, since a missing id breaks both
    // of them.
    view = finder.findRequiredView(source, R.id.first, "field 'firstView' and method 'clickFirst'");
    target.firstView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFirst();
      }
    });
    view = finder.findRequiredView(source, R.id.second, "field 'secondView' and method 'clickSecond'");
    target.secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSecond();
      }
    });
    view = finder.findRequiredView(source, R.id.third, "field 'thirdView' and method 'clickThird'");
    target.thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickThird();
      }
    });
    view = finder.findRequiredView(source, R.id.forth, "field 'forthView' and method 'clickForth'");
    target.forthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickForth();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.firstView = null;
    target.secondView = null;
    target.thirdView = null;
    target.forthView = null;
  }
}
