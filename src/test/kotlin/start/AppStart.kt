/*
 * Drives the app by hand from system properties. It builds the launch intent, sets up MainActivity
 * through Robolectric, injects the call through the engine's dartExecutor, and pumps the main
 * looper so that answers and outgoing calls posted there run before anything is printed.
 */
package start

import ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free.MainActivity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.gson.Gson
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start here (README): `mvn -B test -Dtest=AppStart [-Ddeeplink=URL] [-Dcall=CHANNEL/METHOD
 * [-Dargs=JSON]]`. Robolectric creates the manifest's Application, MainActivity opens (with the deep link
 * as a VIEW intent, if given), Dart sends the call, if given, and its answer and every call sent to Dart
 * are printed. Not a test: surefire's default includes leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // A blank value counts as absent, so -Ddeeplink= opens the app with a plain MAIN intent.
        val link = System.getProperty("deeplink")?.takeIf { it.isNotBlank() }
        val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        println("opened: ${activity.javaClass.name} with $intent")
        System.getProperty("call")?.takeIf { it.isNotBlank() }?.let { call ->
            val args = System.getProperty("args")?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, Map::class.java) }
            var answered = false
            val result = object : MethodChannel.Result {
                override fun success(result: Any?) { answered = true; println("answer: success $result") }
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                    answered = true; println("answer: error $errorCode $errorMessage")
                }
                override fun notImplemented() { answered = true; println("answer: notImplemented") }
            }
            // call is split at the first slash: a/b/c gives channel a and method b/c. Without a
            // slash, both the channel and the method are the whole string.
            activity.flutterEngine.dartExecutor.callFromDart(call.substringBefore('/'), MethodCall(call.substringAfter('/'), args), result)
            // Waits up to 600 rounds of about 100 ms each (50 ms of looper time plus 50 ms of real
            // sleep), roughly a minute. Both are needed because an answer may be posted to the
            // main looper from another thread.
            for (i in 0 until 600) {
                if (answered) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }
        // One more second of looper time lets calls posted after the answer reach sentCalls before
        // they are printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val calls = activity.flutterEngine.dartExecutor.sentCalls
        println("calls sent to Dart: ${calls.size}")
        calls.forEach { println("  -> Dart: $it") }
    }
}
