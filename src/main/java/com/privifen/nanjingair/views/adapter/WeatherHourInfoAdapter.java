/*
 * Shows hourly weather in a RecyclerView, one item per WeatherHourData: the hour, temperature,
 * wind name, wind scale and rain amount, each as text. Each item is created one sixth of the
 * display wide. setData swaps in a whole new list and redraws.
 */
package com.privifen.nanjingair.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.sybevio.domain.model.index.WeatherHourData;

import java.util.ArrayList;
import java.util.List;

public class WeatherHourInfoAdapter extends RecyclerView.Adapter<WeatherHourInfoAdapter.ViewHolder> {

  private Context context;
  private List<WeatherHourData> data;

  public WeatherHourInfoAdapter(Context context) {
    this.context = context;
    data = new ArrayList<>();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // Inflating against parent without attaching gives the view layout params from the parent, and
    // the next line needs those params to be non-null to set a width.
    View view = LayoutInflater.from(context).inflate(R.layout.item_weather_info_hour, parent, false);
    // Uses integer division of the display width in pixels. For example, 1080 gives 180, so about
    // six items fit across the screen.
    view.getLayoutParams().width = windowManager.getDefaultDisplay().getWidth() / 6;
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    final WeatherHourData content = data.get(position);
    holder.textHour.setText(content.getHour());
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
   * The list must not be null, because getItemCount calls size on it. getData returns this same
   * list object, so edits made through it show only after a notify call.
   */
  public void setData(List<WeatherHourData> data) {
    this.data = data;
    notifyDataSetChanged();
  }


  public static class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.text_hour) TextView textHour;
    @Bind(R.id.text_degree) TextView textDegree;
    @Bind(R.id.text_wind) TextView textWind;
    @Bind(R.id.text_wind_level) TextView textWindLevel;
    @Bind(R.id.text_rain) TextView textRain;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
