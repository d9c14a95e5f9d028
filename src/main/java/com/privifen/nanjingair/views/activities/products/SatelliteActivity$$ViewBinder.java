/*
 * Connects a SatelliteActivity to its layout. bind looks up each required view by id, casts it to
 * the type of the matching activity field and stores it there. For the five clickable containers
 * it also installs a click listener that calls the activity's handler, and unbind clears the same
 * nine fields. bind has to run before the activity reads any of these fields. A missing id makes
 * findRequiredView fail, and the description string is what names the field in that failure.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.privifen.nanjingair.R;

public class SatelliteActivity$$ViewBinder<T extends SatelliteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one View variable is reused for every lookup, and target is final so the anonymous
   * listeners can still reach the activity after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_start_time, "field 'textStartTime'");
    target.textStartTime = finder.<TextView>castView(view, R.id.text_start_time, "field 'textStartTime'");
    // This description names both the field and the click method because one view serves both, so
    // a failure message points at both uses.
    view = finder.findRequiredView(source, R.id.view_start_time, "field 'viewStartTime' and method 'clickStartTime'");
    target.viewStartTime = finder.<LinearLayout>castView(view, R.id.view_start_time, "field 'viewStartTime'");
    // ButterKnife's debouncing listener ignores further bound clicks until the current one has
    // been handled on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStartTime();
      }
    });
    view = finder.findRequiredView(source, R.id.text_end_time, "field 'textEndTime'");
    target.textEndTime = finder.<TextView>castView(view, R.id.text_end_time, "field 'textEndTime'");
    view = finder.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime' and method 'clickEndTime'");
    target.viewEndTime = finder.<LinearLayout>castView(view, R.id.view_end_time, "field 'viewEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEndTime();
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.<ConvenientBanner>castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'clickLeftView'");
    target.viewLeft = finder.<FrameLayout>castView(view, R.id.view_left, "field 'viewLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeftView();
      }
    });
    view = finder.findRequiredView(source, R.id.view_play, "field 'viewPlay' and method 'clickPlayView'");
    target.viewPlay = finder.<FrameLayout>castView(view, R.id.view_play, "field 'viewPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPlayView();
      }
    });
    // The right arrow calls clickRightTime, the same single step that the play loop in the
    // activity repeats every second.
    view = finder.findRequiredView(source, R.id.view_right, "field 'viewRight' and method 'clickRightTime'");
    target.viewRight = finder.<FrameLayout>castView(view, R.id.view_right, "field 'viewRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRightTime();
      }
    });
    view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
    target.img_state = finder.<ImageView>castView(view, R.id.img_state, "field 'img_state'");
  }

  /**
   * Only the nine fields are cleared here, while the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.textStartTime = null;
    target.viewStartTime = null;
    target.textEndTime = null;
    target.viewEndTime = null;
    target.banner = null;
    target.viewLeft = null;
    target.viewPlay = null;
    target.viewRight = null;
    target.img_state = null;
  }
}
