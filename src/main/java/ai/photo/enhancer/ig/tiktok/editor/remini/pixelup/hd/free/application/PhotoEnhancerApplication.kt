/*
 * Publishes the application in a soft-referenced static field, then runs AppInitializer.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free.application

import android.util.Log
import startup.AppInitializer
import io.flutter.app.FlutterApplication
import java.lang.ref.SoftReference

class PhotoEnhancerApplication : FlutterApplication() {
	companion object {
		@JvmField
		var instance: SoftReference<PhotoEnhancerApplication> = SoftReference(null)
	}

	override fun onCreate() {
		// Set before super.onCreate so code reached from it can already read the instance.
		instance = SoftReference(this)
		super.onCreate()
		AppInitializer.initialize(this)
		Log.w("PhotoEnhancerApplication", "onCreate")
	}
}
