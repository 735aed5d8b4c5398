package com.valvivia.libad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts AppActivity as the host does and destroys it after each test, so the singletons'
 * receivers and loads never outlive the test that started them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected ActivityController<AppActivity> controller;

    protected AppActivity launch() {
        // setup() runs create, start, resume and visible, as the host does.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts that reached the engine, in order. */
    protected static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Each script is taken from the log items under the tag evalString.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @After
    public void finish() {
        // A test that tears the activity down itself sets controller to null to skip a second
        // destroy.
        if (controller != null) {
            // Pending main-looper tasks run before the activity is torn down.
            idle();
            controller.pause().stop().destroy();
        }
    }
}
