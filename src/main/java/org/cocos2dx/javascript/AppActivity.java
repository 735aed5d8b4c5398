package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valvivia.libad.R;
import com.valvivia.libad.ads.AdBrain;
import com.valvivia.libad.billing.BillingManager;
import com.valvivia.libad.event.EventDispatcher;
import com.valvivia.libad.util.Toaster;

import org.json.JSONObject;

/**
 * The start: sets up the script bridge, events, Remote Config defaults, ads and billing, and hands
 * the lifecycle to the ads and the gravity sensor.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Given the application context, so Toaster never holds this activity.
        Toaster.init(getApplicationContext());
        // Script evaluation is passed through this activity's runOnUiThread.
        GLHandler.getInstance().setGLHandler(this::runOnUiThread);
        // Each event reaches the script as GEvent.emit("name", {params}), with {} when none.
        EventDispatcher.getInstance().setListener((event, params) -> GLHandler.getInstance().executeJs("GEvent.emit("
                + JSONObject.quote(event) + ", " + (params == null ? "{}" : new JSONObject(params.getParams())) + ")"));
        // Must come before the Remote Config call, whose getInstance needs the default Firebase
        // app.
        FirebaseApp.initializeApp(this);
        // AdsTest expects the ad frequency values from these defaults, so both change together.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        AdBrain.getInstance().init(this);
        BillingManager.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdBrain.getInstance().resume();
        // The sensor listens only between resume and pause, so no readings are sent in the
        // background.
        GravityDetector.getInstance().enable(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdBrain.getInstance().pause();
        GravityDetector.getInstance().disable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdBrain.getInstance().destroy();
    }
}
