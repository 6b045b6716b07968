package start

import ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free.MainActivity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start here (README): `mvn -B test -Dtest=AppStart [-Ddeeplink=URL]`. Robolectric creates the
 * manifest's Application, MainActivity opens (with the deep link as a VIEW intent, if given) and every
 * call sent to Dart is printed. Not a test: surefire's default includes leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val link = System.getProperty("deeplink")?.takeIf { it.isNotBlank() }
        val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        println("opened: ${activity.javaClass.name} with $intent")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val calls = activity.flutterEngine.dartExecutor.sentCalls
        println("calls sent to Dart: ${calls.size}")
        calls.forEach { println("  -> Dart: $it") }
    }
}
