/*
 * Robolectric tests of BannerAdController over an "ads" MethodChannel, with the outgoing calls
 * read back from dart.sentCalls. They cover loading with and without an Amazon bid, the payloads
 * sent, placement for each alignment, hide, show, reload and destroy, and the helpers that act on
 * the lowest id.
 */
package ads.mrec

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import kotlin.math.min
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerAdControllerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and
     * DartExecutor with an empty sentCalls.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val dart = DartExecutor()
    private val channel = MethodChannel(dart, "ads")
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Takes the newest call of that method, so a repeated event is checked by its latest
     * arguments.
     */
    private fun args(method: String) = dart.sentCalls.last { it.call.method == method }.call.arguments as Map<*, *>
    private fun container(id: Int) = activity.findViewById<ViewGroup>(id)
    /**
     * Assumes the ad view is the container's first child; a missing container throws at !!.
     */
    private fun adViewOf(id: Int) = container(id)!!.getChildAt(0) as MaxAdView

    /**
     * Idling after load delivers the queued load callbacks, so the controller returned here has
     * finished loading.
     */
    private fun loaded(id: Int, slot: String? = null, unit: String = "banner-$id") = BannerAdController.getOrCreate(id, channel).apply {
        load(activity, unit, slot, "feed")
        looper.idle()
    }

    @After
    fun tearDown() {
        // Controllers stay registered by id across tests and the no-bid switch is global, so both
        // are reset here; ids that were never created give null and are skipped.
        DTBAdRequest.setNoBid(false)
        listOf(3, 7, 201, 202, 203).forEach { BannerAdController.get(it)?.destroy(activity) }
    }

    @Test
    fun loadWithAmazonBid_show_hide_setPosition_destroy() {
        val banner = BannerAdController.getOrCreate(201, channel)
        banner.load(activity, "banner-201", "slot-320", "feed")
        // Load is asynchronous: the state stays Loading until the looper runs.
        assertEquals(AdState.Loading, banner.getState())
        looper.idle()

        // Amazon's result is reported before the MaxAdView load, and nothing else is sent during
        // loading.
        assertEquals(listOf("onBannerAmazonRequestCompleted", "onBannerAdLoaded"), dart.sentCalls.map { it.call.method })
        assertEquals(mapOf("id" to 201, "payload" to mapOf("success" to true, "duration" to 0L)), args("onBannerAmazonRequestCompleted"))
        assertEquals(mapOf("ad_revenue" to 0.0, "ad_format" to "BANNER", "ad_source" to "", "ad_unit_name" to "banner-201",
            "ad_waterfall_name" to "unknown"), args("onBannerAdLoaded")["payload"])
        assertEquals(AdState.Loaded, banner.getState())

        banner.show(activity, 0, 10f)
        looper.idle()
        val view = adViewOf(201)
        // The bid reaches the ad view as a local extra: one ad of 320 by 50 for the slot that was
        // passed to load.
        val bid = (view.getLocalExtraParameter("amazon_ad_response") as DTBAdResponse).dtbAds.single()
        assertEquals(listOf(320, 50, "slot-320"), listOf(bid.width, bid.height, bid.slotUUID))
        assertEquals(50, view.layoutParams.height)
        assertEquals("banner-201", (args("onAdImpression")["payload"] as Map<*, *>)["ad_unit_name"])

        banner.hide(activity)
        assertEquals(View.GONE, view.visibility)
        // Hidden, a new position removes the container and does not show it again.
        banner.setPosition(activity, 1)
        assertNull(container(201))
        // show without arguments rebuilds the container at the new position and makes the view
        // visible again.
        banner.show(activity)
        assertEquals(View.VISIBLE, adViewOf(201).visibility)

        banner.destroy(activity)
        assertNull(container(201))
        assertNull(BannerAdController.get(201))
    }

    @Test
    fun amazonNoBid_stillLoads_andFailuresAfterLoadedAreIgnored() {
        DTBAdRequest.setNoBid(true)
        val banner = loaded(202, "slot-320")
        // With no bid, the Amazon report says success false, yet the ad still loads and carries
        // the Amazon error instead of a response.
        assertEquals(mapOf("success" to false, "duration" to 0L), args("onBannerAmazonRequestCompleted")["payload"])
        banner.show(activity)
        looper.idle()
        assertNotNull(adViewOf(202).getLocalExtraParameter("amazon_ad_error") as AdError)

        // A late load failure on a loaded banner neither changes its state nor sends anything to
        // Dart.
        val sent = dart.sentCalls.size
        banner.onAdLoadFailed("banner-202", object : MaxError {
            override fun getCode() = 204
            override fun getWaterfall(): MaxAdWaterfallInfo? = null
        })
        assertEquals(AdState.Loaded, banner.getState())
        assertEquals(sent, dart.sentCalls.size)

        // A blank unit id ends in Failed, with code 204 and waterfall unknown in the failure
        // payload.
        val noFill = loaded(203, unit = " ")
        assertEquals(AdState.Failed, noFill.getState())
        assertEquals(mapOf("id" to 203, "payload" to mapOf("ad_error_code" to 204, "ad_waterfall_name" to "unknown")),
            args("onBannerAdLoadFailed"))
    }

    @Test
    fun show_placesEachAlignmentWithOffset_andRebuildsOnChange() {
        val banner = loaded(201)
        val metrics = activity.resources.displayMetrics
        // The banner is as wide as the shorter screen side and 50 high.
        val w = min(metrics.widthPixels, metrics.heightPixels)
        val h = 50
        // Offsets become translationX: 10 at the top, -10 at the bottom. Side banners turn about
        // their centre, so with w 320 and h 50, alignment 2 shifts by 25 - 160 + 10 = -125. That
        // puts the turned banner's start edge 10 px in, and alignment 3 mirrors it at the end
        // edge.
        val expected = mapOf(
            0 to Triple(Gravity.CENTER_HORIZONTAL or Gravity.TOP, 10f, 0f),
            1 to Triple(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, -10f, 0f),
            2 to Triple(Gravity.START or Gravity.CENTER_VERTICAL, h * 0.5f - w * 0.5f + 10f, 90f),
            3 to Triple(Gravity.END or Gravity.CENTER_VERTICAL, w * 0.5f - h * 0.5f - 10f, 270f))
        var previous: View? = null
        for ((alignment, place) in expected) {
            banner.show(activity, alignment, 10f)
            val view = adViewOf(201)
            assertEquals(place, Triple((view.layoutParams as FrameLayout.LayoutParams).gravity, view.translationX, view.rotation))
            assertEquals(w, view.layoutParams.width)
            // Every change of alignment builds a new container; showing again at the same
            // alignment keeps it.
            assertNotSame(previous, container(201))
            previous = container(201)
        }
        banner.show(activity, 3, 10f)
        assertSame(previous, container(201))

        // Hide twice, then show again.
        banner.hide(activity)
        banner.hide(activity)
        assertEquals(View.GONE, adViewOf(201).visibility)
        banner.show(activity)
        assertEquals(View.VISIBLE, adViewOf(201).visibility)

        // Loading again, then showing, puts the new view in the old one's place.
        val old = adViewOf(201)
        banner.load(activity, "banner-201", null, "feed")
        looper.idle()
        banner.show(activity)
        // The old view is detached and the container holds only the new one.
        assertNull(old.parent)
        assertNotSame(old, adViewOf(201))
        assertEquals(1, container(201)!!.childCount)
    }

    @Test
    fun setPositionActive_andDestroyActive_actOnTheLowestId() {
        val high = loaded(7).apply { show(activity) }
        loaded(3).show(activity)
        val highContainer = container(7)
        val lowContainer = container(3)

        // Although id 7 was shown first, only id 3 is moved and its container rebuilt; id 7's
        // container is untouched.
        BannerAdController.setPositionActive(activity, 1)
        assertNotSame(lowContainer, container(3))
        assertEquals(View.VISIBLE, adViewOf(3).visibility)
        assertSame(highContainer, container(7))

        BannerAdController.destroyActive(activity)
        assertNull(container(3))
        assertNull(BannerAdController.get(3))
        assertSame(high, BannerAdController.get(7))
        // With id 3 gone, the next destroyActive takes id 7.
        BannerAdController.destroyActive(activity)
        assertNull(container(7))
        assertNull(BannerAdController.get(7))
    }
}
