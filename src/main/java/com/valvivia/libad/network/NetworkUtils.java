/*
 * Reports the currently connected network, either as a ConnectivityManager type constant or as its
 * type name. Both public methods share one lookup, which treats a network that is active but not
 * connected the same as no network.
 */
package com.valvivia.libad.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * The active network's type, such as ConnectivityManager.TYPE_WIFI, or -1 when none is
     * connected.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getConnectedNetwork(context);
        return info == null ? -1 : info.getType();
    }

    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = getConnectedNetwork(context);
        return info == null ? "NONE" : info.getTypeName();
    }

    private static NetworkInfo getConnectedNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, or isConnected() is false, this returns null, which the
        // callers map to -1 or "NONE".
        return info != null && info.isConnected() ? info : null;
    }
}
