/*
 * Callbacks reporting a PDF load's success, its progress value, and failure.
 */
package com.privifen.nanjingair.views.activities.products;

public interface IPDFViewController {

    void onLoadSucess();
    void onLoading(int progress);
    void onLoadFailed();
}
