/*
 * Looks up the views a ContentDetailActivity needs by id, casts them into its textview and
 * imageView fields, and clears those fields again on unbind.
 */
package com.privifen.nanjingair.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class ContentDetailActivity$$ViewBinder<T extends ContentDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error, so a missing imageicon is reported as imageView.
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.imageicon, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageicon, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.textview = null;
    target.imageView = null;
  }
}
