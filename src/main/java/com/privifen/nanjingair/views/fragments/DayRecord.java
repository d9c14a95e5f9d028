/*
 * Loads the daily forest-fire report into the ListView of activity_fire_day each time the view is
 * created. requestData sends fixed key and classtype parameters to API.FIRE_DAY through an
 * HttpAsyncTask. Its onFinish passes the raw response to handleData. handleData parses the
 * response with JsonMap and sets a new DayAdapter over the "result" list, or shows a toast when
 * there is no such list. Every onCreateView starts a new request and sets a new adapter; nothing
 * is cached.
 */
package com.privifen.nanjingair.views.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.http.API;
import com.privifen.nanjingair.http.HttpAsyncTask;
import com.privifen.nanjingair.http.JsonMap;
import com.privifen.nanjingair.views.activities.AndroidApplication;

import java.util.HashMap;
import java.util.List;

/**
 * The daily forest-fire report (FireDayActivity's list as a page of FireActivity): each entry's
 * level and entry time over its HTML text.
 */
public class DayRecord extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fire_day, container, false);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        // The request starts before the view is returned. The ListView goes along so the callback
        // can fill this view's list.
        requestData(listView);
        return view;
    }

    private void requestData(final ListView listView) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "XXX");
        params.put("classtype", "010001");
        HttpAsyncTask http = new HttpAsyncTask() {
            @Override
            public void onStart(String taskId) {
            }

            @Override
            public void onFinish(String taskId, String response) {
                // The response goes straight to handleData, together with the ListView captured
                // when the request was made.
                handleData(response, listView);
            }
        };
        http.setDebug(true);
        http.excute(API.FIRE_DAY, params);
    }

    private void handleData(String data, ListView listView) {
        JsonMap map = JsonMap.parseJson(data);
        // A null parse or a missing "result" key leaves result null and takes the toast branch. An
        // empty list still gets an adapter and simply shows no rows.
        List<JsonMap> result = map != null ? map.getListMap("result") : null;
        if (result != null) {
            listView.setAdapter(new DayAdapter(result));
        } else {
            // Any response that yields no result list ends here with the "网络异常" toast.
            AndroidApplication.getInstance().showToastMessage("网络异常");
        }
    }

    /**
     * An inner class of the fragment that holds the parsed rows it was given.
     */
    private class DayAdapter extends BaseAdapter {
        private List<JsonMap> dataList;

        DayAdapter(List<JsonMap> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        /**
         * The return type is narrowed to JsonMap, so getView reads the fields without a cast.
         */
        @Override
        public JsonMap getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_fire_day_list_adapter, parent, false);
            }
            // The title line joins VC_LEVEL and D_ENTERTIME with four spaces, for example "A
            // B". VC_FORCONTENT goes through Html.fromHtml, so its tags become formatting and are
            // not shown as text.
            JsonMap data = getItem(position);
            ((TextView) convertView.findViewById(R.id.titleView))
                    .setText(data.getString("VC_LEVEL") + "    " + data.getString("D_ENTERTIME"));
            ((TextView) convertView.findViewById(R.id.contentView))
                    .setText(Html.fromHtml(data.getString("VC_FORCONTENT")));
            return convertView;
        }
    }
}
