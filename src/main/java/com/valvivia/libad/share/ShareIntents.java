package com.valvivia.libad.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a share text to the SMS and mail apps. The Context may be the application's, so each
 * started activity gets a new task.
 */
public class ShareIntents {

    public static void sendSms(Context context, String body) {
        // An empty smsto: address leaves the recipient to the user, and only SMS apps match this
        // scheme.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        start(context, intent);
    }

    public static void sendEmail(Context context, String subject, String text) {
        // Only mail apps match mailto:, and the empty address leaves the recipient to the user.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, intent);
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the scheme, and that
     * reaches the caller.
     */
    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
