/*
 * Shows future hourly weather in a RecyclerView, one item per WeatherHourData. It works like the
 * plain hourly adapter but adds a date, a weather icon and a description. onBindViewHolder
 * reformats the item's date string to month/day, gets the icon from FileUtils.getResId using the
 * weather resource string and the hour, and copies the other text fields. Items are one sixth of
 * the display wide, and setData replaces the list and redraws every item.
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
import com.privifen.nanjingair.Utils;
import com.privifen.nanjingair.utils.FileUtils;
import com.sybevio.domain.model.index.WeatherHourData;

import java.util.ArrayList;
import java.util.List;

public class WeatherHourInfoAdapterFuture
    extends RecyclerView.Adapter<WeatherHourInfoAdapterFuture.ViewHolder> {

  private Context context;
  private List<WeatherHourData> data;

  public WeatherHourInfoAdapterFuture(Context context) {
    this.context = context;
    data = new ArrayList<>();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_weather_info_hour_future, parent, false);
    // Uses integer division of the display width. For example, 1080 / 6 gives 180 pixels per item.
    // The width can be set only because inflating with parent gave the view layout params.
    view.getLayoutParams().width = windowManager.getDefaultDisplay().getWidth() / 6;
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    final WeatherHourData content = data.get(position);
    // The date string must be in yyyy-MM-dd HH:mm:ss form. On any failure the exception is printed
    // and textDate is cleared, so it shows no date of a previous item; the other fields still bind.
    try {
      String todays = Utils.reformatDate(content.getDateString(),"yyyy-MM-dd HH:mm:ss","MM/dd");
      holder.textDate.setText(todays);
    } catch (Exception e) {
      e.printStackTrace();
      holder.textDate.setText("");
    }
    holder.textHour.setText(content.getHour());
    // FileUtils.getResId receives the weather resource string and the hour, and returns the
    // resource id. setImageResource runs on every bind, so a reused holder never keeps an earlier
    // item's icon.
    holder.imgState.setImageResource(
        FileUtils.getResId(context, content.getWeatherResString(), content.getHour()));
    holder.textDesc.setText(content.getWeatherName());
    holder.textDegree.setText(content.getTemp());
    holder.textWind.setText(content.getWindName());
    holder.textWindLevel.setText(content.getWindScale());
    holder.textRain.setText(content.getRainAmount());
  }

  @Override public int getItemCount() {
    return data.size();
  }

  public List<WeatherHourData> getData() {
    return data;
  }

  /**
   * Stores the given list reference rather than a copy, and notifyDataSetChanged rebinds every
   * visible item. The list must not be null, because getItemCount calls size on it.
   */
  public void setData(List<WeatherHourData> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.text_date) TextView textDate;
    @Bind(R.id.text_hour) TextView textHour;
    @Bind(R.id.img_state) ImageView imgState;
    @Bind(R.id.text_desc) TextView textDesc;
    @Bind(R.id.text_degree) TextView textDegree;
    @Bind(R.id.text_wind) TextView textWind;
    @Bind(R.id.text_wind_level) TextView textWindLevel;
    @Bind(R.id.text_rain) TextView textRain;

    /**
     * Binding runs once per created holder, so all eight fields are set before onBindViewHolder
     * first uses them.
     */
    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
