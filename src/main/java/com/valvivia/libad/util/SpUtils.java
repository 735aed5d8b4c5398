/*
 * Caches one wrapper per SharedPreferences file name and writes booleans through it. getInstance
 * turns a blank name into "spUtils", looks it up in the shared map, and creates an instance under
 * a class lock only when it is missing, so concurrent callers for one name get the same object.
 * The mode passed by the first caller for a name is the one used; later modes for that name are
 * ignored. putBoolean picks commit for synchronous writes and apply otherwise.
 */
package com.valvivia.libad.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.valvivia.libad.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("ApplySharedPref")
final class SpUtils {

    private SharedPreferences prefs;

    //Map that caches the instance of SPUtils for every fileName
    private static final Map<String, SpUtils> INSTANCES = new ConcurrentHashMap<>();

    private SpUtils(String fileName, int mode) {
        prefs = AppContext.get().getSharedPreferences(fileName, mode);
    }

    /**
     * The empty name counts as blank, so this returns the instance for the file "spUtils".
     */
    public static SpUtils getDefault() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(String fileName, int mode) {
        if (isBlank(fileName)) {
            fileName = "spUtils";
        }
        // This lookup is unsynchronized on a ConcurrentHashMap, and the synchronized block checks
        // again before it creates an instance.
        SpUtils spUtils = INSTANCES.get(fileName);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                // Reading again inside the lock keeps two threads that both missed the first
                // lookup from building two instances.
                spUtils = INSTANCES.get(fileName);
                if (spUtils == null) {
                    spUtils = new SpUtils(fileName, mode);
                    INSTANCES.put(fileName, spUtils);
                }
            }
        }
        return spUtils;
    }

    public void putBoolean(String key, boolean value) {
        // Defaults to apply, which updates memory at once and writes to disk in the background.
        putBoolean(key, value, false);
    }

    public void putBoolean(String key, boolean value, boolean isSync) {
        if (isSync) {
            // commit blocks until the disk write finishes; its boolean result is discarded.
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    // null or whitespace-only names count as blank
    private static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            // Example: "  " runs to the end and returns true, while " a" returns false at index 1.
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
