/*
 * Lists weekly forecast documents in a ListView and opens the chosen one in PdfActivity. loadData
 * requests API.FORECAST_WEEK with fixed parameters and ignores its argument. handleData wraps the
 * "result" list of the response in a new NJAdapter. A click reads the document's path and file
 * name from that adapter, and the list only shows rows once an adapter is set.
 */
package com.privifen.nanjingair.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.act.NJAdapter;
import com.privifen.nanjingair.act.PdfActivity;
import com.privifen.nanjingair.http.API;
import com.privifen.nanjingair.http.HttpAsyncTask;
import com.privifen.nanjingair.http.JsonMap;
import com.privifen.nanjingair.views.activities.AndroidApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeekView extends AbsBaseView  implements AdapterView.OnItemClickListener{

	private NJAdapter adapter;
	private ListView listView;


	public WeekView(Context context) {
		super(context);
		listView = (ListView) findViewById(R.id.listView);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setOnItemClickListener(this);
	}

	@Override
	public int layoutResId() {
		return R.layout.listview;
	}

	@Override
	public void loadData(Object data) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("classtype", "009003");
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
		http.excute(API.FORECAST_WEEK, params);
	}

	private void handleData(String data) {
		JsonMap map = JsonMap.parseJson(data);
		if (map != null) {
			List<JsonMap> results = map.getListMap("result");
			if (results != null) {
				// Each successful load replaces the earlier adapter. An empty list is still set
				// and shows no toast, because only a missing list counts as an error.
				adapter = new NJAdapter(getContext(), results);
				listView.setAdapter(adapter);
			} else {
				AndroidApplication.getInstance().showToastMessage("网络异常");
			}
		} else {
			AndroidApplication.getInstance().showToastMessage("网络异常");
		}
	}
	
	@Override
	public boolean isEmpty() {
		// True until a response with a result list has been shown.
		return adapter == null || adapter.getCount() == 0;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// VC_PATH and VC_FILENAME are passed to PdfActivity as the "pdfUrl" and "title" extras.
		String pdfUrl = adapter.getItem(position).getString("VC_PATH");
		String title = adapter.getItem(position).getString("VC_FILENAME");
		Intent intent = new Intent(getContext(), PdfActivity.class);
		intent.putExtra("pdfUrl", pdfUrl);
		intent.putExtra("title", title);
		getContext().startActivity(intent);
	}
}
