/*
 * Downloads a URL into a named file and reports the outcome to an IImportantWeatherView.
 * doInBackground takes the URL, directory and file name, signals progress, then enqueues an
 * asynchronous OkHttp call through Bugtags instrumentation and returns the File at once. Success
 * or failure is therefore reported only through the view callbacks, from inside the OkHttp
 * callback. onPostExecute gets a file that may not be written yet.
 */
package com.privifen.nanjingair.utils;

import android.os.AsyncTask;

import com.privifen.nanjingair.views.activities.products.IImportantWeatherView;

import io.bugtags.agent.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.File;
import java.io.IOException;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class DowloaderTask extends AsyncTask<String, Integer, File> {
    private IImportantWeatherView ipdfReaderController;

    public DowloaderTask(IImportantWeatherView ipdfReaderController) {
        this.ipdfReaderController = ipdfReaderController;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected File doInBackground(String... params) {
        // Fewer than three arguments returns null with no callback to the view.
        if (params.length < 3) return null;
        final String pdfUrl = params[0];
        String filePath = params[1];
        final String fileName = params[2];
        // The view is told from the background thread, before any network work starts.
        ipdfReaderController.onDownloadingProgress();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder().url(pdfUrl);
        Request request = OkHttp3Instrumentation.build(builder);
        final File file = new File(filePath, fileName);
        OkHttp3Instrumentation.newCall(okHttpClient, request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                ipdfReaderController.onDownloadingFailed(e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Any unsuccessful status reports the response message as the failure instead of
                // writing the file.
                if (response.isSuccessful()) {
                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                    // The finally block closes the sink even when writing throws; in that case no
                    // completion callback runs.
                    try {
                        sink.writeAll(response.body().source());
                        sink.flush();
                    } finally {
                        sink.close();
                    }
                    ipdfReaderController.onDownloadPdfFileCompleted(file);
                } else {
                    ipdfReaderController.onDownloadingFailed(response.message());
                }
            }
        });
        return file;
    }

    @Override
    protected void onPostExecute(File file) {

    }
}
