/*
 * Shows WeatherPerSixHourBean entries in a RecyclerView, one row per entry in list order, each row
 * a sixth of the display width. Rows come from item_weather_info_persix, and the ViewHolder binds
 * its eight views through ButterKnife on construction. onBindViewHolder fills them from the bean,
 * picking the state icon through FileUtils.getResId. setData replaces the shared list and redraws
 * every row.
 */
package com.privifen.nanjingair.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.utils.FileUtils;
import com.sybevio.data.entity.WeatherPerSixHourBean;

import java.util.ArrayList;
import java.util.List;

public class WeatherPerSixInfoAdapter extends RecyclerView.Adapter<WeatherPerSixInfoAdapter.ViewHolder> {


    /**
     * Stored by reference from the constructor or setData; getItemCount reads its size on each
     * layout pass, so a null list fails there.
     */
    private List<WeatherPerSixHourBean> data;
    private Context context;

    public List<WeatherPerSixHourBean> getData() {
        return data;
    }

    public void setData(List<WeatherPerSixHourBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public WeatherPerSixInfoAdapter(Context context, List<WeatherPerSixHourBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Starting empty keeps getItemCount at 0 until setData supplies entries.
     */
    public WeatherPerSixInfoAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        View view = LayoutInflater.from(context).inflate(R.layout.item_weather_info_persix, parent, false);
        // Pixel width of the default display; 720 pixels divided by 6 gives rows of 120 pixels,
        // with any remainder dropped.
        int width = wm.getDefaultDisplay().getWidth();
        // six items per screen width
        view.getLayoutParams().width = width / 6;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WeatherPerSixHourBean content = data.get(position);
        holder.textHour.setText(content.getMonth());
        holder.text_hout_period.setText(content.getHourPeriod());
        holder.textDesc.setText(content.getWeather());
        holder.textDegree.setText(content.getDegree());
        holder.textWind.setText(content.getWindName());
        holder.textWindLevel.setText(content.getWindScale());
        // The bean's rain value is printed with the unit appended, so a value printing as 3 shows
        // as 3mm.
        holder.textRain.setText(content.getRain() + "mm");
        // The icon is looked up from the resource string and the hour period, where the hourly
        // adapter passes the hour.
        holder.imgState.setImageResource(FileUtils.getResId(context, content.getResString(), content.getHourPeriod()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_hour)
        TextView textHour;
        @Bind(R.id.img_state)
        ImageView imgState;
        @Bind(R.id.text_desc)
        TextView textDesc;
        @Bind(R.id.text_degree)
        TextView textDegree;
        @Bind(R.id.text_wind)
        TextView textWind;
        @Bind(R.id.text_wind_level)
        TextView textWindLevel;
        @Bind(R.id.text_hout_period)
        TextView text_hout_period;
        @Bind(R.id.text_rain)
        TextView textRain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
