/*
 * Watches the gravity sensor and turns readings into JavaScript events. enable registers one
 * shared listener with the SensorManager taken from the Context, and disable unregisters it. Each
 * event may emit a GravityType code when an axis passes THRESHOLD, then always emits the raw axes.
 * Both go through GLHandler, so they reach JS only after a handler is set there.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.Locale;

public class GravityDetector {

    private SensorManager manager;
    private SensorEventListener listener = new GravitySensorListener();
    /**
     * Readings are in m/s², so an axis passes 9.5 only when it carries nearly all of Earth's 9.81
     * gravity.
     */
    private float THRESHOLD = 9.5f;


    public static GravityDetector getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private GravityDetector() {
    }
    /**
     * The JVM builds INSTANCE lazily and thread-safely when this holder class is first used.
     */
    private static class SingletonHolder {

        private static final GravityDetector INSTANCE = new GravityDetector();
    }

    private void sendToJsEvent(int type) {
        GLHandler.getInstance().executeJs("GEvent.emit(GEventName.EventOnGravityChange, " + type + ")");
    }

    public void disable() {
        // If enable was never called, manager is null and disable does nothing.
        SensorManager manager = this.manager;
        if (manager != null) {
            manager.unregisterListener(listener);
        }
    }

    public void enable(Context context) {
        // Each call replaces the stored manager that disable later uses.
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = manager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        manager.registerListener(listener, gravity, SensorManager.SENSOR_DELAY_UI);
    }

    private class GravitySensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // The first matching axis wins. For example, x=-9.7 sends 1 (right side down). A
            // tilted reading such as x=6.9, y=6.9 matches nothing and sends only the raw axes.
            if (x < -THRESHOLD) {
                Log.i("Brain", "device right side down");

                sendToJsEvent(GravityType.DEVICE_RIGHT_SIDE_DOWN);

            } else if (x > THRESHOLD) {
                Log.i("Brain", "device left side down");

                sendToJsEvent(GravityType.DEVICE_LEFT_SIDE_DOWN);

            } else if (y > THRESHOLD) {
                Log.i("Brain", "device upright");

                sendToJsEvent(GravityType.DEVICE_UPRIGHT);

            } else if (y < -THRESHOLD) {
                Log.i("Brain", "device handstand");

                sendToJsEvent(GravityType.DEVICE_HANDSTAND);

            } else if (z > THRESHOLD) {
                Log.i("Brain", "device screen up");

                sendToJsEvent(GravityType.DEVICE_SCREEN_UP);

            } else if (z < -THRESHOLD) {
                Log.i("Brain", "device screen down");

                sendToJsEvent(GravityType.DEVICE_SCREEN_DOWN);

            }
            // The raw axes are sent on every event, even when no orientation matched.
            GLHandler.getInstance().executeJs(String.format(Locale.US, "GEvent.emit(GEventName.EventOnGravityParamChange, %.2f, %.2f, %.2f)", x, y, z));

        }

        /**
         * Accuracy changes are ignored.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
