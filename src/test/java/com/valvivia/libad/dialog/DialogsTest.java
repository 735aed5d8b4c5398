/*
 * Drives RateDialog, ShareDialog and Toaster on a launched activity. It reads the outcomes from
 * the latest toast's text view, the clipboard, activities started on the application, the
 * "spUtils" preferences and the scripts sent to the engine. waitSeconds moves the main looper's
 * clock forward so the delayed share reward can be timed to the second.
 */
package com.valvivia.libad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valvivia.libad.AppContext;
import com.valvivia.libad.AppHarness;
import com.valvivia.libad.R;
import com.valvivia.libad.util.Toaster;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class DialogsTest extends AppHarness {

    /**
     * The store link AppLinks builds from the package name, which here is com.valvivia.libad.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.valvivia.libad";

    private int rewards;

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg_toast)).getText().toString();
    }

    private static Intent nextStarted() {
        // Each call takes the next started activity off the application's shadow and returns null
        // when none is left.
        return shadowOf(AppContext.get()).getNextStartedActivity();
    }

    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void rateDialogSubmitsTheScoreAndOnlyFiveOpensTheStore() {
        launch();
        RateDialog.getInstance().showRateDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.confirm_btn).isEnabled());
        dialog.findViewById(R.id.star_3).performClick();
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(AppContext.get().getString(R.string.rate_tips), toast());
        assertTrue(AppContext.get().getSharedPreferences("spUtils", Context.MODE_PRIVATE).getBoolean("has_rate_us", false));
        assertEquals(Collections.singletonList("GEvent.emit(\"Java_rateUs\", {\"score\":\"3\"})"), scripts());
        assertNull(nextStarted());

        // The views are looked up on the earlier dialog object, and confirm is disabled again, so
        // the same dialog is reused with its choice cleared. Only a score of 5 starts ACTION_VIEW
        // on the store page.
        RateDialog.getInstance().showRateDialog();
        assertFalse(dialog.findViewById(R.id.confirm_btn).isEnabled());
        dialog.findViewById(R.id.star_5).performClick();
        dialog.findViewById(R.id.confirm_btn).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
    }

    @Test
    public void shareSheetCopiesSendsAndRewardsTenSecondsAfterSmsUnlessDismissed() {
        launch();
        ShareDialog.getInstance().showShare(false, () -> rewards++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.title);
        assertEquals(AppContext.get().getString(R.string.invite_send_list_title), title.getText().toString());
        dialog.findViewById(R.id.invite_copy_icon).performClick();
        ClipboardManager clipboard = (ClipboardManager) AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        String text = AppContext.get().getString(R.string.share_content) + "\n\nGet it here: " + STORE_PAGE;
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(AppContext.get().getString(R.string.copy_succeeded), toast());
        dialog.findViewById(R.id.invite_mail_icon).performClick();
        Intent mail = nextStarted();
        assertEquals("mailto:", mail.getDataString());
        assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
        waitSeconds(10);
        assertEquals(0, rewards);
        dialog.dismiss();
        idle();

        // The same title view now shows the coin title, so the sheet is reused. SMS carries the
        // text as sms_body. The reward comes at exactly 10 s and not at 9 s. After mail and
        // cancel, the count stays at 1.
        ShareDialog.getInstance().showShare(true, () -> rewards++);
        assertEquals(AppContext.get().getString(R.string.invite_send_list_with_coin_title), title.getText().toString());
        dialog.findViewById(R.id.invite_sms_icon).performClick();
        Intent sms = nextStarted();
        assertEquals("smsto:", sms.getDataString());
        assertEquals(text, sms.getStringExtra("sms_body"));
        waitSeconds(9);
        assertEquals(0, rewards);
        waitSeconds(1);
        assertEquals(1, rewards);
        dialog.findViewById(R.id.invite_mail_icon).performClick();
        dialog.findViewById(R.id.cancel).performClick();
        waitSeconds(10);
        assertEquals(1, rewards);
    }

    @Test
    public void toasterShowsTextAndFormattedStrings() {
        launch();
        Toaster.show("Hello");
        assertEquals("Hello", toast());
        Toaster.show(R.string.game_link, "url");
        assertEquals("Get it here: url", toast());
    }
}
