// Stand-in for the Baidu SDK's ConnectManager (com.baidu.android.common.net): the HTTP proxy to
// use, taken from the JVM's http.proxyHost / http.proxyPort settings (none by default).
package com.baidu.android.common.net;

import android.content.Context;

public class ConnectManager {

    public ConnectManager(Context context) {
    }

    public String getProxy() {
        return System.getProperty("http.proxyHost");
    }

    public String getProxyPort() {
        return System.getProperty("http.proxyPort", "80");
    }
}
