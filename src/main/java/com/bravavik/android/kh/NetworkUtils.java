/*
 * Reports whether the device's active network is connected, using the application context that
 * Router holds.
 */
package com.bravavik.android.kh;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bravavik.android.zc.Router;

/** Network state. */
public class NetworkUtils {
    /** True when the device has a connected network. */
    public static boolean isConnected() {
        // Router.init must have run first; before it, getContext returns null.
        ConnectivityManager manager =
                (ConnectivityManager) Router.INSTANCE.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
