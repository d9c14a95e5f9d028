/*
 * Feeds a list of cities to a ListView, one row per entry in data.getDatalist(). Each row shows
 * the weather from index 0 of getF().getF1(), plus a hidden three-day panel filled from indexes 0,
 * 1 and 2. getView inflates a new row or reuses one, reaches its widgets through a ViewHolder kept
 * in the row's tag, and fills them. A click listener on the row toggles the panel. The set
 * expanded is shared by getView and those listeners, so a panel's open state follows the row
 * position, not the reused view.
 */
package com.privifen.nanjingair.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.utils.FileUtils;
import com.sybevio.data.entity.SingleOtherCityBean;

import java.util.HashSet;
import java.util.Set;

public class OtherCityListAdapter extends BaseAdapter {
  private Context context;
  private SingleOtherCityBean data;//天气列表数据
  private Set<Integer> expanded = new HashSet<>();//三天展开的行

  public OtherCityListAdapter(Context context, SingleOtherCityBean data) {
    this.context = context;
    this.data = data;
  }

  @Override
  public int getCount() {
    // A null data gives zero rows instead of a crash. Otherwise the row count is the size of the
    // list.
    return data == null ? 0 : data.getDatalist().size();
  }

  @Override
  public Object getItem(int position) {
    return data.getDatalist().get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids stay stable only while the list order does not
    // change.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // Every entry needs at least three items in content.getF().getF1(). Indexes 0, 1 and 2 are
    // read below, and get throws IndexOutOfBoundsException for a shorter list.
    final SingleOtherCityBean.DatalistEntity content = data.getDatalist().get(position);
    ViewHolder viewHolder;
    // A null convertView means no recycled row is available. The layout is inflated once, and its
    // holder, whose constructor binds every field, is stored in the tag so later reuse skips the
    // id lookups.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_othercity, null);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    viewHolder.textCityName.setText(content.getC().getC3());
    // The letter d or n is joined to the value of getFa or getFb to form the name passed to
    // FileUtils.getResIdNoPrefix, and the result is used as a drawable id. The same pair of names
    // fills both the collapsed row and the today part of the panel.
    viewHolder.imgWeatherDay.setImageResource(FileUtils.getResIdNoPrefix(context,
        "d" + content.getF().getF1().get(0).getFa()));
    viewHolder.imgWeatherNight.setImageResource(FileUtils.getResIdNoPrefix(context,
        "n" + content.getF().getF1().get(0).getFb()));
    // Joins two values with a slash and a unit. For example, getFc() "30" and getFd() "22" give
    // "30/22 ℃".
    viewHolder.textDegree.setText(content.getF().getF1().get(0).getFc() + "/" + content.getF().getF1().get(0).getFd() + " ℃");
    viewHolder.textCityNameToday.setText(content.getF().getF1().get(0).getFt());
    viewHolder.imgWeatherDayToday.setImageResource(FileUtils.getResIdNoPrefix(context,
        "d" + content.getF().getF1().get(0).getFa()));
    viewHolder.imgWeatherNightToday.setImageResource(FileUtils.getResIdNoPrefix(context,
        "n" + content.getF().getF1().get(0).getFb()));
    viewHolder.textDegreeToday.setText(content.getF().getF1().get(0).getFtem());

    viewHolder.textCityNameTomm.setText(content.getF().getF1().get(1).getFt());
    viewHolder.imgWeatherDayTomm.setImageResource(FileUtils.getResIdNoPrefix(context,
        "d" + content.getF().getF1().get(1).getFa()));
    viewHolder.imgWeatherNightTomm.setImageResource(FileUtils.getResIdNoPrefix(context,
        "n" + content.getF().getF1().get(1).getFb()));
    viewHolder.textDegreeTomm.setText(content.getF().getF1().get(1).getFtem());

    viewHolder.textCityNameDayatertomm.setText(content.getF().getF1().get(2).getFt());
    viewHolder.imgWeatherDayDayatertomm.setImageResource(FileUtils.getResIdNoPrefix(context,
        "d" + content.getF().getF1().get(2).getFa()));
    viewHolder.imgWeatherNightDayatertomm.setImageResource(FileUtils.getResIdNoPrefix(context,
        "n" + content.getF().getF1().get(2).getFb()));
    viewHolder.textDegreeDayatertomm.setText(content.getF().getF1().get(2).getFtem());
    // A recycled row view shows this row's own expansion, not the one of its previous row.
    viewHolder.viewThreeDay.setVisibility(expanded.contains(position) ? View.VISIBLE : View.GONE);
    // The listener needs a final reference to the holder. Because the row view is reused, each
    // getView call replaces the listener with one that holds the current position.
    final ViewHolder holder = viewHolder;
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the panel's current visibility and keeps expanded in step with it, so a later
        // getView for this position redraws the same state. For example, a click on row 2 while
        // its panel is hidden shows the panel and adds 2 to the set.
        if (holder.viewThreeDay.getVisibility() == View.GONE) {
          holder.viewThreeDay.setVisibility(View.VISIBLE);
          expanded.add(position);
        } else {
          holder.viewThreeDay.setVisibility(View.GONE);
          expanded.remove(position);
        }
      }
    });
    return convertView;
  }

  static
  class ViewHolder {

    @Bind(R.id.text_city_name) TextView textCityName;
    @Bind(R.id.img_weather_day) ImageView imgWeatherDay;
    @Bind(R.id.img_weather_night) ImageView imgWeatherNight;
    @Bind(R.id.text_degree) TextView textDegree;
    @Bind(R.id.text_city_name_today) TextView textCityNameToday;
    @Bind(R.id.img_weather_day_today) ImageView imgWeatherDayToday;
    @Bind(R.id.img_weather_night_today) ImageView imgWeatherNightToday;
    @Bind(R.id.text_degree_today) TextView textDegreeToday;
    @Bind(R.id.text_city_name_tomm) TextView textCityNameTomm;
    @Bind(R.id.img_weather_day_tomm) ImageView imgWeatherDayTomm;
    @Bind(R.id.img_weather_night_tomm) ImageView imgWeatherNightTomm;
    @Bind(R.id.text_degree_tomm) TextView textDegreeTomm;
    @Bind(R.id.text_city_name_dayatertomm) TextView textCityNameDayatertomm;
    @Bind(R.id.img_weather_day_dayatertomm) ImageView imgWeatherDayDayatertomm;
    @Bind(R.id.img_weather_night_dayatertomm) ImageView imgWeatherNightDayatertomm;
    @Bind(R.id.text_degree_dayatertomm) TextView textDegreeDayatertomm;
    @Bind(R.id.view_three_day) LinearLayout viewThreeDay;

    /**
     * Binding runs once per inflated row, here in the constructor, so every field is set before
     * getView fills it.
     */
    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
