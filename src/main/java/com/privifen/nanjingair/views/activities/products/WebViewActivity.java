/*
 * getCallingIntent packs the url and title as extras. initCusView reads them and finds the
 * WebView, getCusTitle shows the title in the base bar, and initOnCreate loads the url. The
 * content layout is layout_wind.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;

/**
 * 网页产品：标题栏显示传入的标题，WebView 打开传入的地址（开启 JavaScript）
 */
public class WebViewActivity extends BaseActivity {

    private WebView webview;
    private String url;
    private String title;

    public static Intent getCallingIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_wind;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {
    }

    @Override
    protected String getCusTitle() {
        return title;
    }

    @Override
    protected void initOnCreate() {
        webview.getSettings().setJavaScriptEnabled(true);
        // url is null when the intent carried no "url" extra.
        webview.loadUrl(url);
    }

    @Override
    protected void initCusView(View view) {
        // Extras are read here rather than in initOnCreate because the base class asks for the
        // title right after initCusView.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        webview = (WebView) view.findViewById(R.id.webview);
    }
}
