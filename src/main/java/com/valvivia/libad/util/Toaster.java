/*
 * Shows short centered toasts built from the custom_toast layout, with the message written into
 * its tv_msg_toast view. init stores the Context that every public show method uses, so it must
 * run before any show, or createToast dereferences null. From API 25 (N_MR1) a new Toast is made
 * per call, while older versions reuse one cached Toast whose view is replaced each time.
 */
package com.valvivia.libad.util;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivia.libad.R;

public final class Toaster {
    /**
     * 懒汉模式(线程不安全的)
     */
    private static Toast toast;

    /**
     * Stored as given; it inflates the layout and resolves string resources.
     */
    private static Context appContext;

    private static Toast createToast(Context context) {
        final Toast toast;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Below API 25 one Toast is created lazily and reused for every message.
            if (Toaster.toast == null) {
                Toaster.toast = new Toast(context.getApplicationContext());
                Toaster.toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast = Toaster.toast;
        }
        // Inflated with no parent, so the layout root's own layout parameters are not resolved
        // against a container.
        View toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        return toast;
    }

    public static void init(Context context) {
        appContext = context;
    }

    private static void show(Context context, String content) {
        Toast toast = createToast(context);
        TextView tvContent = toast.getView().findViewById(R.id.tv_msg_toast);
        tvContent.setText(content);
        toast.show();
    }

    public static void show(String content) {
        show(appContext, content);
    }

    public static void show(int resId) {
        show(appContext, appContext.getString(resId));
    }

    public static void show(int resId, String args) {
        // args fills the format placeholders of the resId string.
        show(appContext, appContext.getString(resId, args));
    }

}
