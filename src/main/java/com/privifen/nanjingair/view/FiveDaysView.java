/*
 * Fetches a five-day forecast for a fixed station and shows it as a header for the first day, one
 * inflated row for each later day, and a text summary. loadData starts the request, and the
 * response reaches handleData through onFinish. handleData builds WeaBean entries and the summary
 * text, then calls refeshFiveDaysView. The view stays invisible until a non-empty forecast
 * arrives, and isEmpty reads that visibility, so visibility is the only sign of a successful load.
 */
package com.privifen.nanjingair.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.http.API;
import com.privifen.nanjingair.http.HttpAsyncTask;
import com.privifen.nanjingair.http.JsonMap;
import com.privifen.nanjingair.utils.DateUtils;
import com.privifen.nanjingair.views.activities.AndroidApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiveDaysView extends AbsBaseView {

	private LinearLayout fiveLayout;
	private TextView contentView;

	public FiveDaysView(Context context) {
		super(context);

		fiveLayout = (LinearLayout) findViewById(R.id.fiveLayout);
		contentView = (TextView) findViewById(R.id.contentView);

		// Hidden until handleData succeeds; isEmpty depends on this starting state.
		setVisibility(View.INVISIBLE);
	}

	@Override
	public int layoutResId() {
		return R.layout.view_five_days;
	}

	@Override
	public void loadData(Object data) {
		// The data argument is ignored, and the request parameters are fixed.
		Map<String, String> params = new HashMap<String, String>();
		params.put("stationid", "58238");
		params.put("key", "XXX");
		HttpAsyncTask http = new HttpAsyncTask() {

			@Override
			public void onFinish(String taskId, String response) {
				handleData(response);
			}

			@Override
			public void onStart(String taskId) {
			}
		};
		http.setDebug(true);
		http.excute(API.FORECAST_FIVE_DAYS, params);
	}

	private void handleData(String data) {
		JsonMap map = JsonMap.parseJson(data);
		if (map != null) {
			StringBuffer buffer = new StringBuffer();
			List<JsonMap> result = map.getListMap("weatherdata");
			if(result!=null&&result.size()>0){
				List<WeaBean> weaList = new ArrayList<WeaBean>();
				// Entry i takes its month and week labels from the i-th of the five days returned
				// here, not from the server's date field.
				List<JsonMap> dateList = DateUtils.getDaysFromToday(5);
				for(int i=0;i<result.size();i++){
					JsonMap json = result.get(i);
					String date = json.getString("date");
					String mint = json.getString("mint");
					String maxt = json.getString("maxt");
					String weather = json.getString("weather");
					// Each entry becomes one line of weather_format, filled in the order date,
					// weather, mint, maxt; the city_pub text is appended after the last line only.
					String lineWeather = getResources().getString(R.string.weather_format, date,weather,mint,maxt);
					buffer .append(lineWeather);
					buffer.append("\n");
					if(i==result.size()-1){
						buffer.append(getResources().getString(R.string.city_pub));
					}
					String weather_code = json.getString("weather_code");
					// The icon is found by name: a weather_code of "01" looks up the drawable
					// "d01", and getIdentifier returns 0 when no such drawable exists.
					int resID = getResources().getIdentifier("d"+weather_code, "drawable", getContext().getPackageName());
					weaList.add(new WeaBean(dateList.get(i).getString("month"), mint, maxt,weather, resID, dateList.get(i).getString("week")));
				}
				refeshFiveDaysView(weaList);
				contentView.setText(buffer.toString());
				// The view is made visible only here, so a missing or empty list leaves it
				// invisible and isEmpty true.
				setVisibility(View.VISIBLE);
			}else{
				AndroidApplication.getInstance().showToastMessage("网络异常");
			}
		}else{
			AndroidApplication.getInstance().showToastMessage("网络异常");
		}
	}
	
	private void refeshFiveDaysView(List<WeaBean> weaList){
		if (weaList == null || weaList.size() == 0) {
			return ;
		}
		// Cleared first, so a repeated load replaces the rows instead of adding to them.
		fiveLayout.removeAllViews();
		
		ImageView iconV = (ImageView) findViewById(R.id.iconV);
		TextView tempV = (TextView) findViewById(R.id.tempV);
		TextView weaV = (TextView) findViewById(R.id.weaV);
		// The first entry fills the header views of this view's own layout rather than a row; with
		// five entries, the header shows day one and four rows follow.
		WeaBean first = weaList.get(0);
		try {
			iconV.setImageResource(first.iconResId);
		} catch (Exception e) {
		}
		tempV.setText(first.mint + "~" + first.maxt);
		weaV.setText(first.weather);
		// Weight 1 on every row lets the rows share fiveLayout's spare space evenly.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		for (int i = 1; i < weaList.size(); i++) {
			LinearLayout child = (LinearLayout) LayoutInflater.from(getContext()).inflate(
					R.layout.view_five_days_adapter, null);
			TextView weekV = (TextView) child
					.findViewById(R.id.weekV);
			TextView dateV = (TextView) child
					.findViewById(R.id.dateV);
			ImageView iconV_ = (ImageView) child
					.findViewById(R.id.iconV);
			TextView tempV_ = (TextView) child
					.findViewById(R.id.tempV);
			TextView weaV_ = (TextView) child
					.findViewById(R.id.weaV);
			WeaBean wea = weaList.get(i);
			weekV.setText(wea.week);
			dateV.setText(wea.date);
			iconV_.setImageResource(wea.iconResId);
			tempV_.setText(wea.mint + "~" + wea.maxt);
			weaV_.setText(wea.weather);
			fiveLayout.addView(child, params);
		}
	}
	
	class WeaBean {
		/**
		 * Holds the month label from DateUtils, not the server's date.
		 */
		public String date;
		public String mint;
		public String maxt;
		public String weather;
		public int iconResId;
		public String week ;

		public WeaBean(String date, String mint, String maxt, String weather,
				int iconResId, String week) {
			this.date = date;
			this.mint = mint;
			this.maxt = maxt;
			this.weather = weather;
			this.iconResId = iconResId;
			this.week = week ;
		}
	}

	@Override
	public boolean isEmpty() {
		return getVisibility() != View.VISIBLE;
	}
}
