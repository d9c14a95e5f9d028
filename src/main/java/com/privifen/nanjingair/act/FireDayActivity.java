/*
 * Shows daily forest fire risk entries as a list of level, entry time and HTML content. All setup
 * happens in initCusView: it binds listView, turns off over-scroll and sends the request with the
 * fixed class code 010001, so initOnCreate is left empty. The parsed result rows feed the inner
 * FireDayAdapter, which inflates one row layout and reuses it through a holder kept in the row's
 * tag.
 */
package com.privifen.nanjingair.act;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.http.API;
import com.privifen.nanjingair.http.HttpAsyncTask;
import com.privifen.nanjingair.http.JsonMap;
import com.privifen.nanjingair.views.activities.AndroidApplication;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireDayActivity extends BaseActivity {
	@Bind(R.id.listView)
	ListView listView;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_fire_day;
	}

	@Override
	protected void initNaviBar(NaviBarBuilder naviBarBuilder) {
	}

	@Override
	protected String getCusTitle() {
		return getIntent().getStringExtra("title");
	}

	@Override
	protected void initOnCreate() {
	}

	@Override
	protected void initCusView(View view) {
		ButterKnife.bind(this, view);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// The request is sent only after binding, since handleData calls setAdapter on listView.
		requestData();
	}

	public void onBackAction(View v) {
		finish();
	}

	private void requestData() {
		Map<String, String> params = new HashMap<>();
		params.put("key", "XXX");
		params.put("classtype", "010001");
		HttpAsyncTask http = new HttpAsyncTask() {
			@Override
			public void onStart(String taskId) {
			}

			@Override
			public void onFinish(String taskId, String response) {
				handleData(response);
			}
		};
		http.setDebug(true);
		http.excute(API.FIRE_DAY, params);
	}

	private void handleData(String data) {
		JsonMap map = JsonMap.parseJson(data);
		if (map != null) {
			List<JsonMap> result = map.getListMap("result");
			// An empty list still sets an adapter, which shows no rows. Only a failed parse or a
			// missing result key shows the toast.
			if (result != null) {
				listView.setAdapter(new FireDayAdapter(getApplicationContext(),
						result));
			} else {
				AndroidApplication.getInstance().showToastMessage("网络异常");
			}
		} else {
			AndroidApplication.getInstance().showToastMessage("网络异常");
		}
	}

	/**
	 * Read-only adapter over the result rows. getCount tolerates a null list and returns 0, while
	 * getItem expects a valid position in a non-null list.
	 */
	class FireDayAdapter extends BaseAdapter {
		private Context context;
		private List<JsonMap> dataList;

		public FireDayAdapter(Context context, List<JsonMap> dataList) {
			this.context = context;
			this.dataList = dataList;
		}

		@Override
		public int getCount() {
			return dataList != null ? dataList.size() : 0;
		}

		@Override
		public JsonMap getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so item ids cannot tell rows apart.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// A new row inflates the layout and stores its two TextViews in a Holder tag. A
			// recycled row reads them back, so findViewById runs once per row view.
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_fire_day_list_adapter, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.titleView);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.contentView);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			JsonMap data = getItem(position);
			String level = data.getString("VC_LEVEL");
			String time = data.getString("D_ENTERTIME");
			String content = data.getString("VC_FORCONTENT");

			// Level and time are joined by four spaces; for example, level II and time 08:00 give
			// "II    08:00".
			holder.titleView.setText(level+"    "+time);
			// The content is parsed as HTML, so markup in VC_FORCONTENT shows as styled text
			// rather than raw tags.
			holder.contentView.setText(Html.fromHtml(content));
			return convertView;
		}

		/**
		 * Per-row cache of the two text views, stored as the tag of the row it belongs to.
		 */
		class Holder {
			TextView titleView;
			TextView contentView;
		}
	}
}
