/*
 * Finds the city name view, two other text views and the list in OtherCityInfoDetailActivity's
 * layout by id. It casts each into its field and sets all four fields back to null on unbind.
 */
package com.privifen.nanjingair.views.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;

public class OtherCityInfoDetailActivity$$ViewBinder<T extends OtherCityInfoDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field name; castView fails the
    // same way if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.text_city_name, "field 'textCityName'");
    target.textCityName = finder.castView(view, R.id.text_city_name, "field 'textCityName'");
    view = finder.findRequiredView(source, R.id.text_jd, "field 'textJd'");
    target.textJd = finder.castView(view, R.id.text_jd, "field 'textJd'");
    view = finder.findRequiredView(source, R.id.text_wd, "field 'textWd'");
    target.textWd = finder.castView(view, R.id.text_wd, "field 'textWd'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.textCityName = null;
    target.textJd = null;
    target.textWd = null;
    target.listview = null;
  }
}
