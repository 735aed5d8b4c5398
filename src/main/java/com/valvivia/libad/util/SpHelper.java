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
     * Writes go through putBoolean3, which saves asynchronously.
     */
    public static void putBoolean(String key, boolean value, SpUtils spUtils) {
        spUtils.putBoolean3(key, value);
    }

    private static SpUtils getDefault() {
        if (spUtils == null) {
            return SpUtils.getDefault();
        }
        return spUtils;
    }
}
