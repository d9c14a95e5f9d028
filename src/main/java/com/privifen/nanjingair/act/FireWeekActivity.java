/*
 * Shows a list of documents fetched from a remote service and opens the tapped one in the PDF
 * viewer. Once the view is inflated, initCusView binds the list, hooks up item clicks and starts
 * the request. The async callback hands the response text to handleData, which parses it and fills
 * a new adapter. That adapter field is shared with onItemClick, which reads each row's path and
 * file name from it.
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

public class FireWeekActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.listView)
    ListView listView;

    private NJAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fire;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder builder) {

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
        ButterKnife.bind(this,view);
        listView.setOnItemClickListener(this);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The request starts only after binding, because handleData later sets the adapter on
        // listView.
        requestData();
    }

    public void onBackAction(View v){
        finish();
    }

    private void requestData() {

        HashMap<String,String> params = new HashMap<>();
        params.put("classtype","010002");
        params.put("key","XXX");

        HttpAsyncTask http = new HttpAsyncTask() {
            @Override
            public void onStart(String responseKey) {

            }

            @Override
            public void onFinish(String responseKey, String data) {
                // The raw response text goes straight to handleData, which shows a toast itself
                // when it cannot be parsed.
                handleData(data);
            }
        };

        http.setDebug(true);
        http.excute(API.FIRE,params);
    }

    private void handleData(String data) {
        JsonMap map = JsonMap.parseJson(data);
        if(map != null){

            List<JsonMap> listMap = map.getListMap("result");
            // A null or empty result list is treated like a failed parse: a toast is shown and no
            // adapter is set.
            if(listMap != null && listMap.size() > 0){
                adapter = new NJAdapter(getApplicationContext(),listMap);
                listView.setAdapter(adapter);
            } else{
               AndroidApplication.getInstance().showToastMessage("网络异常");
            }

        } else{
            AndroidApplication.getInstance().showToastMessage("网络异常");

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Both extras come from the same row: VC_PATH becomes the viewer's pdfUrl and VC_FILENAME
        // its title.
        String pdfUrl = adapter.getItem(position).getString("VC_PATH");

        Intent intent = new Intent(getApplicationContext(),PdfActivity.class);
        intent.putExtra("pdfUrl",pdfUrl);
        intent.putExtra("title",adapter.getItem(position).getString("VC_FILENAME"));
        startActivity(intent);
    }
}
