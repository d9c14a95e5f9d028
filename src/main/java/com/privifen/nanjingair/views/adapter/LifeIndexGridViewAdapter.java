/*
 * Adapts a list of LifeEnvBean.ResultEntity to item_life_index rows. The list is kept as passed,
 * not copied, so changes made to it show after notifyDataSetChanged. Item ids are the positions.
 */
package com.privifen.nanjingair.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.sybevio.data.entity.LifeEnvBean;

import java.util.List;

/**
 * 生活气象: one row per index with its name, level and advice.
 */
public class LifeIndexGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<LifeEnvBean.ResultEntity> data;

    public LifeIndexGridViewAdapter(Context context, List<LifeEnvBean.ResultEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list throws here; an empty one gives no rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is inflated only when null, and all three texts are set on every call, so a
        // reused row keeps no text from its old item.
        LifeEnvBean.ResultEntity content = data.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_life_index, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_name)).setText(content.getC_NAME());
        ((TextView) convertView.findViewById(R.id.text_level)).setText(content.getC_LEVEL());
        ((TextView) convertView.findViewById(R.id.text_suggest)).setText(content.getC_SUGGEST());
        return convertView;
    }
}
