/*
 * Builds a home screen from layout_fragment_index. A navigation bar with a left icon and a fixed
 * district title is added to navi_container, and two horizontal hour lists are given one shared
 * adapter and a divider. Views are injected by Butter Knife in onCreateView, which is where all of
 * this state is set up.
 */
package com.privifen.nanjingair.views.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.adapter.WeatherHourInfoAdapter;
import com.privifen.nanjingair.views.viewcomponent.DividerLine;
import com.privifen.navigationbarlib.NaviBarBuilder;

public class IndexFragmentBackup extends Fragment {

    @Bind(R.id.navi_container)
    FrameLayout navi_container;
    @Bind(R.id.recycleview_future_hour)
    RecyclerView recycleview_future_hour;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.recycleview_before_hour)
    RecyclerView recycleview_before_hour;

    NaviBarBuilder naviBarBuilder;

    private WeatherHourInfoAdapter weatherHourInfoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_index, container, false);
        // Binding must come before any use of navi_container, the two lists or scrollView, since
        // those fields are null until then.
        ButterKnife.bind(this, view);
        naviBarBuilder = new NaviBarBuilder(getActivity());
        naviBarBuilder.buildLeftView()
                .buildImg(R.drawable.icon_topbar_left_index)
                .buildCenterView()
                .buildTitleText("六合区");
        navi_container.addView(naviBarBuilder.build());

        // The adapter must exist before initRecyclerView runs, because that method attaches this
        // single instance to both lists, so both show the same items.
        weatherHourInfoAdapter = new WeatherHourInfoAdapter(getActivity());
        initRecyclerView(recycleview_future_hour);
        initRecyclerView(recycleview_before_hour);
        // Lets the scroll view's child stretch to the viewport height when its content is shorter.
        scrollView.setFillViewport(true);
        return view;
    }


    /**
     * Gives the list a horizontal LinearLayoutManager, the shared adapter and a divider of size 1
     * in colour 0x33ffffff, which is white at alpha 0x33 (51 of 255, about 20% opaque).
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(weatherHourInfoAdapter);
        DividerLine dividerLine = new DividerLine(DividerLine.HORIZONTAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0x33ffffff);
        recyclerView.addItemDecoration(dividerLine);
    }


}
