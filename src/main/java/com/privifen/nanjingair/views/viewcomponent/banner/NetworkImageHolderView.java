/*
 * Supplies one banner page. createView makes the ImageView and keeps it in a field. UpdateUI then
 * downloads the page's url into the img disk-cache directory, under a file name hashed from the
 * url, and decodes that file into the view once the download succeeds. createView must run before
 * UpdateUI, because the download callback writes to the field it sets.
 */
package com.privifen.nanjingair.views.viewcomponent.banner;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.privifen.nanjingair.http.AsyncDownloader;
import com.privifen.nanjingair.view.BaseActivity;

/**
 * 轮播中的网络图片：图片先下载到 img 缓存目录，再显示
 */
public class NetworkImageHolderView implements Holder<String> {

    private ImageView imageView;
    private int count;

    public NetworkImageHolderView(int count) {
        this.count = count;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        final String dest = BaseActivity.getDiskCacheDir(context, "img").getAbsolutePath()
                + "/" + BaseActivity.hashKeyForDisk(url);
        new AsyncDownloader(url, dest) {

            @Override
            protected void onDownloadSuccess(String url) {
                // A file that cannot be decoded yields null, which leaves the view empty; failure,
                // cancel and progress leave the view as it is.
                imageView.setImageBitmap(BitmapFactory.decodeFile(dest));
            }

            @Override
            protected void onDownloadProgress(int progress) {
            }

            @Override
            protected void onDownloadFailure(String url) {
            }

            @Override
            protected void onDownloadCancel(String url) {
            }
        }.load(false);
    }
}
