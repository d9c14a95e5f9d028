/*
 * Filters a bundled city list as the user types. onCreate inflates the layout, binds the views and
 * loads citiesdata.json from assets into an OtherCityBean with Gson. Each non-empty text change
 * runs a substring search over the city codes and shows the matches through a fresh adapter. The
 * back view finishes the screen.
 */
package com.privifen.nanjingair.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.adapter.SearchWeatherResultsAdapter;
import com.privifen.nanjingair.views.viewcomponent.EditTextPlus;
import com.sybevio.data.entity.othercity.OtherCityBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SearchCityActivity extends Activity {


    @Bind(R.id.EditTextPlus_callcar)
    EditTextPlus EditTextPlusCallcar;
    @Bind(R.id.listview)
    ListView listview;
    private OtherCityBean othercitybean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_qa);
        // Binding must come before the text listener is added, since that step reads
        // EditTextPlusCallcar.
        ButterKnife.bind(this);
        init();
        EditTextPlusCallcar.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text skips the search, so the list keeps showing the previous matches.
                if (s.length() != 0) {
                    List<OtherCityBean.CitycodeEntity> results = search(s.toString());
                    listview.setAdapter(new SearchWeatherResultsAdapter(SearchCityActivity.this, results));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Walks the loaded city codes in order and keeps those whose name contains s,
     * case-sensitively; an empty s matches every entry. Requires init to have filled
     * othercitybean.
     */
    private List<OtherCityBean.CitycodeEntity> search(String s) {
        List<OtherCityBean.CitycodeEntity> data = new ArrayList<>();
        for (int i = 0; i < othercitybean.getCitycode().size(); i++) {
            if (othercitybean.getCitycode().get(i).getCityname().contains(s)) {
                data.add(othercitybean.getCitycode().get(i));
            }
        }
        return data;
    }

    /**
     * If the asset cannot be opened or read, the error is only logged and othercitybean stays
     * unset.
     */
    private void init() {
        try {
            InputStream is = getAssets().open("citiesdata.json");
            String s = convertStreamToString(is);
            Gson gson = new Gson();
            othercitybean = gson.fromJson(s, OtherCityBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stream line by line with the platform default charset and joins the lines without
     * their line breaks. The stream is closed in finally, and a read error returns whatever text
     * was read before it.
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

    @OnClick(R.id.view_back)
    public void onClick() {
        finish();
    }
}
