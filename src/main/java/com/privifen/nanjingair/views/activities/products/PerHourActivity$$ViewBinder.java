/*
 * Finds five required views in the source: a horizontal scroll view, a line chart and three text
 * views. It casts each one and stores it in the matching PerHourActivity field, and unbind sets
 * all five back to null.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.db.chart.view.LineChartView;
import com.privifen.nanjingair.R;

public class PerHourActivity$$ViewBinder<T extends com.privifen.nanjingair.views.activities.products.PerHourActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id hsll goes into the field named scrollView; the quoted text names that field
    // in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.hsll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.hsll, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.linechart, "field 'linechart'");
    target.linechart = finder.castView(view, R.id.linechart, "field 'linechart'");
    view = finder.findRequiredView(source, R.id.text_aqi, "field 'textAqi'");
    target.textAqi = finder.castView(view, R.id.text_aqi, "field 'textAqi'");
    view = finder.findRequiredView(source, R.id.text_degree, "field 'textDegree'");
    target.textDegree = finder.castView(view, R.id.text_degree, "field 'textDegree'");
    view = finder.findRequiredView(source, R.id.text_updatetime_top, "field 'textUpdatetimeTop'");
    target.textUpdatetimeTop = finder.castView(view, R.id.text_updatetime_top, "field 'textUpdatetimeTop'");
  }

  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.linechart = null;
    target.textAqi = null;
    target.textDegree = null;
    target.textUpdatetimeTop = null;
  }
}
