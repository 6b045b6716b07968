/*
 * Serializable holder for a default interstitial's platform, ad unit id and optional Amazon slot.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DefaultInterstitialConfig(
    val adPlatform: String,
    val adUnitId: String,
    val adAmazonSlotId: String?,
) : Serializable {
    companion object {}
}
