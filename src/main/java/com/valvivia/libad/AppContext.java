package com.valvivia.libad;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest; it holds itself once created so that utilities
 * can reach the application Context.
 */
public class AppContext extends Application {

    private static AppContext instance;

    /**
     * Null until onCreate has run, so a utility calling get() or getContext() before then receives
     * null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppContext get() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
