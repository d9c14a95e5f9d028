/*
 * Reads the device's active network through ConnectivityManager and tells whether it is mobile
 * data or connected.
 */
package com.privifen.nanjingair.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    /**
     * 获取当前网络信息
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        // A null context or a missing service yields null rather than throwing.
        NetworkInfo mNwInfo = null;
        if (context != null) {
            ConnectivityManager mConnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnMgr != null) {
                mNwInfo = mConnMgr.getActiveNetworkInfo();
            }
        }
        return mNwInfo;
    }

    /**
     * 是否是移动数据网络
     */
    public static boolean isMobileData(Context context) {
        NetworkInfo mNwInfo = getActiveNetwork(context);
        // No active network counts as not mobile.
        return mNwInfo != null && mNwInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Unlike getActiveNetwork, this does not guard against a null context or service; connecting
     * counts as connected.
     */
    private static boolean isThereInternetConnection(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
