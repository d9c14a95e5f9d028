/*
 * Shows a PDF in a PDFView. On creation it reads the URL from the "data" extra and looks for a
 * fixed file name under the external cache directory. If that file exists it is displayed at once;
 * otherwise a DowloaderTask built with this activity is given the URL, directory and name. The
 * view callbacks for progress, completion and failure each post their UI work through
 * runOnUiThread, so they can be called from a worker thread. A failure shows a dialog whose button
 * closes the screen.
 */
package com.privifen.nanjingair.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.presenter.PDFViewerPresenter;
import com.privifen.nanjingair.utils.DowloaderTask;
import com.privifen.nanjingair.utils.FileUtils;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.activities.products.IImportantWeatherView;
import com.privifen.nanjingair.views.viewcomponent.ViewUtils;
import com.privifen.navigationbarlib.NaviBarBuilder;

import java.io.File;

public class PDFReaderActivity extends BaseActivity implements IImportantWeatherView {

    @Bind(R.id.pdfview)
    PDFView pdfview;
    private String url;
    private PDFViewerPresenter presenter;

    /**
     * Builds the intent that opens this screen; the URL travels under the "data" key that
     * initOnCreate reads back.
     */
    public static Intent getCallingIntent(Context context, String pdfUrl) {
        Intent intent = new Intent(context, PDFReaderActivity.class);
        intent.putExtra("data", pdfUrl);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pdf_reader;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {

    }

    @Override
    protected String getCusTitle() {
        return "气象预警";
    }

    @Override
    protected void initOnCreate() {
        // getStringExtra returns null when the activity is started without the "data" extra.
        url = getIntent().getStringExtra("data");
        presenter = new PDFViewerPresenter(this);
        File cacheDir = FileUtils.getExternalCacheDir(PDFReaderActivity.this);
        File file = new File(cacheDir.getAbsolutePath() + "nanjingtrending.pdf");
        // A file already present at this path is shown without downloading, so later openings
        // reuse the same copy.
        if (file.exists()) {
            onDownloadPdfFileCompleted(file);
        } else {
            DowloaderTask task = new DowloaderTask(PDFReaderActivity.this);
            // The task receives the URL, target directory and file name as three separate string
            // arguments.
            task.execute(url, cacheDir.getAbsolutePath(), "nanjingtrending.pdf");
        }

    }

    @Override
    protected void initCusView(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDownloadingProgress() {

        // Toasts must be shown from the main thread; runOnUiThread posts the runnable there, or
        // runs it at once if already on it.
        PDFReaderActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PDFReaderActivity.this, "下载中...", Toast.LENGTH_LONG).show();
            }
        });


    }

    @Override
    public void onDownloadPdfFileCompleted(final File file) {

        PDFReaderActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or missing file only produces the "file does not exist" toast, and
                // nothing is loaded.
                if (file == null || !file.exists()) {
                    Toast.makeText(PDFReaderActivity.this, "文件不存在", Toast.LENGTH_LONG).show();
                } else {


                    // Any exception from configuring or loading the PDF view is logged and
                    // reported to the user as a damaged file.
                    try {
                        pdfview.fromFile(file)
                                .enableSwipe(true)
                                .showMinimap(true)
                                .onLoad(new OnLoadCompleteListener() {
                                    // The page count passed in is not used.
                                    @Override
                                    public void loadComplete(int nbPages) {
                                    }
                                })
                                .load();


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(PDFReaderActivity.this, "文件已损坏", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    @Override
    public void onDownloadingFailed(final String s) {
        PDFReaderActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the failure text s in a dialog; clicking its button finishes the activity.
                ViewUtils.showDialogMessage(PDFReaderActivity.this, s, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onMobileDataRemind() {

    }



}
