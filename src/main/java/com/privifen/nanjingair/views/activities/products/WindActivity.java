/*
 * Loads the page at ConstantUrl.REQUEST_WIND_URL into a WebView with JavaScript enabled. A share
 * icon in the navigation bar passes that same URL and the screen title to Utils.shareit.
 */
package com.privifen.nanjingair.views.activities.products;

import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.Utils;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.net.ConstantUrl;

import java.io.UnsupportedEncodingException;

public class WindActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_wind;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {
        // Only the right-hand view is built here. The title comes from getCusTitle.
        naviBarBuilder.buildRightView().buildImg(R.drawable.icon_index_share);
        naviBarBuilder.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utils.shareit("台风路径",ConstantUrl.REQUEST_WIND_URL,WindActivity.this);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected String getCusTitle() {
        return "台风路径";
    }

    @Override
    protected void initOnCreate() {
        // JavaScript is switched on before loadUrl so the page's scripts run from the first load.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(ConstantUrl.REQUEST_WIND_URL);
    }

    @Override
    protected void initCusView(View view) {

        // Binding here gives initOnCreate a non-null webview.
        ButterKnife.bind(this,view);
    }
}
