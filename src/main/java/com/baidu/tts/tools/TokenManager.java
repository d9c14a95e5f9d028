/*
 * Fetches and caches an OAuth client-credentials access token for the speech service, and
 * refreshes it when it is missing or past a locally computed expiry. Callers set the key pair with
 * setApiKey and then call getToken, which holds the instance lock while requestToken builds the
 * URL and sends a POST through a client from createHttpClient. parseTokenResponse then stores the
 * token and a System.nanoTime deadline in shared fields. stop aborts the request in flight through
 * the volatile tokenRequest field. checkToken separately asks a check endpoint whether a token is
 * still accepted.
 */
package com.baidu.tts.tools;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.common.net.ConnectManager;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.enums.TimeoutLevel;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.util.InetAddressUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenManager {

    /**
     * Process-wide singleton created lazily by getInstance; the synchronized static method keeps
     * two threads from building two instances.
     */
    private static TokenManager instance;

    /**
     * The context given on the first call is the one kept; later calls return the existing
     * instance and ignore their argument.
     */
    public synchronized static TokenManager getInstance(Context context) {

        if (instance == null) {
            instance = new TokenManager(context);
        }

        return instance;
    }

    private Context appContext;

    private String apiKey;

    private String secretKey;

    private String accessToken;

    /**
     * Deadline in System.nanoTime units, not wall-clock time, so it is only comparable with
     * nanoTime readings from the same process; resetToken sets it to 0 together with a null token.
     */
    private long tokenExpiry;

    private TokenManager(Context appContext) {
        // Keeps the application context rather than the caller's context, since the singleton
        // lives as long as the process.
        this.appContext = appContext.getApplicationContext();
    }

    public final void setApiKey(String apiKey, String secretKey) {
        // TextUtils.equals treats two nulls as equal, so setting the same pair again keeps the
        // cached token, while changing either key drops it before the new keys are stored.
        if (!TextUtils.equals(apiKey, this.apiKey) || !TextUtils.equals(secretKey, this.secretKey)) {
            resetToken();
        }

        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public String getToken(int timeout) {
        // Without both keys no request is made and null is returned.
        if (!TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(secretKey)) {
            // The lock serialises refreshes, so callers with an expired token trigger one request
            // at a time; a caller that waited here sees the token fetched by the first caller and
            // skips its own request.
            synchronized (this) {
                // A refresh happens when there is no token or the nanoTime deadline has passed.
                if (TextUtils.isEmpty(accessToken)
                        || System.nanoTime() >= tokenExpiry) {
                    requestToken(apiKey, secretKey, timeout);
                }
            }

            // If the request failed, accessToken keeps its previous value, so this can return null
            // or a token whose deadline has already passed.
            return accessToken;
        }

        return null;
    }

    /**
     * Volatile so that stop, called from another thread, sees the request that requestToken is
     * currently executing.
     */
    private volatile HttpPost tokenRequest;

    public void stop() {
        if (tokenRequest != null) {
            // The abort runs on its own thread, so stop returns without running it on the caller's
            // thread.
            new Thread() {
                public void run() {
                    tokenRequest.abort();
                    tokenRequest = null;
                }
            }.start();
        }

    }

    public void resetToken() {
        // Clearing both fields makes the next getToken fetch a new token.
        accessToken = null;
        tokenExpiry = 0;
    }

    /**
     * 检查token是否有效
     */
    public boolean checkToken(String token) {
        // Uses the default timeout level and a fresh client; the local request shadows the field,
        // so stop cannot abort this call.
        HttpClient client = createHttpClient(TimeoutLevel.DEFAULT.getMillis());
        String path = buildCheckUrl(token);
        HttpPost tokenRequest = new HttpPost(path);
        try {
            HttpResponse response = HttpInstrumentation.execute(client, tokenRequest);
            String responseString = EntityUtils.toString(response.getEntity());

            // Only a 200 reply is parsed; any other status, and any protocol or I/O failure caught
            // below, yields false.
            if (response.getStatusLine().getStatusCode() == 200) {
                return parseCheckResponse(responseString);
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

        return false;
    }

    /**
     * 获取云服务token
     *
     * @param timeout   http超时
     */
    private void requestToken(String apiKey, String secretKey, int timeout) {
        // Runs with the instance lock held by getToken, and a new client is built on every
        // refresh.
        HttpClient client = createHttpClient(timeout);
        String path = buildTokenUrl(apiKey, secretKey);
        // Stored in the field before execution so stop can abort it while execute is blocked.
        this.tokenRequest = new HttpPost(path);
        try {
            LoggerProxy.d("TokenManager", "before execute");
            HttpResponse response = HttpInstrumentation.execute(client, tokenRequest);
            LoggerProxy.d("TokenManager", "after execute");
            try {
                String responseString = EntityUtils.toString(response.getEntity());
                // Non-200 replies leave accessToken and tokenExpiry untouched; errors while
                // reading the body are only logged.
                if (response.getStatusLine().getStatusCode() == 200) {
                    parseTokenResponse(responseString);
                }
            } catch (Exception e) {
                LoggerProxy.d("TokenManager", "e=" + e.toString());
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // 有可能会走到这里，对应get response出的异常
            LoggerProxy.d("TokenManager", "IOException e=" + e.toString());
            // An abort from stop or a thread interrupt can surface here as an IOException, so the
            // interrupt flag is logged to tell the cases apart.
            boolean interrupt = Thread.currentThread().isInterrupted();
            LoggerProxy.d("TokenManager", "interrupt=" + interrupt);
            e.printStackTrace();
        }
    }

    private void parseTokenResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // Each field is applied only if present, so a reply with a token but no expires_in
            // keeps the old deadline, and a reply without access_token changes only the deadline.
            if (obj.has("access_token")) {
                accessToken = obj.getString("access_token");
            }
            if (obj.has("expires_in")) {
                int expiresIn = obj.getInt("expires_in");
                long now = System.nanoTime();
                // The server lifetime is capped at one day and converted from seconds to
                // nanoseconds, and the 24L literal keeps the arithmetic in long. For example,
                // expires_in 2592000 is capped to 86400 s, giving now + 86,400,000,000,000 ns,
                // while expires_in 3600 gives now + 3,600,000,000,000 ns.
                long maxToUse = Math.min(expiresIn, 24L * 60 * 60);
                tokenExpiry = now + maxToUse * 1000 * 1000000;
            }
        } catch (JSONException e) {
        }
    }

    /**
     * A token counts as valid when the reply JSON has a scope key; malformed JSON or a missing key
     * gives false.
     */
    private boolean parseCheckResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.has("scope")) {
                String scope = obj.getString("scope");
                if (scope != null) {
                    return true;
                }
            }
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * The key pair is sent as query parameters of a client_credentials grant, and URLEncodedUtils
     * escapes each value in UTF-8.
     */
    private String buildTokenUrl(String apiKey, String secretKey) {
        List<NameValuePair> qparams = new LinkedList<NameValuePair>();
        qparams.add(new BasicNameValuePair("grant_type", "client_credentials"));
        qparams.add(new BasicNameValuePair("client_id", apiKey));
        qparams.add(new BasicNameValuePair("client_secret", secretKey));

        String address = "https://openapi.baidu.com/oauth/2.0/token?";
        address += URLEncodedUtils.format(qparams, "utf-8");
        return address;
    }

    private String buildCheckUrl(String token) {
        List<NameValuePair> qparams = new LinkedList<NameValuePair>();
        qparams.add(new BasicNameValuePair("from", "speech"));
        qparams.add(new BasicNameValuePair("method", "/rest/2.0/speech/gets"));
        // The token is nested inside the params value, so its equals sign is percent-encoded along
        // with the rest by format.
        qparams.add(new BasicNameValuePair("params", "access_token=" + token));
        // The client address is looked up again on every check call.
        qparams.add(new BasicNameValuePair("clientip", getLocalIpAddress()));

        String address = "https://auth-check.example:8080/auth/2.0/check?";
        address += URLEncodedUtils.format(qparams, "utf-8");
        return address;
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order and skips IPv6
     * addresses; with no match or a SocketException it falls back to the loopback address.
     */
    private String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ips = inetAddress.getHostAddress();
                        if (InetAddressUtils.isIPv4Address(ips)) {
                            return ips;
                        }
                    }
                }
            }
        } catch (SocketException e) {
        }
        return "127.0.0.1";
    }

    private HttpClient createHttpClient(int timeout) {
        DefaultHttpClient client = null;
        try {
            // An empty key store of the platform default type; load(null, null) initialises it so
            // the SSLSocketFactory constructor can accept it.
            KeyStore trustStore = KeyStore.getInstance(KeyStore
                    .getDefaultType());
            trustStore.load(null, null);

            SSLSocketFactory sf = new TrustAllSocketFactory(trustStore);
            // Strict host name checking is applied by the nested factory's createSocket to every
            // layered TLS socket.
            sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            ConnectManager connectManager = new ConnectManager(appContext);
            final String proxy = connectManager.getProxy();
            String port = connectManager.getProxyPort();

            // A proxy reported by ConnectManager becomes the default route. The port string is
            // parsed with Integer.valueOf, so a non-numeric port throws into the catch below.
            if (!TextUtils.isEmpty(proxy)) {
                HttpHost host = new HttpHost(proxy, Integer.valueOf(port));
                params.setParameter(ConnRoutePNames.DEFAULT_PROXY, host);
            }

            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            // The same timeout value, in milliseconds, bounds both connecting and each socket
            // read.
            HttpConnectionParams.setConnectionTimeout(params, timeout);
            HttpConnectionParams.setSoTimeout(params, timeout);

            SchemeRegistry schReg = new SchemeRegistry();
            schReg.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            schReg.register(new Scheme("https", sf, 443));

            ClientConnectionManager tsccm = new ThreadSafeClientConnManager(
                    params, schReg);
            client = new DefaultHttpClient(tsccm, params);
        } catch (Exception e) {
            client = new DefaultHttpClient();
        }
        return client;
    }

    /**
     * HTTPS socket factory for the Apache client that creates sockets from its own TLS context
     * instead of the base class's, then applies the base class's host name verifier to layered
     * sockets.
     */
    private class TrustAllSocketFactory extends SSLSocketFactory {

        /**
         * The field initialiser runs before the constructor body, so the context already exists
         * when init is called there.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public TrustAllSocketFactory(KeyStore keyStore)
                throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(keyStore);
            // Platform default trust managers verify the server certificate
            sslContext.init(null, null, null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port,
                                   boolean autoClose) throws IOException, UnknownHostException {
            SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host,
                    port, autoClose);
            // verify throws on a host mismatch, so a socket is only returned after the check
            // passes.
            getHostnameVerifier().verify(host, sslSocket);
            return sslSocket;
        }

        @Override
        public Socket createSocket() throws IOException {
            // Unconnected sockets also come from the same TLS context rather than the base
            // class's.
            return sslContext.getSocketFactory().createSocket();
        }
    }
}
