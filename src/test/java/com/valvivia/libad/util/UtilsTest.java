/*
 * Checks TimeTracker's day-based expiry and ThreadManager's main-looper posting, delays,
 * cancellation and error logging. It also checks the status-bar placeholder and clipboard copy in
 * WindowUtils, and the dp conversion and screen size in DisplayUtils.
 */
package com.valvivia.libad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.valvivia.libad.AppContext;
import com.valvivia.libad.AppHarness;
import com.valvivia.libad.DisplayUtils;
import com.valvivia.libad.executor.CancelableRunnable;
import com.valvivia.libad.executor.ThreadManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class UtilsTest extends AppHarness {

    /**
     * Calendar.getInstance keeps the current milliseconds, which the division by 1000 drops. The
     * result is local-time epoch seconds.
     */
    private static long seconds(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, day, hour, minute, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    @Test
    public void expiryCountsLaterDaysOnly() {
        // With the stamp on day 11 at 01:00, a time on day 10 at 23:00 counts as expired even
        // though it is only two hours earlier. An earlier hour of day 11, a time on day 12, and
        // zero do not count, even though zero falls on an earlier day.
        TimeTracker tracker = TimeTracker.getInstance();
        tracker.setTimestamp(seconds(11, 1, 0));
        assertTrue(tracker.isExpired(seconds(10, 23, 0)));
        assertFalse(tracker.isExpired(seconds(11, 0, 30)));
        assertFalse(tracker.isExpired(seconds(12, 9, 0)));
        assertFalse(tracker.isExpired(0));
    }

    @Test
    public void tasksRunOnTheMainLooperAtTheirTimeAndAThrowingOneIsLogged() throws InterruptedException {
        List<String> ran = new ArrayList<>();
        ThreadManager threads = ThreadManager.getInstance();
        threads.postDelayed(() -> ran.add("later"), 1000);
        threads.post(() -> {
            throw new IllegalStateException("boom");
        });
        threads.post(() -> ran.add("now"));
        CancelableRunnable cancelled = new CancelableRunnable(() -> ran.add("cancelled"));
        cancelled.setCancelled(true);
        threads.post(cancelled);
        Runnable once = () -> ran.add("once");
        threads.postDelayed(once, 0);
        threads.post(once);
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("now", "once"), ran);
        assertEquals("boom", ShadowLog.getLogsForTag("Brain").get(0).msg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("now", "once", "later"), ran);

        // The fixed-delay task is checked by waiting up to 5 s of real time for three runs,
        // without idling the main looper.
        CountDownLatch repeats = new CountDownLatch(3);
        threads.scheduleWithFixedDelay(repeats::countDown, 10);
        assertTrue(repeats.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void statusBarPlaceholderTakesTheStatusBarHeightAndTextIsCopied() {
        // The placeholder starts at height 0, and the platform dimen is first checked to be
        // positive, so the equality cannot pass as 0 == 0.
        AppActivity activity = launch();
        View placeholder = new View(activity);
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        WindowUtils.setStatusBarTransparent(activity.getWindow(), placeholder);
        Resources resources = activity.getResources();
        int height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(height > 0);
        assertEquals(height, placeholder.getLayoutParams().height);

        WindowUtils.copyToClipboard(activity, "link");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("link", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-hdpi")
    public void dpToPxTruncatesAndScreenSizeIsTheDisplaysInPixels() {
        assertEquals(15, DisplayUtils.dpToPx(AppContext.get(), 10.5f));
        assertEquals(new Size(480, 705), DisplayUtils.getScreenSize());
    }
}
