/*
 * Adapts a list of JsonMap entries to a ListView, inflating item_nj rows and reusing convertView
 * when the list offers one. Each row shows one text, which getView picks from the entry's fields.
 */
package com.privifen.nanjingair.act;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.http.JsonMap;

import java.util.List;

/**
 * One row per entry: a category's name (VC_CLASSNAME) or a document's name (VC_FILENAME).
 */
public class NJAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference and may be null; getCount treats null as empty, so the list shows no rows.
     */
    private List<JsonMap> dataList;

    public NJAdapter(Context context, List<JsonMap> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public JsonMap getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an entry if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout's LayoutParams without
            // adding the row to the parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nj, parent, false);
        }
        JsonMap data = getItem(position);
        // getString returns "" for a missing key, so an entry without VC_FILENAME falls back to
        // VC_CLASSNAME. If both are missing, the row is blank.
        String name = data.getString("VC_FILENAME");
        if (TextUtils.isEmpty(name)) {
            name = data.getString("VC_CLASSNAME");
        }
        ((TextView) convertView.findViewById(R.id.nameView)).setText(name);
        return convertView;
    }
}
