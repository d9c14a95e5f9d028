/*
 * Connects RandarActivity's bound fields and click handlers to the views of its layout. bind looks
 * up each view by id in source, casts it into the matching field of target, and on six of those
 * views installs a listener that forwards a tap to the activity's handler method. unbind sets the
 * same twelve fields back to null, so the activity must not touch them again until bind runs once
 * more.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privifen.nanjingair.R;

public class RandarActivity$$ViewBinder<T extends com.privifen.nanjingair.views.activities.products.RandarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the inflated layout
    // has no view with this id, so every id listed here must exist in that layout.
    view = finder.findRequiredView(source, R.id.danzhan, "field 'danZhan'");
    target.danZhan = finder.castView(view, R.id.danzhan, "field 'danZhan'");
    view = finder.findRequiredView(source, R.id.pintu, "field 'pinTu'");
    target.pinTu = finder.castView(view, R.id.pintu, "field 'pinTu'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view = finder.findRequiredView(source, R.id.text_start_time, "field 'textStartTime'");
    target.textStartTime = finder.castView(view, R.id.text_start_time, "field 'textStartTime'");
    // The description names both a field and a method because this one view serves both; the
    // listener below goes on the same view object that was just stored in the field.
    view = finder.findRequiredView(source, R.id.view_start_time, "field 'viewStartTime' and method 'clickStartTime'");
    target.viewStartTime = finder.castView(view, R.id.view_start_time, "field 'viewStartTime'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // clickStartTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartTime();
      }
    });
    view = finder.findRequiredView(source, R.id.text_end_time, "field 'textEndTime'");
    target.textEndTime = finder.castView(view, R.id.text_end_time, "field 'textEndTime'");
    view = finder.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime' and method 'clickEndTime'");
    target.viewEndTime = finder.castView(view, R.id.view_end_time, "field 'viewEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndTime();
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner' and method 'clickBanner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBanner();
      }
    });
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'clickLeftView'");
    target.viewLeft = finder.castView(view, R.id.view_left, "field 'viewLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeftView();
      }
    });
    view = finder.findRequiredView(source, R.id.view_play, "field 'viewPlay' and method 'clickPlayView'");
    target.viewPlay = finder.castView(view, R.id.view_play, "field 'viewPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlayView();
      }
    });
    // A tap here goes to clickRightTime, the same method the activity's play loop calls to step
    // forward one page.
    view = finder.findRequiredView(source, R.id.view_right, "field 'viewRight' and method 'clickRightTime'");
    target.viewRight = finder.castView(view, R.id.view_right, "field 'viewRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRightTime();
      }
    });
    view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
    target.img_state = finder.castView(view, R.id.img_state, "field 'img_state'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views, and through the
    // anonymous classes they still hold target.
    target.danZhan = null;
    target.pinTu = null;
    target.sure = null;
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
