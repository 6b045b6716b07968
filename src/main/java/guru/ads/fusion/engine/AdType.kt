/*
 * Defines four ad format instances that differ only by name; equality, hashing and toString all
 * use that name, so any AdType with a matching name equals the constant.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class AdType private constructor(
    val name: String,
) : Serializable {
    companion object {
        @JvmStatic
        val Interstitial = AdType("Interstitial")
        @JvmStatic
        val Rewarded = AdType("Rewarded")
        @JvmStatic
        val Banner = AdType("Banner")
        @JvmStatic
        val MRec = AdType("MRec")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdType
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }
}
