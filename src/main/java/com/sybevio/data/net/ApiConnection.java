/*
 * Builds a GET for one url and runs it synchronously. requestSyncCall opens the connection, sets
 * timeouts, checks the status and reads the body through readAll, which decodes it and always
 * closes the stream.
 */
package com.sybevio.data.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步请求，在调用线程上阻塞，返回响应体
 */
public class ApiConnection {
    private final String url;

    private ApiConnection(String url) {
        this.url = url;
    }

    public static ApiConnection createGET(String url) {
        return new ApiConnection(url);
    }

    /**
     * Throws IOException when the server cannot be reached or answers other than 2xx.
     */
    public String requestSyncCall() throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Timeouts must be set before getResponseCode sends the request: 10 s to connect and
            // 20 s for each read.
            con.setConnectTimeout(10000);
            con.setReadTimeout(20000);
            int code = con.getResponseCode();
            // Integer division keeps only the status class: 204 passes, 304 and 404 throw, and -1
            // from a reply that is not valid HTTP gives 0 and throws too.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + ": " + url);
            }
            return readAll(con.getInputStream());
        } finally {
            con.disconnect();
        }
    }

    public static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps a UTF-8 character intact even when it is split across
            // two 8 KB reads.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
