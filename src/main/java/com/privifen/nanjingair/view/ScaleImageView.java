/*
 * Shows a zoomable image from a local file URI or from a remote URL, with a progress bar while it
 * loads. loadData turns its argument into a string and hands it to loadScaleImage. Remote images
 * are first downloaded into the "img" disk cache and then set on the SubsamplingScaleImageView.
 * The image-event callbacks hide the progress bar, and onImageLoaded and onImageLoadError also set
 * the flag that isEmpty returns.
 */
package com.privifen.nanjingair.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.http.AsyncDownloader;

public class ScaleImageView extends AbsBaseView implements SubsamplingScaleImageView.OnImageEventListener {

	private SubsamplingScaleImageView imageView;
	/**
	 * Starts true; onImageLoaded sets it to false and onImageLoadError sets it back to true.
	 */
	private boolean isEmpty = true;
	private ProgressBar progressBar;

	public ScaleImageView(Context context, OnClickListener onClickListener) {
		super(context);
		imageView = (SubsamplingScaleImageView) findViewById(R.id.matrix_image_view);
		imageView.setOnClickListener(onClickListener);
		// Caps zooming at a scale of 10.
		imageView.setMaxScale(10);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
	}

	@Override
	public int layoutResId() {
		return R.layout.view_scale_image;
	}

	@Override
	public void loadData(Object obj) {
		progressBar.setVisibility(View.VISIBLE);
		// obj must not be null, because toString is called on it.
		loadScaleImage(progressBar, imageView, obj.toString(), this);
	}

	@Override
	public boolean isEmpty() {
		return isEmpty;
	}

	@Override
	public void onReady() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onImageLoaded() {
		isEmpty = false;
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPreviewLoadError(Exception e) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onImageLoadError(Exception e) {
		isEmpty = true;
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onTileLoadError(Exception e) {
		progressBar.setVisibility(View.GONE);
	}

	private void loadScaleImage(final ProgressBar progressBar, final SubsamplingScaleImageView imageView, final String imageUrl, final SubsamplingScaleImageView.OnImageEventListener onImageEventListener) {
		// An empty or null URL only hides the progress bar and loads nothing.
		if (TextUtils.isEmpty(imageUrl)) {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		} else {
			if (imageUrl.startsWith("file:///")) {
				imageView.setImage(ImageSource.uri(imageUrl));
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
			} else {
				// This view is registered as the image-event listener only on this branch.
				imageView.setOnImageEventListener(onImageEventListener);
				String cacheDir = BaseActivity.getDiskCacheDir(this.getContext(), "img").getAbsolutePath();
				// The cache file name is derived from the URL by hashKeyForDisk, inside the "img"
				// cache directory.
				final String dest = cacheDir + "/" + BaseActivity.hashKeyForDisk(imageUrl);
				new AsyncDownloader(imageUrl, dest) {

					@Override
					protected void onDownloadSuccess(String url) {
						imageView.setImage(ImageSource.uri(dest));
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
					}

					@Override
					protected void onDownloadProgress(int progress) {
					}

					// Failure and cancel only hide the progress bar; isEmpty keeps its current
					// value.
					@Override
					protected void onDownloadFailure(String url) {
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
					}

					@Override
					protected void onDownloadCancel(String url) {
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
					}
				}.load(false);
			}
		}
	}

}
