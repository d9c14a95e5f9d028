/*
 * Shows a PDF named by the pdfUrl extra, with a shortened title and a share button. initCusView
 * reads both extras into fields, registers the activity as the view's load controller and starts
 * loading. The view reports back through onLoading, onLoadFailed and onLoadSucess, and only
 * failure shows a message. The share click and getCusTitle read the same title field.
 */
package com.privifen.nanjingair.act;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.Utils;
import com.privifen.nanjingair.view.TPdfView;
import com.privifen.nanjingair.views.activities.AndroidApplication;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.activities.products.IPDFViewController;
import com.privifen.navigationbarlib.NaviBarBuilder;

import java.io.UnsupportedEncodingException;

public class PdfActivity extends BaseActivity implements IPDFViewController{

    @Bind(R.id.pdfView)
    TPdfView pdfView;

    private String title;
    private String pdfUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder builder) {
        builder.buildRightView().buildImg(R.drawable.icon_index_share);
        builder.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An encoding failure while sharing is only logged.
                    Utils.shareit(title,pdfUrl,PdfActivity.this);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected String getCusTitle() {
        // Shorten long titles to their first and last six characters
        return title.length() > 12 ? title.substring(0,6) + "..." +title.substring(title.length()-6,title.length()) : title;
    }

    @Override
    protected void initOnCreate() {

    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this,view);

        title = getIntent().getStringExtra("title");
        pdfUrl = getIntent().getStringExtra("pdfUrl");

        // The controller is set before loadPdf so that the load callbacks have a receiver.
        pdfView.setIpdfViewController(this);
        pdfView.loadPdf(pdfUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoading(int progress) {

    }

    @Override
    public void onLoadFailed() {
        AndroidApplication.getInstance().showToastMessage("加载失败");
    }

    @Override
    public void onLoadSucess() {

    }
}
