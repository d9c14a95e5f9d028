/*
 * Shows a ten-day forecast as plain text taken from the VC_FORCONTENT field of the response's
 * "result" object. loadData sends only the key parameter to API.FORECAST_TEN_DAYS and ignores its
 * argument. handleData either puts the text into contentView or shows the error toast when the
 * response or its result is missing.
 */
package com.privifen.nanjingair.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.http.API;
import com.privifen.nanjingair.http.HttpAsyncTask;
import com.privifen.nanjingair.http.JsonMap;
import com.privifen.nanjingair.views.activities.AndroidApplication;

import java.util.HashMap;
import java.util.Map;

public class TenDaysView extends AbsBaseView {

	private TextView contentView;

	public TenDaysView(Context context) {
		super(context);
		contentView = (TextView) findViewById(R.id.contentView);
	}

	@Override
	public int layoutResId() {
		return R.layout.view_ten_days;
	}

	@Override
	public void loadData(Object data) {
		Map<String, String> params = new HashMap<String, String>();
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
		http.excute(API.FORECAST_TEN_DAYS, params);
	}

	private void handleData(String data) {
		JsonMap map = JsonMap.parseJson(data);
		if (map != null) {
			JsonMap result = map.getMap("result");
			if(result!=null){
				String content = result.getString("VC_FORCONTENT");
				// isEmpty is derived from this text, so an empty content string counts as an empty
				// view.
				contentView.setText(content);
			}else{
				AndroidApplication.getInstance().showToastMessage("网络异常");
			}
		}else{
			AndroidApplication.getInstance().showToastMessage("网络异常");
		}
	}

	@Override
	public boolean isEmpty() {
		// Empty until handleData has set non-empty text.
		return TextUtils.isEmpty(contentView.getText().toString());
	}
}
