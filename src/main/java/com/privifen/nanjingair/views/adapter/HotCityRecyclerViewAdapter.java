/*
 * Shows one row per hot-city entry, each with the city name only. Tapping a name hands that
 * entry's areaid back to the hosting activity's caller as a RESULT_OK result and closes the
 * activity. The adapter therefore only fits an activity that was started for a result.
 */
package com.privifen.nanjingair.views.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.sybevio.data.entity.othercity.OtherCityBean;

import java.util.List;

public class HotCityRecyclerViewAdapter extends RecyclerView.Adapter<HotCityRecyclerViewAdapter.VHItem> {
    public static class VHItem extends RecyclerView.ViewHolder {

        @Bind(R.id.text_city_name)
        TextView textCityName;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is kept by reference, so getItemCount and the click lookups follow any later
     * changes the owner makes to it.
     */
    private List<OtherCityBean.PoicityEntity> data;
    /**
     * The adapter both sets the result on this activity and finishes it when a row is tapped.
     */
    private Activity activity;

    public HotCityRecyclerViewAdapter(List<OtherCityBean.PoicityEntity> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public HotCityRecyclerViewAdapter.VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotcity, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(final HotCityRecyclerViewAdapter.VHItem holder, final int position) {
        // The listener is set again each time a holder is bound, so a recycled holder always
        // reports the entry it currently shows.
        holder.textCityName.setText(data.get(position).getCityname());
        holder.textCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The caller reads the chosen city from the "areaid" extra.
                intent.putExtra("areaid",data.get(position).getAreaid());
                activity.setResult(Activity.RESULT_OK,intent);
                // finish() runs after setResult, so the RESULT_OK Intent is the result the caller
                // receives.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
