/*
 * Shows WeatherPerHour records in a RecyclerView, one row per record in list order.
 * onCreateViewHolder inflates item_weather_info_perhour and fixes each row at a sixth of the
 * display width. The ViewHolder's constructor binds its eight views, and onBindViewHolder copies
 * the record's fields into them, choosing the state icon through FileUtils.getResId. The list is
 * shared with callers through getData and setData, and getItemCount reads its size.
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
import com.sybevio.domain.model.WeatherPerHour;

import java.util.ArrayList;
import java.util.List;

public class WeatherPerHourInfoAdapter extends RecyclerView.Adapter<WeatherPerHourInfoAdapter.ViewHolder> {


    /**
     * Held by reference, not copied, so edits callers make to this list reach the RecyclerView
     * only after a notify call such as the one in setData.
     */
    private List<WeatherPerHour> data;
    private Context context;

    public List<WeatherPerHour> getData() {
        return data;
    }

    /**
     * Swaps the list and asks the RecyclerView to rebind every row; a null list makes the next
     * getItemCount throw.
     */
    public void setData(List<WeatherPerHour> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public WeatherPerHourInfoAdapter(Context context, List<WeatherPerHour> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Starting empty keeps getItemCount at 0 until setData supplies records.
     */
    public WeatherPerHourInfoAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        View view = LayoutInflater.from(context).inflate(R.layout.item_weather_info_perhour, parent, false);
        // getWidth is in pixels, and the integer division below drops the remainder: a 1080-pixel
        // display gives 180 per row, and so does 1085.
        int width = wm.getDefaultDisplay().getWidth();
        // six items per screen width
        view.getLayoutParams().width = width / 6;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        WeatherPerHour content = data.get(position);
        holder.textDate.setText(content.getDate());
        holder.textHour.setText(content.getHour());
        holder.imgState.setImageResource(FileUtils.getResId(context, content.getResString(), content.getHour()));
        holder.textDesc.setText(content.getWeather());
        holder.textDegree.setText(content.getDegree());
        holder.textWind.setText(content.getWind());
        holder.textWindLevel.setText(content.getWindLevel());
        holder.textRain.setText(content.getHourRain());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_date)
        TextView textDate;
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
        @Bind(R.id.text_rain)
        TextView textRain;

        /**
         * Binding here means every row inflated from the layout must contain all eight ids.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
