/*
 * Nothing answers on "native_channel" until start sets this object as the channel's handler. From
 * then on, every call Dart makes on it gets a not-implemented reply.
 */
package channel

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** The startup channel: it answers Dart's calls; no method of it is implemented yet. */
class NativeChannelHandler(private val context: Context, messenger: BinaryMessenger) : MethodChannel.MethodCallHandler {
    private val channel = MethodChannel(messenger, CHANNEL)

    fun start() {
        // Calling start again sets the same handler, which changes nothing.
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.notImplemented()
    }

    companion object {
        const val CHANNEL = "native_channel"
    }
}
