/*
 * sendDeeplink invokes "onDeeplink" on "deeplink_channel" with the URL string as the only
 * argument, and neither waits for nor checks a reply.
 */
package deeplink

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/** Hands deep links that opened the app to the Dart side. */
class DeepLinkChannel(private val context: Context, messenger: BinaryMessenger) {
    private val channel = MethodChannel(messenger, CHANNEL)

    fun sendDeeplink(url: String) {
        channel.invokeMethod(METHOD_DEEPLINK, url)
    }

    companion object {
        const val CHANNEL = "deeplink_channel"
        const val METHOD_DEEPLINK = "onDeeplink"
    }
}
