/*
 * Tests the MREC ad manager under Robolectric through loading, showing, hiding, timed refresh,
 * late failures and container rebuilds when margins change. The channel runs on a DartExecutor
 * whose sentCalls list records each method call sent to Dart, and the helpers below read that
 * list. Loads and refreshes finish only when the main looper is idled, so every assertion on state
 * or on Dart calls comes after an idle step. Managers come from getOrCreate by id, so each
 * scenario uses its own id to get a fresh manager and a fresh container view.
 */
package ads.mrec

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MrecAdManagerTest {
    /**
     * A real Activity driven through create, start and resume, so the manager can add its
     * container to a live view hierarchy.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val dart = DartExecutor()
    private val channel = MethodChannel(dart, "ads")
    /**
     * A getter, so each use fetches the shadow of the main looper; its idle and idleFor run the
     * tasks the manager posted.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Names of every call sent to Dart so far, in order and with repeats, so counting one name
     * counts its deliveries.
     */
    private fun methods() = dart.sentCalls.map { it.call.method }
    /**
     * Arguments of the most recent call with this method name; it throws if no such call was sent.
     */
    private fun args(method: String) = dart.sentCalls.last { it.call.method == method }.call.arguments as Map<*, *>
    /**
     * The view with the manager's id is its container, whose first child is the MaxAdView; the !!
     * fails if no container has been attached.
     */
    private fun adViewOf(id: Int) = activity.findViewById<ViewGroup>(id)!!.getChildAt(0) as MaxAdView

    @Test
    fun loadShowHide_withAndWithoutAmazonSlot_reachDart() {
        // The first round passes an Amazon slot and the second passes none, each on its own id so
        // neither reuses the other's manager.
        for ((id, slot) in listOf(101 to "slot-300", 102 to null)) {
            val manager = MrecAdManager.getOrCreate(id, channel)
            manager.loadAd(activity, "mrec-$id", slot, "home")
            // Loading is asynchronous: the state stays Loading until the looper runs the posted
            // load.
            assertEquals(AdState.Loading, manager.adState)
            looper.idle()

            assertEquals(AdState.Loaded, manager.adState)
            // The loaded payload echoes the ad unit name and reports zero revenue, an empty source
            // and an "unknown" waterfall.
            assertEquals(mapOf("id" to id, "payload" to mapOf("ad_revenue" to 0.0, "ad_format" to "MREC",
                "ad_source" to "", "ad_unit_name" to "mrec-$id", "ad_waterfall_name" to "unknown")), args("onMrecAdLoaded"))

            manager.showAd(activity, 12.7f, 40f)
            looper.idle()
            val view = adViewOf(id)
            val params = view.layoutParams as FrameLayout.LayoutParams
            // The ad is 300 by 250, and the 12.7 left margin comes out as 12, so the fraction is
            // dropped rather than rounded.
            assertEquals(listOf(300, 250, 12, 40), listOf(params.width, params.height, params.leftMargin, params.topMargin))
            assertEquals(View.VISIBLE, view.visibility)
            // The placement passed to loadAd reappears in the impression payload.
            assertEquals("home", ((args("onAdImpression")["payload"]) as Map<*, *>)["ad_placement"])
            // With a slot, the view carries a single 300 by 250 Amazon bid under that slot;
            // without one, the extra is absent and both sides are null.
            val bid = view.getLocalExtraParameter("amazon_ad_response") as DTBAdResponse?
            assertEquals(slot?.let { listOf(300, 250, it) }, bid?.dtbAds?.single()?.let { listOf(it.width, it.height, it.slotUUID) })

            // Shown, the view refreshes; hidden, it stops.
            val loads = methods().count { it == "onMrecAdLoaded" }
            // Thirty seconds while the ad is shown bring exactly one more load, which is one
            // refresh.
            looper.idleFor(Duration.ofSeconds(30))
            assertEquals(loads + 1, methods().count { it == "onMrecAdLoaded" })
            // After hideAd, sixty seconds bring no further load and the view is GONE, so hiding
            // also stops the refresh.
            manager.hideAd(activity)
            looper.idleFor(Duration.ofSeconds(60))
            assertEquals(View.GONE, view.visibility)
            assertEquals(loads + 1, methods().count { it == "onMrecAdLoaded" })
        }
        // Over both rounds only loads and impressions reached Dart, with no failure or other call.
        assertEquals(listOf("onMrecAdLoaded", "onAdImpression"), methods().distinct())
    }

    @Test
    fun failures_andMarginChanges() {
        // A blank ad unit fails to load and reports error code 204 to Dart.
        val noFill = MrecAdManager.getOrCreate(103, channel)
        noFill.loadAd(activity, " ", null, null)
        looper.idle()
        assertEquals(AdState.Failed, noFill.adState)
        assertEquals(mapOf("ad_error_code" to 204, "ad_waterfall_name" to "unknown"), args("onMrecAdLoadFailed")["payload"])

        // After Loaded, a failure neither changes the state nor reaches Dart.
        val manager = MrecAdManager.getOrCreate(104, channel)
        manager.loadAd(activity, "mrec", null, null)
        looper.idle()
        val sent = dart.sentCalls.size
        // This failure is delivered by hand after a successful load; a MaxError with no waterfall
        // is enough for the callback.
        manager.onAdLoadFailed("mrec", object : MaxError {
            override fun getCode() = 204
            override fun getWaterfall(): MaxAdWaterfallInfo? = null
        })
        assertEquals(AdState.Loaded, manager.adState)
        assertEquals(sent, dart.sentCalls.size)

        // The same margins (or none) keep the container; a changed margin rebuilds it.
        manager.showAd(activity, 5f, 6f)
        val first = activity.findViewById<View>(104)!!
        manager.showAd(activity, null, 6f)
        assertSame(first, activity.findViewById<View>(104))
        manager.showAd(activity, null, 9f)
        val second = activity.findViewById<View>(104)
        assertNotSame(first, second)
        // The replaced container is detached, so only one container holds this id.
        assertNull(first.parent)
        assertEquals(listOf(5, 9), (adViewOf(104).layoutParams as FrameLayout.LayoutParams).let { listOf(it.leftMargin, it.topMargin) })

        // Loading again, then showing with the same margins, puts the new view in the old one's place.
        val old = adViewOf(104)
        // Loading again and then showing with null margins keeps (5, 9). The new view takes the
        // old view's place in the container, which still has a single child.
        manager.loadAd(activity, "mrec-2", null, null)
        looper.idle()
        manager.showAd(activity, null, null)
        assertNull(old.parent)
        assertNotSame(old, adViewOf(104))
        assertEquals(1, activity.findViewById<ViewGroup>(104)!!.childCount)
    }
}
