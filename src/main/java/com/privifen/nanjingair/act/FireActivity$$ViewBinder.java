/*
 * Wires the target's segment and viewPager fields to their views by id in the source, failing
 * through the finder when either is missing, and clears both on unbind.
 */
package com.privifen.nanjingair.act;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.view.SegmentView;

public class FireActivity$$ViewBinder<T extends FireActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.segment, "field 'segment'");
    target.segment = finder.castView(view, R.id.segment, "field 'segment'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.segment = null;
    target.viewPager = null;
  }
}
