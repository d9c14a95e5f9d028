/*
 * Binds and releases the PDF view of the viewer activity: bind looks it up by id as a required
 * view and casts it, and unbind nulls the field.
 */
package com.privifen.nanjingair.act;

import android.view.View;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class PdfActivity$$ViewBinder<T extends PdfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
  }

  @Override public void unbind(T target) {
    target.pdfView = null;
  }
}
