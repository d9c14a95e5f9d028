/*
 * City picker screen. initCusView binds the views, gives the hot-city grid a four-column layout
 * and loads citiesdata.json from assets with Gson. The full city list fills the ListView. A map
 * from each letter to its first list position lets the SideBar jump the list. Tapping a row, or
 * getting a non-null result back from the search screen opened with request code 101, returns
 * through setResult and closes this screen.
 */
package com.privifen.nanjingair.views.activities;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.adapter.HotCityRecyclerViewAdapter;
import com.privifen.nanjingair.views.adapter.SearchWeatherResultsAdapter;
import com.privifen.nanjingair.views.viewcomponent.SideBar;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.entity.othercity.OtherCityBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchCityMainActivity extends BaseActivity {


    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.sidebar)
    SideBar sideBar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private OtherCityBean othercitybean;
    /**
     * Filled in init with the index of the first entry for each letter; later entries with the
     * same letter do not overwrite it.
     */
    private HashMap<String, Integer> letters = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_search_qa_main;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {
        // The search icon on the right opens SearchCityActivity with request code 101, the code
        // onActivityResult accepts.
        naviBarBuilder.buildRightView().buildImg(R.drawable.nav_search);
        naviBarBuilder.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SearchCityMainActivity.this, SearchCityActivity.class), 101);

            }
        });
    }

    @Override
    protected String getCusTitle() {
        return "添加城市";
    }

    @Override
    protected void initOnCreate() {


    }

    @Override
    protected void initCusView(View v) {
        ButterKnife.bind(this, v);
        // Lays the hot-city grid out four items per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));

        // init has to run after binding, because it sets adapters and listeners on the bound
        // views.
        init();
    }

    private List<OtherCityBean.CitycodeEntity> search(String s) {
        List<OtherCityBean.CitycodeEntity> data = new ArrayList<>();
        for (int i = 0; i < othercitybean.getCitycode().size(); i++) {
            if (othercitybean.getCitycode().get(i).getCityname().contains(s)) {
                data.add(othercitybean.getCitycode().get(i));
            }
        }
        return data;
    }

    private void init() {
        try {
            InputStream is = getAssets().open("citiesdata.json");
            String s = convertStreamToString(is);
            Gson gson = new Gson();
            othercitybean = gson.fromJson(s, OtherCityBean.class);

            // search("") matches every entry, because every string contains the empty string, so
            // data is the full list in file order.
            final List<OtherCityBean.CitycodeEntity> data = search("");
            for (int i = 0; i < data.size(); i++) {
                OtherCityBean.CitycodeEntity entity = data.get(i);
                // First occurrence wins: for letters A, A, B at positions 0, 1, 2 the map becomes
                // {A: 0, B: 2}.
                if (!letters.containsKey(entity.getLetter())) {
                    letters.put(entity.getLetter(), i);
                }
            }
            recyclerview.setAdapter(new HotCityRecyclerViewAdapter(othercitybean.getPoicity(), SearchCityMainActivity.this));
            // A second search("") gives a list with the same order as data, so list positions and
            // data indices line up.
            listview.setAdapter(new SearchWeatherResultsAdapter(SearchCityMainActivity.this, search("")));
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The clicked position indexes data directly, which holds because both lists
                    // come from search("").
                    OtherCityBean.CitycodeEntity content = data.get(i);
                    Intent intent = new Intent();
                    intent.putExtra("areaid", content.getAreaid());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // Letters with no city entries are ignored, so touching them leaves the list
                    // where it is.
                    if (letters.containsKey(s)) {
                        listview.setSelection(letters.get(s));
                    }
                }
            });
        } catch (IOException e) {
            // A missing or unreadable asset leaves both lists without adapters and the side bar
            // unwired; the error is only logged.
            e.printStackTrace();
        }
    }

    /**
     * Reads the asset line by line with the platform default charset and drops the line breaks.
     * The stream is closed in finally, even after a read error.
     */
    public String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored.
        if (requestCode != 101)
            return;
        // resultCode is not checked. Any non-null intent from the search screen is passed on as
        // RESULT_OK, while a null one keeps this screen open.
        if (data != null) {
            setResult(RESULT_OK, data);
            finish();
        }


    }


}
