/*
 * Declares one request to fetch a file by URI, with an option to warn about mobile data first.
 */
package com.privifen.nanjingair.presenter;

public interface IPDFViewerPresenter {

    void requestDownloadFile(String fileUri, boolean needMobleDataRemind);

}
