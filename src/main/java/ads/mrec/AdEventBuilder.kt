/*
 * Every event map starts from simple's single id entry. withParam and withParams add one "payload"
 * entry holding the values, and adPayload supplies such values for a MaxAd.
 */
package ads.mrec

import com.applovin.mediation.MaxAd

/**
 * Builds the arguments of the ad events sent to Flutter: the view id, and the event's values under
 * "payload". It also holds the UID2 token handed to the ad views.
 */
object AdEventBuilder {

    /**
     * Volatile, so a token set on one thread is seen by readers on others without locking; it
     * stays null until set.
     */
    @Volatile
    var uid2Token: String? = null

    fun currentUid2Token(): String? = uid2Token

    fun simple(id: Int): Map<String, Any?> = mapOf("id" to id)

    fun withParam(id: Int, key: String, value: Any?): Map<String, Any?> = withParams(id, mapOf(key to value))

    /**
     * Map plus pair: withParams(5, mapOf("a" to 1)) gives {id=5, payload={a=1}}, and a "payload"
     * key inside params stays nested.
     */
    fun withParams(id: Int, params: Map<String, Any?>): Map<String, Any?> = simple(id) + ("payload" to params)

    /**
     * A missing format, network, unit id or placement becomes an empty string rather than null.
     */
    fun adPayload(ad: MaxAd): Map<String, Any?> = mapOf(
        "ad_revenue" to ad.revenue,
        "ad_format" to (ad.format?.label ?: ""),
        "ad_source" to (ad.networkName ?: ""),
        "ad_unit_name" to (ad.adUnitId ?: ""),
        "ad_placement" to (ad.placement ?: "")
    )
}
