package com.valvivia.libad.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links to this app's page in the store. The Context may be the application's, so the started
 * activity gets a new task.
 */
public class AppLinks {

    /**
     * Built from getPackageName, so a build with another application id links to its own store
     * page.
     */
    public static Uri getGameLink(Context context) {
        return Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void openStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, getGameLink(context));
        // Starting an activity from a non-activity Context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
