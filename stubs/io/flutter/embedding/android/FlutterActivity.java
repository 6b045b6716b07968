// Stand-in for the Flutter host's io.flutter.embedding.android.FlutterActivity (not served): an Activity
// that makes a FlutterEngine in onCreate and hands it to configureFlutterEngine before returning. The
// default configureFlutterEngine registers the app's plugins through GeneratedPluginRegistrant, found by
// reflection as the real embedding does. No Flutter view is drawn.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No onDestroy tears this engine down, so plugins never get onDetachedFromEngine, unlike
        // Flutter's activity, which destroys an engine it made itself on destroy.
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, flutterEngine);
        } catch (Exception e) {
            Log.w("FlutterActivity", "GeneratedPluginRegistrant.registerWith not called", e);
        }
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Context getContext() {
        return this;
    }
}
