/*
 * Butter Knife binder for PDFReaderActivity: bind finds the required pdfview view in the source,
 * casts it and stores it on the activity, and unbind sets that field back to null.
 */
package com.privifen.nanjingair.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.joanzapata.pdfview.PDFView;
import com.privifen.nanjingair.R;

// Generated code from Butterknife. Do not modify!
public class PDFReaderActivity$$ViewBinder<T extends PDFReaderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming "field 'pdfview'" when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.pdfview, "field 'pdfview'");
    target.pdfview = finder.castView(view, R.id.pdfview, "field 'pdfview'");
  }

  @Override public void unbind(T target) {
    target.pdfview = null;
  }
}
