/*
 * Shows a list of agricultural weather categories fetched from the server and opens the documents
 * of the tapped category. initOnCreate sets the click listener and starts the request. The
 * response is parsed into JsonMap rows that back an NJAdapter, and a tap passes the row's class
 * code and name on to AgricListActivity. The adapter field stays null until a response with a
 * result list arrives.
 */
package com.privifen.nanjingair.act;

import android.content.Intent;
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

public class AgricCategotyActivity extends BaseActivity implements AdapterView.OnItemClickListener {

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
        return "农业气象";
    }

    @Override
    protected void initOnCreate() {
        listView.setOnItemClickListener(this);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        requestData();
    }

    @Override
    protected void initCusView(View view) {
        // listView stays null until this binding runs, and initOnCreate uses it directly.
        ButterKnife.bind(this, view);
    }

    public void onBackAction(View v){
        finish();
    }
	
	/**
	 * The fixed class code 006 selects the category list. The response is handled in onFinish, and
	 * onStart shows no loading indicator.
	 */
	private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("classtype", "006");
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
        http.excute(API.AGRIC_CATEGOTY, params);
    }
    
    /**
     * A failed parse and a missing result key both show the same error toast and leave the list
     * empty. An empty result list still installs an adapter, which shows no rows.
     */
    private void handleData(String data) {
        JsonMap map = JsonMap.parseJson(data);
        if (map != null) {
			List<JsonMap> results = map.getListMap("result");
			if (results != null) {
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
        // adapter is non-null here because rows only exist once handleData has installed it.
        // VC_CLASSCODE becomes the classtype that AgricListActivity requests, and VC_CLASSNAME
        // becomes its title.
        JsonMap data = adapter.getItem(position);
        Intent intent = new Intent(getApplicationContext(), AgricListActivity.class);
        intent.putExtra("classtype", data.getString("VC_CLASSCODE"));
        intent.putExtra("title",data.getString("VC_CLASSNAME"));
        startActivity(intent);
    }
    
}
