/*
 * Checks AppActivity's wiring. The ads are ready after launch, and the banner logs each lifecycle
 * call under "AdView". Dispatched events arrive as GEvent.emit scripts, and gravity readings
 * become scripts while the activity is resumed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.valvivia.libad.AppHarness;
import com.valvivia.libad.ads.AdBrain;
import com.valvivia.libad.event.EventDispatcher;
import com.valvivia.libad.event.EventParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class AppActivityTest extends AppHarness {

    @Test
    public void startLoadsAdsAndHandsTheLifecycleToTheBanner() {
        launch();
        assertTrue(AdBrain.getInstance().isReady());
        controller.pause().stop().destroy();
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) {
            log.append(item.msg).append(' ');
        }
        assertEquals("resumed paused destroyed ", log.toString());
        controller = null;
    }

    @Test
    public void eventsReachTheScriptAsGEventEmit() {
        launch();
        EventDispatcher.getInstance().dispatchWithParams("Java_rateUs", new EventParams().put("score", "4"));
        EventDispatcher.getInstance().dispatch("Java_shared");
        assertEquals(Arrays.asList("GEvent.emit(\"Java_rateUs\", {\"score\":\"4\"})", "GEvent.emit(\"Java_shared\", {})"), scripts());
    }

    @Test
    public void gravityReadingsSendOrientationAndAxesUntilDisabled() {
        controller = Robolectric.buildActivity(AppActivity.class).create();
        ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        sensors.addSensor(gravity);
        controller.start().resume();
        float[][] readings = {{-9.6f, 0, 0}, {9.6f, 0, 0}, {0, 9.6f, 0}, {0, -9.6f, 0}, {0, 0, 9.6f}, {0, 0, -9.6f}};
        for (int i = 0; i < readings.length; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, readings[i]).build());
            assertEquals("GEvent.emit(GEventName.EventOnGravityChange, " + (i + 1) + ")", scripts().get(2 * i));
        }
        ShadowLog.clear();
        Locale locale = Locale.getDefault();
        // Under a German locale a comma would be the decimal separator. The expected dots with two
        // decimals show the axes are formatted independently of the locale. For this reading only
        // the axes script is expected, with no orientation.
        Locale.setDefault(Locale.GERMANY);
        try {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{1.5f, 9.4f, -2f}).build());
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(Collections.singletonList("GEvent.emit(GEventName.EventOnGravityParamChange, 1.50, 9.40, -2.00)"), scripts());
        // Pausing is expected to unregister the listener, leaving the sensor manager with none.
        controller.pause();
        assertTrue(sensors.getListeners().isEmpty());
    }
}
