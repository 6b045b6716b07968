/*
 * Holds a default rewarded ad's platform, unit id and optional Amazon slot; equality is by
 * reference.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class DefaultRewardedConfig(
    val adPlatform: String,
    val adUnitId: String,
    val adAmazonSlotId: String?,
) : Serializable {
    companion object {}
}
