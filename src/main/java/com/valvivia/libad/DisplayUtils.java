/*
 * Converts dp values to whole pixels using the given context's display density, and reports the
 * default display's size in pixels through the application context from AppContext. The size query
 * tries the real display size first and falls back to the display metrics if that call throws.
 */
package com.valvivia.libad;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * The result is cast to int, which truncates toward zero: at density 2.0, 10.3 dp becomes 20.6
     * and returns 20.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns width then height in pixels, or null when the window service is unavailable, so
     * callers must check for null.
     */
    public static Size getScreenSize() {
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return null;
        }

        Display defaultDisplay = windowManager.getDefaultDisplay();
        try {
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            return new Size(point.x, point.y);
        } catch (Exception e) {
            // Fall back to the display metrics if the real size is unavailable
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;
            return new Size(width, height);
        }
    }
}
