/*
 * Runs each excute call as its own AsyncTask on the shared thread pool. onPreExecute calls
 * onStart, request does the blocking HTTP work on a worker thread, and onPostExecute passes the
 * result to onFinish. request builds a form-encoded query from the params, then appends it to the
 * URL for GET or writes it as the body for POST. It catches every exception, so the callbacks
 * always run. The debug flag, read on the worker thread, turns on logging of the request line and
 * the response.
 */
package com.privifen.nanjingair.http;

import android.os.AsyncTask;
import android.util.Log;

import com.sybevio.data.net.ApiConnection;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One request per instance. onStart and onFinish run on the UI thread; onFinish gets the response
 * body, or null when the request failed (no connection, or a status other than 2xx). The task id
 * is the request URL.
 */
public abstract class HttpAsyncTask {

    private static final String TAG = "HttpAsyncTask";

    private boolean debug;

    public abstract void onStart(String taskId);

    public abstract void onFinish(String taskId, String response);

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void excute(String url, Map<String, String> params) {
        // Uses GET when no method is given.
        excute(url, params, "GET");
    }

    /**
     * GET sends the params as a URL-encoded query; POST sends them as a form body.
     */
    public void excute(final String url, final Map<String, String> params, final String method) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                onStart(url);
            }

            @Override
            protected String doInBackground(Void... voids) {
                // Runs on a worker thread. request never throws, so a failure always reaches
                // onFinish as null.
                return request(url, params, method);
            }

            @Override
            protected void onPostExecute(String response) {
                onFinish(url, response);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private String request(String url, Map<String, String> params, String method) {
        try {
            StringBuilder query = new StringBuilder();
            // Each key and value is URL-encoded as UTF-8 and the pairs are joined with &, in the
            // map's iteration order. A null value is sent empty, so {q=a b, n=null} gives
            // q=a+b&n=. A null map throws, is caught, and counts as a failure.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            // Any method other than POST, in any letter case, is sent as a GET.
            boolean post = "POST".equalsIgnoreCase(method);
            if (!post && query.length() > 0) {
                url += (url.indexOf('?') < 0 ? "?" : url.endsWith("?") || url.endsWith("&") ? "" : "&") + query;
            }
            if (debug) {
                Log.d(TAG, method + " " + url + (post ? " " + query : ""));
            }
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            try {
                con.setConnectTimeout(10000);
                con.setReadTimeout(20000);
                if (post) {
                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    // Declares the form encoding that matches the URL-encoded UTF-8 body written
                    // next.
                    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = con.getOutputStream();
                    out.write(query.toString().getBytes("UTF-8"));
                    // The body is written and closed before getResponseCode, which waits for the
                    // server's reply.
                    out.close();
                }
                int code = con.getResponseCode();
                // Non-2xx statuses become exceptions so that they take the same null path as
                // network errors.
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + ": " + url);
                }
                String response = ApiConnection.readAll(con.getInputStream());
                if (debug) {
                    Log.d(TAG, response);
                }
                return response;
            } finally {
                // Runs after the body is read, and also when the status check or the read throws.
                con.disconnect();
            }
        } catch (Exception e) {
            Log.w(TAG, "request failed: " + url, e);
            return null;
        }
    }
}
