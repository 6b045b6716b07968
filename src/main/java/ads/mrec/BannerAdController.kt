/*
 * Keeps one AppLovin MAX banner per view id and connects it to a Flutter method channel: calls
 * from Dart load, show, hide, move or destroy the banner, and the listener callbacks send ad
 * events back over the same channel. Each controller adds itself to a shared SparseArray keyed by
 * view id when built and removes itself in destroy; the companion helpers act on one entry of that
 * array. load builds a new MaxAdView with auto refresh stopped and may first run an Amazon bid
 * whose response or error is attached before the MAX load. show builds a full-screen FrameLayout
 * carrying the view id and places the banner by alignment. hide and setPosition pause refresh, and
 * load must run before show, hide, setPosition or destroy because they dereference adView with !!.
 */
package ads.mrec

import android.app.Activity
import android.os.SystemClock
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.valueIterator
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import io.flutter.plugin.common.MethodChannel
import kotlin.math.min
import logging.Logger

class BannerAdController(
    private val viewId: Int,
    private val channel: MethodChannel
) : MaxAdViewAdListener, MaxAdRevenueListener {

    private var adView: MaxAdView? = null
    private var position: Int = 0
    /**
     * Horizontal shift in pixels applied through translationX; show decides its sign from the
     * alignment.
     */
    private var offsetX: Float = 0f
    /**
     * 0 is top, 2 is left rotated and 3 is right rotated; any other value, including this default
     * of 1, places the banner at the bottom.
     */
    private var alignment: Int = 1
    private var defaultHeight: Int = 80
    var revenue: Double = 0.0
    var lastRevenue: Double = 0.0
    /**
     * Holds AdState constants set by load and the MAX callbacks, and is read through getState.
     */
    private var state: Int = AdState.Idle
    /**
     * Last token passed to the current view, so show sets the extra again only when the token has
     * changed.
     */
    private var uid2Token: String = ""

    init {
        // SparseArray.put replaces any earlier controller with the same id, which is why
        // getOrCreate returns the existing one first.
        banners.put(viewId, this)
    }

    companion object {
        private val banners = SparseArray<BannerAdController>()

        fun get(viewId: Int): BannerAdController? = banners.get(viewId)

        /**
         * An existing controller is returned as it is, and the channel argument is then ignored.
         */
        fun getOrCreate(viewId: Int, channel: MethodChannel): BannerAdController {
            get(viewId)?.let { return it }

            return BannerAdController(viewId, channel)
        }


        // Only the first registered banner is handled.
        fun setPositionActive(activity: Activity, position: Int) {
            // SparseArray iterates in ascending key order, so the banner with the smallest view id
            // is the one moved.
            val iterator = banners.valueIterator()
            if (iterator.hasNext()) {
                iterator.next().setPosition(activity, position)
            }
        }

        // Only the first registered banner is handled.
        fun destroyActive(activity: Activity?) {
            // A null activity does nothing.
            if (activity == null) return
            val iterator = banners.valueIterator()
            if (iterator.hasNext()) {
                iterator.next().destroy(activity)
            }
        }
    }

    // ===== Public API =====

    fun load(activity: Activity, adUnitId: String, amazonSlotId: String?, placementName: String?) {
        // State becomes Loading before any request starts, so getState reports Loading for the
        // whole Amazon and MAX round trip.
        state = AdState.Loading
        val view = MaxAdView(adUnitId, activity)
        view.setPlacement(placementName ?: "Unknown")
        view.setListener(this)
        view.setRevenueListener(this)
        // hide and setPosition set this extra again before each stopAutoRefresh.
        view.setExtraParameter("allow_pause_auto_refresh_immediately", "true")

        val currentToken = AdEventBuilder.currentUid2Token()
        if (currentToken != null) {
            view.setExtraParameter("uid2_token", currentToken)
            uid2Token = currentToken
        }
        // Refresh stays off until show calls startAutoRefresh.
        view.stopAutoRefresh()

        // The previous view is destroyed and detached, so show attaches the new one.
        adView?.let { (it.parent as? ViewGroup)?.removeView(it); it.destroy() }
        adView = view

        // A null or blank slot id skips the Amazon bid and loads MAX at once.
        if (amazonSlotId == null || amazonSlotId.isBlank()) {
            if (adView != null) {
                adView!!.loadAd()
            }
            return
        }

        // elapsedRealtime is monotonic, so the reported duration is not changed by wall-clock
        // adjustments.
        val startTime = SystemClock.elapsedRealtime()
        val loader = DTBAdRequest()
        // The bid always asks for 320x50, even though show uses 90dp of height on tablets.
        val adSize = DTBAdSize(320, 50, amazonSlotId)
        loader.setSizes(adSize)

        // Both callbacks read adView when they fire rather than when the request starts, so a
        // newer load in between receives this result.
        loader.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                logInfo("Amazon:Oops banner ad load has failed: ${adError.message}")
                adView?.run {
                    // A failed bid still leads to a MAX load, with the error attached for the
                    // mediation side.
                    setLocalExtraParameter("amazon_ad_error", adError)
                    loadAd()
                }
                // The duration covers the bid only and is sent after the MAX load has started.
                reportAmazonRequest(false, SystemClock.elapsedRealtime() - startTime)
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                logInfo("Amazon BannerAd load success")
                adView?.run {
                    setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                    loadAd()
                }
                reportAmazonRequest(true, SystemClock.elapsedRealtime() - startTime)
            }
        })
    }

    fun getState(): Int = state

    fun show(activity: Activity, alignment: Int? = null, offsetX: Float? = null) {
        // The lookup returns null when no container exists yet or when it was removed.
        var viewGroup = activity.findViewById<ViewGroup>(viewId)

        val previousOffsetX = this.offsetX
        var reset = false

        // Null arguments keep the stored values, so show(activity) reuses the last alignment and
        // offset.
        if (offsetX != null && offsetX != previousOffsetX) {
            this.offsetX = offsetX
            reset = true
        }
        if (alignment != null && alignment != this.alignment) {
            this.alignment = alignment
            reset = true
        }
        // A changed offset or alignment needs new gravity and rotation, and a view from a new load
        // is not in the container yet. The old container is removed so the branch below rebuilds it.
        if (viewGroup != null && (reset || adView?.parent != viewGroup)) {
            logWarning("params changed! re-attach view!!")
            viewGroup.removeAllViews()

            (viewGroup.parent as ViewGroup).removeView(viewGroup)
            viewGroup = null
        }
        if (viewGroup == null) {
            // Height is 90dp on tablets and 50dp elsewhere; width is the shorter screen side, so
            // the size does not change with orientation.
            val heightPixels =
                AppLovinSdkUtils.dpToPx(activity, if (AppLovinSdkUtils.isTablet(activity)) 90 else 50)
            val widthPixels =
                min(activity.resources.displayMetrics.widthPixels, activity.resources.displayMetrics.heightPixels)

            // The container takes the view id so that show, hide, setPosition and destroy can find
            // it later with findViewById.
            val container = FrameLayout(activity).apply {
                id = viewId
            }
            // The MATCH_PARENT container overlays the whole content area, and gravity places the
            // banner inside it.
            activity.addContentView(
                container,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            logWarning("BannerAd show!!! bannerSize:$widthPixels" + "x" + heightPixels)
            var gravity: Int = Gravity.CENTER
            adView?.run {
                when (this@BannerAdController.alignment) {
                    // top
                    0 -> {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                        translationX = this@BannerAdController.offsetX
                        rotation = 0f
                    }

                    // left, rotated
                    2 -> {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        // Rotation turns around the view centre, so this shift moves the rotated
                        // strip flush to the left edge: with width 1080 and height 138, 69 - 540 =
                        // -471 moves the rotated span 471..609 to 0..138, and a positive offset
                        // moves it inward.
                        translationX = (heightPixels * 0.5F - widthPixels * 0.5F) + this@BannerAdController.offsetX
                        rotation = 90f
                    }

                    // right, rotated
                    3 -> {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        // This mirrors the left case: on a 1080-wide screen, +471 moves the
                        // rotated span to 942..1080, and the offset is subtracted so that a
                        // positive value also moves the strip inward.
                        translationX = widthPixels * 0.5F - heightPixels * 0.5F - this@BannerAdController.offsetX
                        rotation = 270f
                    }
                    else -> {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        // The offset is negated for bottom placement, so a positive value moves
                        // the banner left, while at the top it moves the banner right.
                        translationX = -this@BannerAdController.offsetX
                        rotation = 0f
                    }
                }
            }
            val layoutParams =
                FrameLayout.LayoutParams(widthPixels, heightPixels)
            layoutParams.gravity = gravity
            viewGroup = container
            viewGroup.addView(adView, layoutParams)
            adView!!.visibility = View.VISIBLE

            adView!!.startAutoRefresh()

        } else {
            // When the container already holds this view and no parameter changed, show only
            // resumes refresh and visibility.
            adView!!.startAutoRefresh()
            adView!!.visibility = View.VISIBLE
        }
        // A token that appears or changes after load is pushed to the view here; null or empty
        // tokens are skipped.
        val latestToken = AdEventBuilder.currentUid2Token()
        if (latestToken != null && latestToken.isNotEmpty() && latestToken != uid2Token) {
            adView!!.setExtraParameter("uid2_token", latestToken)
            uid2Token = latestToken
            logWarning("BannerAd refresh uid2_token")
        }
    }

    fun hide(activity: Activity) {
        // Nothing happens when the container is missing, and an already GONE banner is skipped so
        // refresh is not stopped twice.
        activity.findViewById<View>(viewId)?.let {
            if (adView!!.visibility != View.GONE) {
                adView!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                adView!!.stopAutoRefresh()
                adView!!.visibility = View.GONE
            }
        }
    }

    /** Move to new container. */
    fun setPosition(activity: Activity, position: Int) {
        val existed = activity.findViewById<ViewGroup>(viewId)
        // When the position is unchanged or no container exists, the call only records the
        // position.
        if (this.position != position && existed != null) {
            // Visibility is read before it is forced to GONE, so the banner comes back only if it
            // was showing.
            val visible = adView!!.visibility != View.GONE
            adView!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            adView!!.stopAutoRefresh()
            adView!!.visibility = View.GONE
            existed.removeAllViews()
            (existed.parent as ViewGroup).removeView(existed)

            if (visible) {
                // The container has just been removed, so show takes its rebuild branch with the
                // stored alignment and offset.
                show(activity)
            }

        }
        // The position is recorded even without a container, so repeating the same value later
        // does nothing.
        this.position = position
    }

    fun destroy(activity: Activity) {
        // Removal comes first so the companion helpers stop finding this controller.
        banners.remove(viewId)
        adView!!.destroy()

        // Without a container, only the ad view is destroyed.
        val viewGroup = activity.findViewById<ViewGroup>(viewId) ?: return
        if (viewGroup.parent is ViewGroup) {
            (viewGroup.parent as ViewGroup).removeView(viewGroup)
        }
    }

    // ===== AppLovin callbacks =====

    // MaxAdViewAdListener
    override fun onAdLoaded(ad: MaxAd) {
        // Stays "unknown" when the ad has no waterfall or when reading it throws.
        var waterfallName = "unknown"
        try {
            ad.getWaterfall()?.run {
                logDetail( "Waterfall Name: " + getName() + " and Test Name: " + getTestName())
                logDetail("Waterfall latency was: " + getLatencyMillis() + " milliseconds")
                for (networkResponse in getNetworkResponses()) {
                    logDetail("Network -> ${networkResponse.getMediatedNetwork()}...latency: ${networkResponse.latencyMillis}...credentials: ${networkResponse.credentials} milliseconds...error: ${networkResponse.error}")
                }
            }
            waterfallName = ad.getWaterfall()?.name ?: "unknown"
        }catch (e:Throwable){
            logError("onAdLoadFailed error: ${e.message}")
        }
        // Null format, network or unit values become empty strings before they cross the channel.
        val extra = mapOf(
            "ad_revenue"     to ad.revenue,
            "ad_format"      to (ad.format?.label ?: ""),
            "ad_source"      to (ad.networkName ?: ""),
            "ad_unit_name"   to (ad.adUnitId ?: ""),
            "ad_waterfall_name"   to waterfallName
        )
        state = AdState.Loaded

        channel.invokeMethod("onBannerAdLoaded", AdEventBuilder.withParams(viewId, extra))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        var waterfallName = "unknown"
        // Once a load succeeds, later failures are ignored and send no event until state leaves
        // Loaded through onAdDisplayFailed, onAdHidden or a new load.
        if (state == AdState.Loaded) return
        try {
            error.waterfall?.run {
                logDetail( "Waterfall Name: " + getName() + " and Test Name: " + getTestName())
                logDetail("Waterfall latency was: " + getLatencyMillis() + " milliseconds")
                for (networkResponse in getNetworkResponses()) {
                    logDetail("Network -> ${networkResponse.getMediatedNetwork()}...latency: ${networkResponse.latencyMillis}...credentials: ${networkResponse.credentials} milliseconds...error: ${networkResponse.error}")
                }
            }
            waterfallName = error.waterfall?.name ?: "unknown"
        }catch (e:Throwable){
            logError("onAdLoadFailed error: ${e.message}")
        }
        // A failure reports only the error code and the waterfall name, not the ad fields that a
        // successful load sends.
        val extra = mapOf(
            "ad_error_code"    to error.code,
            "ad_waterfall_name" to waterfallName
        )
        state = AdState.Failed

        channel.invokeMethod("onBannerAdLoadFailed", AdEventBuilder.withParams(viewId, extra))
    }

    override fun onAdClicked(ad: MaxAd) {
        channel.invokeMethod("onBannerAdClicked", AdEventBuilder.simple(viewId))
    }

    /**
     * Expand and collapse events are not sent to Dart.
     */
    override fun onAdExpanded(ad: MaxAd)    {}
    override fun onAdCollapsed(ad: MaxAd)   {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Setting Failed here means later load failures are reported again.
        state = AdState.Failed

        channel.invokeMethod(
            "onBannerAdDisplayFailed",
            AdEventBuilder.withParam(viewId, "ad_error_code", error.code)
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val extra = mapOf(
            "ad_revenue"   to ad.revenue,
            "ad_format"    to (ad.format?.label ?: ""),
            "ad_source"    to (ad.networkName ?: ""),
            "ad_unit_name" to (ad.adUnitId ?: "")
        )

        channel.invokeMethod("onBannerAdDisplayed", AdEventBuilder.withParams(viewId, extra))
    }

    override fun onAdHidden(ad: MaxAd) {
        // Setting Hidden here also lets later load failures be reported again.
        state = AdState.Hidden
        channel.invokeMethod("onBannerAdHidden", AdEventBuilder.simple(viewId))
        Logger.LoggerInstance.debug("Ads", "onBannerAdHidden")
    }

    // Revenue callback
    override fun onAdRevenuePaid(ad: MaxAd) {
        // The impression event carries only the built payload, without the viewId that the other
        // events include.
        channel.invokeMethod(
            "onAdImpression",
            mapOf("payload" to AdEventBuilder.adPayload(ad))
        )
    }

    fun logInfo(msg: String) {
        Logger.LoggerInstance.info("BannerAd", msg);
    }

    fun logError(msg: String) {
        // Errors are logged at warn level, the same as logWarning.
        Logger.LoggerInstance.warn("BannerAd", msg);
    }
    fun logWarning(msg: String) {
        Logger.LoggerInstance.warn("BannerAd", msg);
    }

    fun logDetail(msg: String) {
        Logger.LoggerInstance.debug("BannerAd", msg);
    }

    /**
     * Both Amazon callbacks call this with the bid duration in milliseconds.
     */
    fun reportAmazonRequest(success: Boolean, durationMs: Long) {
        channel.invokeMethod(
            "onBannerAmazonRequestCompleted",
            AdEventBuilder.withParams(
                viewId,
                mapOf(
                    "success" to success,
                    "duration" to durationMs
                )
            )
        )
    }
}
