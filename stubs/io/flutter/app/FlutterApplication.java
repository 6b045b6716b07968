// Stand-in for the Flutter host's io.flutter.app.FlutterApplication (the Flutter engine is not served):
// a plain Application; the real one also starts loading the Dart code, which does not exist here.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
