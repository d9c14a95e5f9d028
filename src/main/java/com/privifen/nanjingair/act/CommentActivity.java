/*
 * Shows a list of weather assessment documents under a fixed title and opens the tapped one in
 * PdfActivity. It extends a different BaseActivity from the other screens, so it sets its layout
 * and finds its views itself in onCreate. It also shows a loading dialog for the length of the
 * request. The parsed result rows back an NJAdapter, and a tap forwards the row's VC_PATH with the
 * screen title.
 */
package com.privifen.nanjingair.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.http.API;
import com.privifen.nanjingair.http.HttpAsyncTask;
import com.privifen.nanjingair.http.JsonMap;
import com.privifen.nanjingair.view.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	private TextView titleView;
	private ListView listView;

    /** 适配器 **/
    private NJAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fire);
		titleView = (TextView) $(R.id.titleView);
		titleView.setText("气象评价");
		listView = (ListView) $(R.id.listView);
		listView.setOnItemClickListener(this);
		// The request runs last, once listView has been found, because handleData sets its
		// adapter.
		requestData();
	}
	
	public void onBackAction(View v){
		finish();
	}
	
	private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("classtype", "007");
        params.put("key", "XXX");
        HttpAsyncTask http = new HttpAsyncTask() {
            @Override
            public void onStart(String taskId) {
                // The dialog opens in onStart and is closed in onFinish before parsing, so it goes
                // away whether the data is usable or not.
                showLoadingDialog(R.string.loading);
            }
            @Override
            public void onFinish(String taskId, String response) {
                cancelLoadingDialog();
                handleData(response);
            }
        };
        http.setDebug(true);
        http.excute(API.COMMENT, params);
    }
    
    /**
     * A failed parse and a missing result key both show net_error. An empty list installs an
     * adapter with no rows.
     */
    private void handleData(String data) {
        JsonMap map = JsonMap.parseJson(data);
        if (map != null) {
			List<JsonMap> results = map.getListMap("result");
			if (results != null) {
				adapter = new NJAdapter(getApplicationContext(), results);
				listView.setAdapter(adapter);
			} else {
				showToast(R.string.net_error);
			}
		} else {
			showToast(R.string.net_error);
		}
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String pdfUrl = adapter.getItem(position).getString("VC_PATH");
        Intent intent = new Intent(getApplicationContext(), PdfActivity.class);
        intent.putExtra("pdfUrl", pdfUrl);
        // Every document opens under the screen title, not under a per-row name as in the
        // agricultural list.
        intent.putExtra("title", titleView.getText().toString());
        startActivity(intent);
    }

}
