/*
 * Subclasses supply the four callbacks and start the work with load. load either reports an
 * existing file at once or runs doInBackground on AsyncTask's shared thread pool. The background
 * step streams the response into a file beside the target, publishing percent progress when the
 * server gives a length, and its boolean result picks onDownloadSuccess or onDownloadFailure.
 * After cancel, AsyncTask routes the end to onDownloadCancel instead. As with any AsyncTask, an
 * instance can be executed only once.
 */
package com.privifen.nanjingair.http;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file, creating its folder. The file is written under a temporary name and
 * renamed when complete, so a partial download is never taken for the file. The callbacks run on
 * the UI thread.
 */
public abstract class AsyncDownloader extends AsyncTask<Void, Integer, Boolean> {

    private final String url;
    private final String destPath;

    public AsyncDownloader(String url, String destPath) {
        this.url = url;
        this.destPath = destPath;
    }

    protected abstract void onDownloadSuccess(String url);

    protected abstract void onDownloadProgress(int progress);

    protected abstract void onDownloadFailure(String url);

    protected abstract void onDownloadCancel(String url);

    /**
     * @param force download again even if the file is already there; otherwise an existing file is
     *              reported as a success at once
     */
    public void load(boolean force) {
        // With force false and the file present, success is reported synchronously on the caller's
        // thread and no task starts, so this instance can still be executed later.
        if (!force && new File(destPath).isFile()) {
            onDownloadSuccess(url);
        } else {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Stops a running download; onDownloadCancel follows.
     */
    public void cancel() {
        // Passing true lets AsyncTask interrupt the worker thread; the copy loop also checks
        // isCancelled on every pass.
        cancel(true);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File dest = new File(destPath);
        File temp = new File(destPath + ".tmp");
        try {
            // For a bare file name getParentFile is null, and the resulting NullPointerException
            // ends in the catch below as a failure.
            dest.getParentFile().mkdirs();
            // The URL is percent-encoded first so that links containing spaces or non-ASCII
            // characters can be opened.
            HttpURLConnection con = (HttpURLConnection) new URL(encode(url)).openConnection();
            try {
                con.setConnectTimeout(10000);
                con.setReadTimeout(20000);
                // Integer division groups status codes by hundreds: 206/100 is 2 and passes, while
                // 304/100 is 3 and throws.
                if (con.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + con.getResponseCode() + ": " + url);
                }
                // getContentLength gives -1 when the length is unknown, and then no progress is
                // published.
                long length = con.getContentLength();
                InputStream in = con.getInputStream();
                OutputStream out = new FileOutputStream(temp);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // The loop stops early once the task is cancelled. The partial file then fails
                    // the check in the return statement and is deleted in finally.
                    for (int n; (n = in.read(buffer)) != -1 && !isCancelled(); ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (length > 0) {
                            // Multiplies before dividing, in long, so the percentage neither
                            // overflows nor rounds to 0 early. For example, 3145728 of 12582912
                            // bytes gives 314572800 / 12582912 = 25.
                            publishProgress((int) (done * 100 / length));
                        }
                    }
                } finally {
                    // The file is closed here, before the rename below.
                    out.close();
                    in.close();
                }
            } finally {
                con.disconnect();
            }
            // The rename happens only for a finished, uncancelled copy. After a successful rename
            // temp no longer exists, so the delete in finally has nothing to remove.
            return !isCancelled() && temp.renameTo(dest);
        } catch (Exception e) {
            Log.w("AsyncDownloader", "download failed: " + url, e);
            return false;
        } finally {
            // Runs after every outcome, removing the temp file left by a failed or cancelled
            // download.
            temp.delete();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        onDownloadProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Reached only when the task was not cancelled; after cancel, AsyncTask calls onCancelled
        // instead, whatever doInBackground returned.
        if (success) {
            onDownloadSuccess(url);
        } else {
            onDownloadFailure(url);
        }
    }

    @Override
    protected void onCancelled(Boolean result) {
        onDownloadCancel(url);
    }

    /**
     * Percent-encodes what a URL may not hold as it is: non-ASCII characters (as UTF-8), spaces
     * and control characters.
     */
    public static String encode(String url) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (byte b : url.getBytes("UTF-8")) {
            // Java bytes are signed, so every UTF-8 byte of a non-ASCII character is negative and
            // fails the first test. Bytes 0x20 (space) and 0x7f are escaped too. For example, é is
            // the bytes 0xC3 0xA9, written %C3%A9.
            if (b > 0x20 && b < 0x7f) {
                builder.append((char) b);
            } else {
                // b & 0xff turns the signed byte into 0 to 255 so that %02X prints two hex digits;
                // -61 becomes 195 and is written %C3.
                builder.append(String.format("%%%02X", b & 0xff));
            }
        }
        return builder.toString();
    }
}
