/*
 * Downloads a PDF into the "pdf" disk cache and opens it in a PDFView that fills this layout.
 * loadPdf creates an AsyncDownloader whose callbacks report progress, success and failure to the
 * IPDFViewController. On success, the callbacks configure the PDFView with vertical swiping and
 * the stored page-change and load-complete listeners. cancel stops the most recent download. The
 * listeners and the controller are read when the callbacks run, so they must be set before the
 * download finishes.
 */
package com.privifen.nanjingair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.privifen.nanjingair.http.AsyncDownloader;
import com.privifen.nanjingair.views.activities.products.IPDFViewController;

import java.io.File;

public class TPdfView extends FrameLayout {

	private PDFView pdfView;

	private OnPageChangeListener onPageChangeListener;
	private OnLoadCompleteListener onLoadCompleteListener;

	/**
	 * Holds only the download started by the latest loadPdf call, which is the one cancel stops.
	 */
	private AsyncDownloader downloader ;
	private IPDFViewController ipdfViewController;

	public TPdfView(Context context) {
		super(context);
		init(context, null);
	}

	public TPdfView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TPdfView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// The attributes given to this layout are passed on to the inner PDFView as well.
		pdfView = new PDFView(context, attrs);
		pdfView.enableSwipe(true);
		LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(pdfView, params);
	}

	public OnPageChangeListener getOnPageChangeListener() {
		return onPageChangeListener;
	}

	public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
		this.onPageChangeListener = onPageChangeListener;
	}

	public OnLoadCompleteListener getOnLoadCompleteListener() {
		return onLoadCompleteListener;
	}

	public void setOnLoadCompleteListener(OnLoadCompleteListener onLoadCompleteListener) {
		this.onLoadCompleteListener = onLoadCompleteListener;
	}

	public void loadPdf(String url) {
		String cacheDir = BaseActivity.getDiskCacheDir(getContext(), "pdf").getAbsolutePath();
		// The file name comes from hashKeyForDisk(url), inside the "pdf" cache directory.
		final String cachePath = cacheDir + "/" + BaseActivity.hashKeyForDisk(url);
		downloader = new AsyncDownloader(url, cachePath) {

			@Override
			protected void onDownloadSuccess(String url) {
				Log.e("download pdf" , "success");
				// Success is reported once the file is downloaded and before the PDF is opened. A
				// failure while opening is then reported as a load failure.
				if(ipdfViewController!=null){
					ipdfViewController.onLoadSucess();
				}
				try {
					PDFView.Configurator conf = pdfView.fromFile(new File(cachePath));
					conf.swipeVertical(true);
					// Each listener is attached only when one has been set.
					if (onPageChangeListener != null) {
						conf.onPageChange(onPageChangeListener);
					}
					if (onLoadCompleteListener != null) {
						conf.onLoad(onLoadCompleteListener);
					}
					conf.load();
				} catch (Exception e1) {
					Log.e("download pdf" , "load fail");
					if(ipdfViewController!=null){
						ipdfViewController.onLoadFailed();
					}
				}
			}

			@Override
			protected void onDownloadProgress(int progress) {
				// An exception thrown by the controller's onLoading is reported through
				// onLoadFailed instead of escaping the callback.
				try {
					if(ipdfViewController!=null){
						ipdfViewController.onLoading(progress);
					}
				} catch (Exception e) {
					if(ipdfViewController!=null){
						ipdfViewController.onLoadFailed();
					}
					Log.e("download pdf" , "fail");
				}
			}

			@Override
			protected void onDownloadFailure(String url) {
				Log.e("download pdf" , "download fail");
				if(ipdfViewController!=null){
					ipdfViewController.onLoadFailed();
				}
			}

			@Override
			protected void onDownloadCancel(String url) {
				// A cancelled download is reported to the controller as a failure, the same way as
				// a failed download.
				Log.e("download pdf" , "cancel download");
				if(ipdfViewController!=null){
					ipdfViewController.onLoadFailed();
				}
			}
		};
		downloader.load(true);
	}

	public void cancel(){
		// Does nothing before the first loadPdf call, and any exception from cancelling is
		// dropped.
		try {
			if(downloader!=null){
				downloader.cancel();
			}
		} catch (Exception e) {
		}
	}
	
	public IPDFViewController getIpdfViewController() {
		return ipdfViewController;
	}

	public void setIpdfViewController(IPDFViewController ipdfViewController) {
		this.ipdfViewController = ipdfViewController;
	}
}
