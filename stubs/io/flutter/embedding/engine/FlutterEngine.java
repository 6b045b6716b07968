// Stand-in for the Flutter host's io.flutter.embedding.engine.FlutterEngine (not served): holds the
// DartExecutor that stands for the Dart side, and the plugin registry that attaches plugins to it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins;

    public FlutterEngine(Context context) {
        plugins = new Plugins(context.getApplicationContext());
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public class Plugins {
        private final Context applicationContext;

        Plugins(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public void add(FlutterPlugin plugin) {
            // Attaches on every call, unlike Flutter, which skips a plugin whose class is already
            // added.
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(applicationContext, dartExecutor));
        }
    }
}
