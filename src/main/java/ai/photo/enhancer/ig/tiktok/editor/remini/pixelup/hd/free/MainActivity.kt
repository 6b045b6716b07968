/*
 * Hosts the Flutter UI and passes link URIs from incoming intents to Dart. configureFlutterEngine
 * builds two channels on the engine's Dart executor and starts the second one at once. onCreate
 * and onNewIntent both send the current intent through handleIntent. That method skips intents
 * carrying the Firebase dynamic-link extra and posts any other data URI to the deep-link channel
 * 100 ms later.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import deeplink.DeepLinkChannel
import channel.NativeChannelHandler
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterActivity() {
    @JvmField
    var deepLinkChannel: DeepLinkChannel? = null
    @JvmField
    var startupChannel: NativeChannelHandler? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        deepLinkChannel = DeepLinkChannel(context, flutterEngine.dartExecutor)
        startupChannel = NativeChannelHandler(context, flutterEngine.dartExecutor).also {
            it.start()
        }
    }

    fun isDynamicLink(intent: Intent): Boolean {
        return intent.extras?.containsKey("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA") == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeeplinkIntent()
        Log.w("MainActivity", "onCreate")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so handleIntent reads this intent rather than the one that
        // launched the activity.
        setIntent(intent)
        handleDeeplinkIntent()
    }

    @JvmField
    val handler = Handler()

    fun handleDeeplinkIntent() {
        Log.e("MainActivity", "handleDeeplinkIntent")
        handleIntent()
    }

    /**
     * Returns true for a dynamic link or any data URI, false otherwise; both callers here ignore
     * the result.
     */
    fun handleIntent(): Boolean {
        val isDynamicLink = isDynamicLink(intent)
        Log.w("MainActivity", "handleIntent extras:${intent.extras} dynamicLink:$isDynamicLink data:${intent.data}")
        if (isDynamicLink) {
            return true
        }
        return intent.data?.let { uri ->
            Log.d("MainActivity", "handleIntent uri:$uri")
            // Hand the link to Flutter a little later so the engine is ready
            handler.postDelayed({
                // The null-safe call drops the link if no channel has been built yet.
                deepLinkChannel?.sendDeeplink(uri.toString())
            }, 100)
            true
        } ?: false
    }
}
