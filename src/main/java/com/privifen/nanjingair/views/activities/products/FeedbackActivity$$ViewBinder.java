/*
 * Assigns the four feedback-form views from the inflated layout onto a FeedbackActivity, and nulls
 * them again on unbind. Each lookup raises an error naming the field if its id is absent from the
 * layout. No click handler is wired here; the activity attaches the submit button's listener
 * itself.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class FeedbackActivity$$ViewBinder<T extends com.privifen.nanjingair.views.activities.products.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneInput, "field 'phoneInput'");
    target.phoneInput = finder.castView(view, R.id.phoneInput, "field 'phoneInput'");
    view = finder.findRequiredView(source, R.id.emailInput, "field 'emailInput'");
    target.emailInput = finder.castView(view, R.id.emailInput, "field 'emailInput'");
    view = finder.findRequiredView(source, R.id.contentInput, "field 'contentInput'");
    target.contentInput = finder.castView(view, R.id.contentInput, "field 'contentInput'");
    view = finder.findRequiredView(source, R.id.summitBtn, "field 'summitBtn'");
    target.summitBtn = finder.castView(view, R.id.summitBtn, "field 'summitBtn'");
  }

  @Override public void unbind(T target) {
    target.phoneInput = null;
    target.emailInput = null;
    target.contentInput = null;
    target.summitBtn = null;
  }
}
