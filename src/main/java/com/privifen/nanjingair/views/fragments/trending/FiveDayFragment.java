/*
 * Makes a new FiveDaysView the page's whole view and starts its load at once, so every recreated
 * page loads again.
 */
package com.privifen.nanjingair.views.fragments.trending;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privifen.nanjingair.view.FiveDaysView;

/**
 * A page of TrendForcastActivity: the five-day forecast of FiveDaysView, loaded when the page
 * is made.
 */
public class FiveDayFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FiveDaysView fiveDaysView = new FiveDaysView(getActivity());
        fiveDaysView.loadData(null);
        return fiveDaysView;
    }
}
