/*
 * Connects a SunRiseSunDownActivity to its two sunrise and sunset text views by id. bind must run
 * before the activity writes to them, and unbind nulls both fields again.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class SunRiseSunDownActivity$$ViewBinder<T extends SunRiseSunDownActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and the failure names the field given in the
   * description.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_sunrise, "field 'textSunrise'");
    target.textSunrise = finder.<TextView>castView(view, R.id.text_sunrise, "field 'textSunrise'");
    view = finder.findRequiredView(source, R.id.text_sundown, "field 'textSundown'");
    target.textSundown = finder.<TextView>castView(view, R.id.text_sundown, "field 'textSundown'");
  }

  @Override public void unbind(T target) {
    target.textSunrise = null;
    target.textSundown = null;
  }
}
