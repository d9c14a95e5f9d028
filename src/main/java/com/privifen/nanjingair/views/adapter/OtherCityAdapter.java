/*
 * Lists weather for a fixed set of three cities, each shown as a row with the city name and a
 * temperature range. The data is built in the constructor, before the RecyclerView can ask for the
 * count. Each ViewHolder finds its views by id when it is created, and binding a row copies the
 * location and degree strings from the entry at that position.
 */
package com.privifen.nanjingair.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.models.OtherCityWeather;

import java.util.ArrayList;
import java.util.List;

public class OtherCityAdapter extends RecyclerView.Adapter<OtherCityAdapter.ViewHolder> {

    public OtherCityAdapter(Context context) {
        this.context = context;
        // The list must exist before initData runs, because initData adds to it directly.
        otherCityWeatherList = new ArrayList<>();
        initData();
    }

    private Context context;
    private List<OtherCityWeather> otherCityWeatherList;

    /**
     * Adds three entries in a fixed order; the degree values are ready-made display strings, such
     * as "12°~24°", not numbers.
     */
    private void initData(){
        OtherCityWeather nj=new OtherCityWeather();
        nj.setLocation("南京");
        nj.setDegree("12°~24°");
        otherCityWeatherList.add(nj);

        OtherCityWeather yz=new OtherCityWeather();
        yz.setLocation("扬州");
        yz.setDegree("10°~23°");
        otherCityWeatherList.add(yz);

        OtherCityWeather sz=new OtherCityWeather();
        sz.setLocation("苏州");
        sz.setDegree("9°~11°");
        otherCityWeatherList.add(sz);

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_city_name)
        TextView textCityName;
        @Bind(R.id.img_weather_state)
        ImageView imgWeatherState;
        @Bind(R.id.text_weather_degree)
        TextView textWeatherDegree;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets RecyclerView layout params, but with
        // attachToRoot false, because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_othercity_weather_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name and the degree text are set from the entry.
        OtherCityWeather content=otherCityWeatherList.get(position);
        holder.textCityName.setText(content.getLocation());
        holder.textWeatherDegree.setText(content.getDegree());
    }

    @Override
    public int getItemCount() {
        // The list always has exactly the three entries from initData, so this returns 3.
        return otherCityWeatherList.size();
    }
}
