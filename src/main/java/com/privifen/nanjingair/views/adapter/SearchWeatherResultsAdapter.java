/*
 * Shows a city search result in a list, one city name per row, inside an activity opened for a
 * result. A tap puts that row's areaid into a result Intent, sets RESULT_OK and finishes the
 * activity, so the caller gets the chosen area in onActivityResult. The list is kept as given and
 * read again when a row is tapped, so its entries must stay at the same positions until then.
 */
package com.privifen.nanjingair.views.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.sybevio.data.entity.othercity.OtherCityBean;

import java.util.List;

/**
 * The city names of a search. A tap on a row returns its areaid to the caller of the activity and
 * closes it, as HotCityRecyclerViewAdapter does.
 */
public class SearchWeatherResultsAdapter extends BaseAdapter {

    /**
     * An Activity and not a plain Context, because a tap sets its result and finishes it.
     */
    private Activity activity;
    private List<OtherCityBean.CitycodeEntity> data;

    public SearchWeatherResultsAdapter(Activity activity, List<OtherCityBean.CitycodeEntity> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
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

    /**
     * The position is final and the click handler looks the item up in data at tap time, so the
     * areaid comes from whatever sits at that position then.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_city, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_city_name)).setText(data.get(position).getCityname());
        // The listener is reset on each bind, so a recycled row reports its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result Intent names no component; it only carries the "areaid" extra back to
                // the caller.
                Intent intent = new Intent();
                intent.putExtra("areaid", data.get(position).getAreaid());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
        return convertView;
    }
}
