/*
 * Relays network connectivity changes to NetworkListener objects through one receiver instance
 * held in Holder. register and unregister attach that instance to a Context for the connectivity
 * action and track it in a static flag. onReceive asks NetworkUtils for the current type, and
 * notifyState forwards it only when it differs from the last one delivered. A type of -1 triggers
 * onDisconnected, and any other value goes to onConnectionChanged.
 */
package com.valvivia.libad.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.valvivia.libad.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态广播接收者
 *
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Last delivered type; starting at -1 means a first broadcast reporting -1 is dropped, while
     * any other first type is delivered.
     */
    private int state = -1;
    private List<NetworkListener> listeners = new ArrayList<>();
    /**
     * Static flag shared by register and unregister.
     */
    private static boolean registered;

    public static void register(Context c) {
        Logger.log("Brain", "registerReceiver(), hasRegistered:" + registered);
        if (!registered) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            try {
                c.registerReceiver(Holder.INSTANCE, intentFilter);
            } catch (Exception e) {
                // no need to deal
            }
            // Set even when registerReceiver threw, so a failed registration is not retried until
            // unregister clears the flag.
            registered = true;
        }
    }

    public static void unregister(Context c) {
        Logger.log("Brain", "unRegisterReceiver(), hasRegistered:" + registered);
        if (registered) {
            try {
                c.unregisterReceiver(Holder.INSTANCE);
            } catch (Exception e) {
                // no need to deal
            }
            // Cleared even if unregisterReceiver threw, letting a later register try again.
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int networkType = NetworkUtils.getNetworkType(context);
            notifyState(networkType);
        }
    }

    public static void removeListener(NetworkListener listener) {
        if (listener == null) {
            return;
        }

        if (Holder.INSTANCE.listeners == null) {
            return;
        }

        Holder.INSTANCE.listeners.remove(listener);
    }

    public static void addListener(NetworkListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are skipped by equals, so a listener added twice gets each event once and a
        // single removeListener drops it.
        if (!Holder.INSTANCE.listeners.contains(listener)) {
            Holder.INSTANCE.listeners.add(listener);
        }
    }

    private void notifyState(int type) {
        // Example: state 1, broadcast reports 1, nothing happens; it then reports -1, state
        // becomes -1 and every listener gets onDisconnected.
        if (state == type) {
            return;
        }
        state = type;
        if (state == -1) {
            for (NetworkListener listener : listeners) {
                listener.onDisconnected();
            }
        } else {
            for (NetworkListener listener : listeners) {
                listener.onConnectionChanged(state);
            }
        }
    }

    // 静态内部类,保证get单例时线程安全
    private static class Holder {
        private static final ConnectivityReceiver INSTANCE = new ConnectivityReceiver();
    }
}
