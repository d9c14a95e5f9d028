/*
 * Shows a list of documents fetched from the server and opens a tapped one in PdfActivity.
 * onCreateView inflates the layout and starts an asynchronous request. When the response arrives,
 * handleData parses it and installs an NJAdapter on the list if its result array is non-empty;
 * otherwise it shows a toast. onItemClick reads the path and file name of the tapped row from that
 * adapter, so it relies on handleData having set it first.
 */
package com.privifen.nanjingair.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.act.NJAdapter;
import com.privifen.nanjingair.act.PdfActivity;
import com.privifen.nanjingair.http.API;
import com.privifen.nanjingair.http.HttpAsyncTask;
import com.privifen.nanjingair.http.JsonMap;
import com.privifen.nanjingair.views.activities.AndroidApplication;

import java.util.HashMap;
import java.util.List;

public class WeekRecord extends Fragment implements AdapterView.OnItemClickListener {

    private NJAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout parameters on the root of item_weekrecord are not applied
        // against the container.
        View view = inflater.inflate(R.layout.item_weekrecord, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        requestData(listView);
        listView.setOnItemClickListener(this);
        return view;
    }

    /**
     * The list view is passed through to the callback because the fragment does not keep it in a
     * field.
     */
    private void requestData(final ListView listView) {
        HashMap<String, String> params = new HashMap<>();
        params.put("classtype","010002");
        params.put("key","XXX");
        HttpAsyncTask http = new HttpAsyncTask() {
            @Override
            public void onStart(String taskId) {

            }

            @Override
            public void onFinish(String taskId, String response) {
                handleData(response,listView);
            }
        };
        http.setDebug(true);
        // The request is started here and its response comes back later through onFinish, so the
        // list stays empty until then.
        http.excute(API.FIRE,params);
    }

    private void handleData(String data,ListView listView) {
        JsonMap map = JsonMap.parseJson(data);
        // A response that does not parse and one with a missing or empty result list end the same
        // way, with the same toast and no adapter.
        if (map != null) {
            List<JsonMap> results = map.getListMap("result");
            if (results != null && results.size() > 0) {
                adapter = new NJAdapter(getContext(),results);
                listView.setAdapter(adapter);
            } else {
                AndroidApplication.getInstance().showToastMessage("网络异常");
            }
        } else {
            AndroidApplication.getInstance().showToastMessage("网络异常");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the adapter's JsonMap list directly, and the VC_PATH value is passed on
        // as the full PDF address.
        String pdfUrl = adapter.getItem(position).getString("VC_PATH");
        Intent intent = new Intent(getContext(),PdfActivity.class);
        intent.putExtra("pdfUrl",pdfUrl);
        intent.putExtra("title",adapter.getItem(position).getString("VC_FILENAME"));
        startActivity(intent);
    }

}
