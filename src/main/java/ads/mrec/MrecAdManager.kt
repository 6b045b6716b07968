/*
 * Manages one MREC banner per container view id, keeping a registry of managers keyed by that id.
 * loadAd replaces the MaxAdView, optionally runs a 300x250 DTB bid first, and then loads the view
 * with auto refresh stopped. showAd puts the view in a full-screen FrameLayout at the stored
 * margins and starts refresh, while hideAd stops refresh and hides the view. showAd and hideAd use
 * adView with !!, so loadAd must run before them. Listener callbacks update adState and pass
 * events to the Flutter MethodChannel, tagged with containerId through AdEventBuilder.
 */
package ads.mrec

import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import io.flutter.plugin.common.MethodChannel
import logging.Logger

class MrecAdManager(private val containerId: Int, private val channel: MethodChannel) : MaxAdViewAdListener, MaxAdRevenueListener {

    /**
     * Set to Loading by loadAd and to Loaded, Failed or Hidden by the callbacks; onAdLoadFailed
     * reads it to drop failures that arrive after a successful load.
     */
    var adState: Int = AdState.Idle
    private var adView: MaxAdView? = null

    // Initialize top and left margins to 0
    var marginTop = 0f
    /**
     * The margins persist across showAd calls, so a null argument keeps the last value; they are
     * truncated to whole pixels when applied.
     */
    var marginLeft = 0f

    companion object {

        /**
         * Entries are added in init and never removed here, so a container id maps to the most
         * recently constructed manager.
         */
        private val instances = SparseArray<MrecAdManager>()
        /**
         * The channel argument is used only when no manager exists for the id. For example,
         * getOrCreate(5, ch1) followed by getOrCreate(5, ch2) returns the first manager, which
         * still holds ch1.
         */
        fun getOrCreate(containerId: Int, channel: MethodChannel): MrecAdManager {
            return getExisting(containerId) ?: MrecAdManager(containerId, channel)
        }
        fun getExisting(containerId: Int): MrecAdManager? {
            return instances[containerId]
        }
    }

    /**
     * Registering in init means constructing a second manager for the same id replaces the first
     * in the registry.
     */
    init {
        instances.put(containerId, this)
    }

    fun logVerbose(message: String) {
        Logger.LoggerInstance.debug("MrecAd", message)
    }
    private fun logDebug(message: String) {
        Logger.LoggerInstance.debug("MrecAd", message)
    }

    fun logError(message: String) {
        Logger.LoggerInstance.error("MrecAd", message)
    }

    fun logInfo(message: String) {
        Logger.LoggerInstance.info("MrecAd", message)
    }
    /**
     * When placementString is null, the placement is "Unknown". Refresh is stopped before any
     * load, so this call triggers exactly one load, either directly or from the DTB callback.
     */
    fun loadAd(activity: Activity, adUnitId: String, amazonSlotId: String?, placementString: String?) {
        adState = AdState.Loading

        // Each call destroys and detaches the previous MaxAdView, then creates a fresh one.
        adView?.let { (it.parent as? ViewGroup)?.removeView(it); it.destroy() }
        adView = MaxAdView(adUnitId, MaxAdFormat.MREC, activity)

        // Set placementString
        adView!!.placement = placementString ?: "Unknown"

        adView!!.setListener(this)

        // Add AdRevenueListener
        adView!!.setRevenueListener(this)

        // hideAd sets the same key again before it stops refresh.
        adView!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true");

        // The token is attached only when AdEventBuilder currently has one.
        val uid2Token = AdEventBuilder.currentUid2Token()
        if (uid2Token != null) {
            adView!!.setExtraParameter("uid2_token", uid2Token)
        }

        // Auto refresh stays off until showAd starts it, so loading here is driven only by
        // loadAd().
        adView!!.stopAutoRefresh()

        // A null or blank slot id skips the bid and loads the MAX view at once.
        if (amazonSlotId != null && !amazonSlotId.isBlank()) {
            val dtbAdRequest = DTBAdRequest()
            // These are the same 300x250 dimensions that showAd uses, in dp, for the layout.
            val dtbAdSize = DTBAdSize(300, 250, amazonSlotId)
            dtbAdRequest.setSizes(dtbAdSize)
            val amazonCallback: DTBAdCallback = object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    logDebug("Amazon:Oops mrec ad load has failed: " + adError.message)

                    // The adView field is read when the callback fires, so if loadAd ran again in
                    // the meantime, the newer view is the one that loads.
                    adView?.let {
                        it.setLocalExtraParameter("amazon_ad_error", adError)
                        it.loadAd()
                    }
                }

                // The bid response is attached as a local extra before loading, just as the error
                // is on failure, so either outcome still loads the MAX view.
                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    logDebug("Amazon MrecAd load success")

                    adView?.let {
                        it.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                        it.loadAd()
                    }
                }
            }
            dtbAdRequest.loadAd(amazonCallback)
        } else if (adView != null) {
            adView!!.loadAd()
        }
    }

    fun showAd(activity: Activity, left: Float?, top: Float?) {
        // The container, if one exists, is the FrameLayout that an earlier showAd added with this
        // id.
        var mrecLayout: ViewGroup? = activity.findViewById<ViewGroup>(containerId)

        var isMarginChanged = false

        // Update the top margin if the provided value is not null
        if (top != null && top != marginTop) {
            marginTop = top
            isMarginChanged = true
        }

        // Update the left margin if the provided value is not null
        if (left != null && left != marginLeft) {
            marginLeft = left
            isMarginChanged = true
        }

        // The layout is rebuilt when the margins changed or when adView is not its child, as after
        // loadAd swaps in a new view. Setting mrecLayout to null sends control into the rebuild
        // branch below.
        if (mrecLayout != null && (isMarginChanged || adView?.parent != mrecLayout)) {
            logVerbose("params changed! re-attach view!!")
            // Params changed, or loadAd made a new view. Should re-attach the mrec layout.
            mrecLayout.removeAllViews()
            (mrecLayout.parent as ViewGroup).removeView(mrecLayout)
            mrecLayout = null
        }

        if (mrecLayout == null) {
            mrecLayout = FrameLayout(activity)
            // Giving the new layout containerId lets later showAd and hideAd calls find it with
            // findViewById.
            mrecLayout.id = containerId

            // The sizes are converted from dp to px here, while the margins are applied as raw
            // pixels.
            val widthPx: Int = AppLovinSdkUtils.dpToPx(activity, 300)
            val heightPx: Int = AppLovinSdkUtils.dpToPx(activity, 250)

            val adViewLayoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
            adViewLayoutParams.gravity = Gravity.TOP or Gravity.START
            adViewLayoutParams.setMargins(marginLeft.toInt(), marginTop.toInt(), 0, 0)

            mrecLayout.addView(adView, adViewLayoutParams)

            // Show in parent container
            activity.addContentView(
                mrecLayout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            adView!!.visibility = View.VISIBLE
            adView!!.startAutoRefresh()

        } else {
            // Here the layout already holds this adView at the current margins, so only refresh
            // and visibility change.
            adView!!.startAutoRefresh()
            adView!!.visibility = View.VISIBLE
        }
    }

    fun hideAd(activity: Activity) {
        // Nothing happens when no container exists. The view stays attached but GONE, so showAd
        // can restore it through the reuse path without rebuilding.
        val mrecLayout = activity.findViewById<View>(containerId)
        if (mrecLayout != null) {
            adView!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            adView!!.stopAutoRefresh()
            adView!!.visibility = View.GONE
        }
    }

    // MAX Ad Listener
    override fun onAdLoaded(ad: MaxAd) {
        // The name stays "unknown" when the ad has no waterfall info. Any exception thrown while
        // reading or logging that info is logged and caught, so the loaded event is still sent.
        var waterfallName = "unknown"
        try {
            val waterfallInfo = ad.waterfall
            if (waterfallInfo != null) {
                logError("Waterfall Name: " + waterfallInfo.name.toString() + " and Test Name: " + waterfallInfo.testName.toString())
                logError("Waterfall latency was: " + waterfallInfo.latencyMillis.toString() + " milliseconds")
                waterfallInfo.networkResponses.forEach { response ->
                    val mediatedNetwork = response.mediatedNetwork
                    val latency = response.latencyMillis
                    val credentials: Bundle? = response.credentials
                    val error: MaxError? = response.error
                    logError("Network -> $mediatedNetwork...latency: $latency...credentials: $credentials milliseconds...error: $error")
                }
                waterfallName = waterfallInfo.name ?: waterfallName
            }
        } catch (e: Throwable) {
            logInfo("onAdLoadFailed error: " + e.message)
        }
        // Null format, network or unit id values are sent as empty strings, while revenue is
        // passed as is.
        val payload = mapOf(
            "ad_revenue" to ad.revenue,
            "ad_format" to (ad.format?.label ?: ""),
            "ad_source" to (ad.networkName ?: ""),
            "ad_unit_name" to (ad.adUnitId ?: ""),
            "ad_waterfall_name" to waterfallName);
        adState = AdState.Loaded

        channel.invokeMethod("onMrecAdLoaded", AdEventBuilder.withParams(containerId, payload))
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {

        // After a load succeeds, later failures neither change the state nor notify Flutter until
        // adState leaves Loaded.
        if (adState == AdState.Loaded) {
            // Ignore load failures once an ad has loaded
            return
        }

        var waterfallName = "unknown"
        try {
            val waterfallInfo = err.waterfall
            if (waterfallInfo != null) {
                logError("Waterfall Name: " + waterfallInfo.name.toString() + " and Test Name: " + waterfallInfo.testName.toString())
                logError("Waterfall latency was: " + waterfallInfo.latencyMillis.toString() + " milliseconds")
                waterfallInfo.networkResponses.forEach { response ->
                    val mediatedNetwork = response.mediatedNetwork
                    val latency = response.latencyMillis
                    val credentials: Bundle? = response.credentials
                    val error: MaxError? = response.error
                    logError("Network -> $mediatedNetwork...latency: $latency...credentials: $credentials milliseconds...error: $error")
                }
                waterfallName = waterfallInfo.name ?: waterfallName
            }
        } catch (e: Throwable) {
            logInfo("onAdLoadFailed error: " + e.message)
        }


        // The failure event carries the MAX error code and the waterfall name, which is "unknown"
        // when no waterfall info was available.
        adState = AdState.Failed
        channel.invokeMethod("onMrecAdLoadFailed", AdEventBuilder.withParams(containerId, mapOf(
            "ad_error_code" to err.code,
            "ad_waterfall_name" to waterfallName
        )))
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        // Moving to Failed means later load failures are reported again, since only Loaded
        // suppresses them.
        adState = AdState.Failed
        channel.invokeMethod("onMrecAdDisplayFailed", AdEventBuilder.withParam(containerId, "ad_error_code", err.code))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // This payload has the same fields as the loaded event but leaves out the waterfall name.
        channel.invokeMethod("onMrecAdDisplayed", AdEventBuilder.withParams(containerId, mapOf(
            "ad_revenue" to ad.revenue,
            "ad_format" to (ad.format?.label ?: ""),
            "ad_source" to (ad.networkName ?: ""),
            "ad_unit_name" to (ad.adUnitId ?: "")
        )))
    }

    override fun onAdHidden(ad: MaxAd) {
        // Only this callback sets Hidden; hideAd does not change adState.
        adState = AdState.Hidden
        channel.invokeMethod("onMrecAdHidden", AdEventBuilder.simple(containerId))

        Logger.LoggerInstance.error("Ads", "onMrecAdHidden")
    }

    override fun onAdClicked(ad: MaxAd) {
        channel.invokeMethod("onMrecAdClicked", AdEventBuilder.simple(containerId))
    }

    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}
    /**
     * Unlike the other events, this is sent as onAdImpression with a payload from
     * AdEventBuilder.adPayload and without containerId.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        channel.invokeMethod("onAdImpression", mapOf(
            "payload" to AdEventBuilder.adPayload(ad)
        ))
    }
}
