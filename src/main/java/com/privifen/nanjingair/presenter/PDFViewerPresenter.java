/*
 * Supplies a PDF from the external cache directory and downloads it only when it is absent. If the
 * remind flag is set and the device is on mobile data, the view is asked to warn the user and
 * nothing is fetched. Otherwise a cached file is handed straight to the view. A missing file is
 * fetched by a DowloaderTask given the URI, the cache path and the file name.
 */
package com.privifen.nanjingair.presenter;

import com.privifen.nanjingair.utils.DowloaderTask;
import com.privifen.nanjingair.utils.FileUtils;
import com.privifen.nanjingair.utils.NetWorkUtils;
import com.privifen.nanjingair.views.activities.products.IImportantWeatherView;

import java.io.File;

public class PDFViewerPresenter implements IPDFViewerPresenter {

    public static final String PDF_FILE_NAME = "nanjingtrending.pdf";

    private IImportantWeatherView ipdfReaderController;

    public PDFViewerPresenter(IImportantWeatherView ipdfReaderController) {
        this.ipdfReaderController = ipdfReaderController;
    }

    @Override
    public void requestDownloadFile(String fileUri, boolean isNeedRemind) {

        if (isNeedRemind && NetWorkUtils.isMobileData(ipdfReaderController.getContext())) {
            ipdfReaderController.onMobileDataRemind();
        } else {
            File cacheDir = FileUtils.getExternalCacheDir(ipdfReaderController.getContext());
            File pdfFile = new File(cacheDir.getAbsolutePath() + PDF_FILE_NAME);
            // Any existing file counts as a finished download, so a cached copy is never fetched
            // again here.
            if (pdfFile.exists()) {
                ipdfReaderController.onDownloadPdfFileCompleted(pdfFile);
            } else {
                DowloaderTask dowloaderTask = new DowloaderTask(ipdfReaderController);
                dowloaderTask.execute(fileUri, cacheDir.getAbsolutePath(), PDF_FILE_NAME);
            }
        }
    }
}
