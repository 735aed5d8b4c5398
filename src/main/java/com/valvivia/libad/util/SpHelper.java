/*
 * Stores booleans in shared preferences by handing each write to a SpUtils instance, by default
 * the one for the default file.
 */
package com.valvivia.libad.util;

@SuppressWarnings("unused")
public final class SpHelper {

    /**
     * Never assigned here, so getDefault always falls back to SpUtils.getDefault().
     */
    private static SpUtils spUtils;

    public static void putBoolean(String key, boolean value) {
        putBoolean(key, value, getDefault());
    }

    /**
     * Writes go through SpUtils.putBoolean, which saves asynchronously.
     */
    public static void putBoolean(String key, boolean value, SpUtils spUtils) {
        spUtils.putBoolean(key, value);
    }

    private static SpUtils getDefault() {
        if (spUtils == null) {
            return SpUtils.getDefault();
        }
        return spUtils;
    }
}
