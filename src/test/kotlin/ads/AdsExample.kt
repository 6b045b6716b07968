/*
 * Creates MREC id 1 and banner id 2 on one "ads" channel of a Robolectric activity's Flutter
 * engine, and loads both. It then idles the main looper, shows both ads and idles again. Finally
 * it hides the MREC, destroys the banner and prints every call that was sent.
 */
package ads

import ads.mrec.BannerAdController
import ads.mrec.MrecAdManager
import android.app.Activity
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** README example: `mvn -B test -Dtest=AdsExample` drives an MREC and a banner and prints what reaches Dart. */
@RunWith(RobolectricTestRunner::class)
class AdsExample {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dart = FlutterEngine(activity).dartExecutor
        val channel = MethodChannel(dart, "ads")

        val mrec = MrecAdManager.getOrCreate(1, channel)
        mrec.loadAd(activity, "mrec-unit", "amazon-mrec-slot", "home")
        val banner = BannerAdController.getOrCreate(2, channel)
        banner.load(activity, "banner-unit", "amazon-banner-slot", "feed")
        // Without this idle the load callbacks stay queued, and show would run before either ad
        // had loaded.
        shadowOf(Looper.getMainLooper()).idle()

        mrec.showAd(activity, 16f, 120f)
        banner.show(activity, 1, 0f)
        shadowOf(Looper.getMainLooper()).idle()
        mrec.hideAd(activity)
        banner.destroy(activity)

        dart.sentCalls.forEach { println("Dart <- ${it.call.method} ${it.call.arguments}") }
    }
}
