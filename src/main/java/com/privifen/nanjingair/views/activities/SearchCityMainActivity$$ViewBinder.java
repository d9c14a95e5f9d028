/*
 * Butter Knife binder for SearchCityMainActivity. bind finds the list, side bar and recycler views
 * by id and assigns them to the activity's fields, failing if any id is absent. unbind sets all
 * three fields back to null.
 */
package com.privifen.nanjingair.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.viewcomponent.SideBar;

// Generated code from Butterknife. Do not modify!
public class SearchCityMainActivity$$ViewBinder<T extends SearchCityMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidebar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Clearing the fields releases the activity's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.sideBar = null;
    target.recyclerview = null;
  }
}
