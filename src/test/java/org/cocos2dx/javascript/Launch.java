package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start example: launches AppActivity under Robolectric with the log on standard output.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        // Robolectric's log goes to standard output, so the run can be followed on the console.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create().start().resume();
        // Lets the ads and the billing connection answer.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the activity through pause, stop and destroy, as a host does on exit.
        controller.pause().stop().destroy();
    }
}
