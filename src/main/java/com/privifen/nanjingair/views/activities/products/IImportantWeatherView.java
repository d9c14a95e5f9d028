/*
 * Callbacks through which a PDF download reports progress, the finished file, a failure or a
 * mobile-network prompt, and obtains a Context.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;

import java.io.File;

/**
 *
 * 重要天气下载显示的视图接口
 *
 */
public interface IImportantWeatherView {
    Context getContext();

    void onDownloadingProgress();

    void onDownloadPdfFileCompleted(File pdf);

    void onDownloadingFailed(String msg);

    void onMobileDataRemind();
}
