/*
 * registerWith adds the one plugin, MyVideoWatermarkPlugin, to the engine. A failure while
 * constructing or adding it is logged under this class's tag and does not stop the engine from
 * starting.
 */
package io.flutter.plugins;

import android.util.Log;

import androidx.annotation.Keep;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with the engine; FlutterActivity calls it by reflection.
 */
@Keep
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  public static void registerWith(FlutterEngine flutterEngine) {
    try {
      flutterEngine.getPlugins().add(new watermark.MyVideoWatermarkPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin my_video_watermark_plugin, watermark.MyVideoWatermarkPlugin", e);
    }
  }
}
