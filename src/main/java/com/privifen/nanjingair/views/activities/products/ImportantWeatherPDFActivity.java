/*
 * Displays an important-weather PDF and implements the download callbacks of
 * IImportantWeatherView. Every callback moves its work onto the UI thread with runOnUiThread,
 * whichever thread calls it. initOnCreate creates the presenter with this activity as its view,
 * then subscribes to the repository's important-weather stream, which shows a toast on error. A
 * completed file is rendered in pdfview. A download failure shows a dialog that closes the screen.
 * The mobile-data prompt, once confirmed, asks the presenter to download PDF_URL.
 */
package com.privifen.nanjingair.views.activities.products;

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
import com.privifen.nanjingair.views.activities.AndroidApplication;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.viewcomponent.ViewUtils;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.entity.ImportantWeatherBean;
import com.sybevio.data.net.ConstantUrl;
import com.sybevio.data.repository.ProductWeatherRepository;

import java.io.File;

import rx.Observer;

/**
 * 查看重要天气的PDF文件
 */
public class ImportantWeatherPDFActivity extends BaseActivity implements IImportantWeatherView {

    /**
     * The fixed document address that the presenter is asked to download after the user accepts
     * mobile data.
     */
    public static final String PDF_URL = ConstantUrl.HOST + "/statellite/static/temppdf/~1.pdf";

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ImportantWeatherPDFActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pdf_reader;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder navibar) {

    }

    @Override
    protected String getCusTitle() {
        return "重要天气";
    }

    @Override
    protected void initOnCreate() {
        // The presenter must exist before the mobile-data dialog can be confirmed, because that
        // dialog's click handler calls it.
        presenter = new PDFViewerPresenter(this);

        ProductWeatherRepository repository = new ProductWeatherRepository();
        repository.weatherImportantWeather().subscribe(new Observer<ImportantWeatherBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Stream errors are shown as a toast through the application instance, using the
                // throwable's message.
                AndroidApplication.getInstance().showToastMessage(e.getMessage());
            }

            @Override
            public void onNext(ImportantWeatherBean importantWeatherBean) {

            }
        });


    }

    @Bind(R.id.pdfview) PDFView pdfview;

    @Override
    protected void initCusView(View container) {
        // Fills pdfview, which onDownloadPdfFileCompleted renders into, so binding must happen
        // before a completed download is delivered.
        ButterKnife.bind(this, container);
    }


    private PDFViewerPresenter presenter;

    @Override
    public void onDownloadingProgress() {
        // runOnUiThread runs the block at once when already on the UI thread, and otherwise posts
        // it there; the same applies to the other callbacks below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ImportantWeatherPDFActivity.this, "下载中...", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onDownloadPdfFileCompleted(final File pdf) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or missing file gives the 文件不存在 toast; an existing file is loaded with
                // swiping and the minimap enabled.
                if (pdf != null && pdf.exists()) {
                    try {
                        pdfview.fromFile(pdf)
                                .enableSwipe(true)
                                .showMinimap(true)
                                .onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int nbPages) {
                                    }
                                })
                                .load();
                    } catch (Exception e) {
                        // Any exception thrown while the loader is being configured or started is
                        // reported to the user as a damaged file.
                        e.printStackTrace();
                        Toast.makeText(ImportantWeatherPDFActivity.this, "文件已损坏", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ImportantWeatherPDFActivity.this, "文件不存在", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDownloadingFailed(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog's button closes this screen, so a failed download leaves nothing
                // behind to show.
                ViewUtils.showDialogMessage(ImportantWeatherPDFActivity.this,
                        msg,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImportantWeatherPDFActivity.this.finish();
                            }
                        });
            }
        });

    }

    @Override
    public void onMobileDataRemind() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showDialogMessage(ImportantWeatherPDFActivity.this, "当前是移动网络，要继续吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming the dialog asks the presenter to download PDF_URL.
                        presenter.requestDownloadFile(PDF_URL, false);
                    }
                });
            }
        });



    }

    @Override
    public Context getContext() {
        // The activity serves as the Context the presenter asks for.
        return this;
    }
}
