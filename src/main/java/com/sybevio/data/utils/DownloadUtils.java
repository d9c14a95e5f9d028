/*
 * Downloads an APK over HTTP into the external Download folder on a background thread and reports
 * percentage progress through DownloadCallback. It then opens the saved file in the system package
 * installer. downloadApk drives the flow: downLoadFile streams the body to disk, and whether the
 * file exists afterwards decides which callbacks fire and whether InstallApk runs.
 */
package com.sybevio.data.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * apk下载工具类
 */
public class DownloadUtils {
    public static final String rootDirectry = Environment.getExternalStorageDirectory().getPath() + "/Download";

    public static void downloadApk(final Activity activity, String apkUrl, final DownloadCallback callback) {
        // Every callback method, and the installer launch, run on this new thread rather than on
        // the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = downLoadFile(apkUrl, callback);
                // downLoadFile deletes the file when the URL or I/O fails, so the file's existence
                // is the success test here.
                if (file.exists()) {
                    callback.downloadFinished(true);
                    callback.installFile(file);
                    InstallApk(activity, file);
                } else {
                    callback.downloadFinished(false);
                }
            }
        }).start();
    }


    /**
     * 下载文件到外部存储的Download目录
     */
    private static File downLoadFile(String url, DownloadCallback callback) {
        File dir = new File(rootDirectry);
        if (!dir.exists()) {//如果文件夹不存在
            // mkdir creates only the last directory level, and its result is not checked.
            dir.mkdir();
        }
        // Every download writes to the same name, replacing any earlier file.
        final String fileName = "newApkFile.apk";
        File file = new File(rootDirectry + "/" + fileName);
        try {
            URL mUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(mUrl.openConnection());
            InputStream is = conn.getInputStream();
            int size = conn.getContentLength();
            // The maximum is fixed at 100 because onProgress reports percentages, not bytes.
            callback.onMaxLength(100);
            FileOutputStream fos = new FileOutputStream(file);
            byte buffer[] = new byte[1024];
            conn.connect();
            while ((is != null)) {
                int numRead = is.read(buffer);
                if (numRead <= 0) {
                    break;
                } else {
                    fos.write(buffer, 0, numRead);
                }
                if (size > 0) {
                    // file.length() counts the bytes written so far: with a 4096-byte body, after
                    // the first 1024 bytes this reports 1024 * 100 / 4096 = 25. An unknown length
                    // of -1 skips progress reporting entirely.
                    callback.onProgress((int) (file.length() * 100 / size));
                }
            }
            conn.disconnect();
            fos.close();
            is.close();
            return file;
        } catch (MalformedURLException e) {
            callback.downloadFinished(false);
            file.delete();
            e.printStackTrace();
        } catch (IOException e) {
            callback.downloadFinished(false);
            file.delete();
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 安装apk
     */
    public static void InstallApk(Activity activity, File file) {
        Intent i = new Intent();
        // The flag lets the installer start as its own task; the Uri points at the saved file with
        // the APK MIME type so the system routes it to the package installer.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(android.content.Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(i);
    }


    public interface DownloadCallback {

        void downloadFinished(boolean flag);

        void onMaxLength(int maxLengh);

        void onProgress(int length);

        void installFile(File file);
    }

}
