/*
 * Window and clipboard helpers built on platform APIs. setStatusBarTransparent lets content draw
 * behind the status bar, choosing by API level between layout flags with a transparent color and
 * the older translucent status flag, then sizes an optional placeholder view to the system status
 * bar height. copyToClipboard puts plain text on the clipboard as the primary clip.
 */
package com.valvivia.libad.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valvivia.libad.AppContext;

public class WindowUtils {

    public static void setStatusBarTransparent(Window window, View statusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            // Layout-fullscreen with layout-stable lets content extend under the status bar while
            // keeping insets steady when system bars change.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // On API 19 and 20 the translucent flag is OR-ed into the window attributes; below 19
            // nothing changes the window.
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        if (statusBar != null) {
            Resources resources = AppContext.get().getResources();
            // Looks up the platform's own status_bar_height dimension by name in the android
            // package, converted to pixels below.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = resources.getDimensionPixelSize(resourceId);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            // statusBar must already have layout params; getLayoutParams returns null otherwise
            // and this line throws.
            layoutParams.height = statusBarHeight;
        }
    }

    /**
     * 复制到剪切板
     *
     * @param content 需要复制的内容
     */
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is the clip description's label, not part of the copied text.
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
    }
}
