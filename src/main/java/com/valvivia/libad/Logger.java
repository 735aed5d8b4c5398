package com.valvivia.libad;

import android.util.Log;

/**
 * Writes the library's messages to the Android log: log at info, debug and error level.
 */
public class Logger {

    /**
     * Info level; debug and error differ only in the android.util.Log level they call.
     */
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
