/*
 * The static helpers choose where cached files live and turn a key into a file name. The instance
 * methods give subclasses a short findViewById, one reused loading dialog and short toasts. The
 * loading dialog is created on its first show and then kept, so later calls only change its
 * message and show it again.
 */
package com.privifen.nanjingair.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.privifen.nanjingair.utils.FileUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Older base screen: view lookup, a loading dialog, toasts, and the disk cache helpers that
 * TPdfView and ScaleImageView name their downloads with.
 */
public class BaseActivity extends Activity {

    private ProgressDialog loadingDialog;

    /** The external cache dir when storage is mounted, else the internal one, plus "/" + name. */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = FileUtils.getExternalCacheDir(context);
        // Falls back to the internal cache when storage isn't mounted or FileUtils gives no
        // external dir.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }

    /** MD5 of the key, in lower-case hex. */
    public static String hashKeyForDisk(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(key.getBytes())) {
                // Example: byte -1 masks to 255 and prints ff, and byte 10 prints 0a, so each byte
                // gives exactly two chars and the result is 32 chars long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Falls back to the decimal hashCode, which is shorter and may start with a minus
            // sign.
            return String.valueOf(key.hashCode());
        }
    }

    protected View $(int id) {
        return findViewById(id);
    }

    protected void showLoadingDialog(int strRes) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(getString(strRes));
        loadingDialog.show();
    }

    protected void cancelLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(int strRes) {
        Toast.makeText(this, strRes, Toast.LENGTH_SHORT).show();
    }
}
