/*
 * Lists the documents of one category, whose class code and title arrive as intent extras, and
 * opens a tapped document in PdfActivity. initOnCreate sets the click listener and sends the
 * request. The parsed result rows back an NJAdapter, and each tap forwards the row's VC_PATH and
 * VC_FILENAME. The adapter stays null until a non-empty result arrives.
 */
package com.privifen.nanjingair.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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

public class AgricListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.listView)
	ListView        listView;

    /** 适配器 **/
    private NJAdapter adapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fire_a;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {

    }

    @Override
    protected String getCusTitle() {
        // The title comes only from the launching intent, so it is null when the caller sets no
        // title extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initOnCreate() {
        listView.setOnItemClickListener(this);
        requestData();
    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this, view);
    }

    public void onBackAction(View v){
        finish();
    }
	
	private void requestData() {
		// Without a classtype extra, or with an empty one, no request is sent, and the list stays
		// empty with no message.
		if(!TextUtils.isEmpty(getIntent().getStringExtra("classtype"))){
			Map<String, String> params = new HashMap<>();
	        params.put("classtype", getIntent().getStringExtra("classtype"));
	        params.put("key", "XXX");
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
	        http.excute(API.AGRIC_LIST, params);
		}
    }
    
    private void handleData(String data) {
        JsonMap map = JsonMap.parseJson(data);
        if (map != null) {
			List<JsonMap> results = map.getListMap("result");
			// Unlike the category screen, an empty result list also counts as failure here and
			// shows the error toast instead of an empty list.
			if (results != null && results.size() > 0) {
				adapter = new NJAdapter(getApplicationContext(), results);
				listView.setAdapter(adapter);
			} else {
				AndroidApplication.getInstance().showToastMessage("网络异常");
			}
		} else {
			AndroidApplication.getInstance().showToastMessage("网络异常");
		}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // adapter is set here because rows only appear after handleData installed it. The title is
        // read from the same row's VC_FILENAME.
        String pdfUrl = adapter.getItem(position).getString("VC_PATH");
        Intent intent = new Intent(getApplicationContext(), PdfActivity.class);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("title",adapter.getItem(position).getString("VC_FILENAME"));
        startActivity(intent);
    }
    
}
