/*
 * Defines a fixed set of ad platform instances, each identified by a short name code, and writes
 * them to JSON as that bare string through the nested Gson type adapter. Reading goes back through
 * fromName. Equality and hashing rest on the name alone, so a parsed instance equals the matching
 * constant even though it is not the same object.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.io.Serializable
import java.util.Locale

@Keep
@JsonAdapter(AdPlatform.AdPlatformTypeAdapter::class)
class AdPlatform private constructor(val name: String) : Serializable {
    companion object {
        @JvmStatic
        val AdMob = AdPlatform("ADMOB")
        @JvmStatic
        val Amazon = AdPlatform("AMZ")
        @JvmStatic
        val Facebook = AdPlatform("FB")
        @JvmStatic
        val IronSource = AdPlatform("ULP")
        @JvmStatic
        val MAX = AdPlatform("MAX")
        @JvmStatic
        val TradPlus = AdPlatform("TP")
        @JvmStatic
        val Pangle = AdPlatform("PG")
        @JvmStatic
        val Invalid = AdPlatform("INVALID")
        @JvmStatic
        val Test = AdPlatform("TEST")

        /**
         * Upper-cases with the root locale, so "admob" maps to AdMob. Only ADMOB, AMZ, FB, ULP,
         * MAX and TEST match; any other name, TP, PG and INVALID included, throws
         * IllegalArgumentException.
         */
        fun fromName(name: String): AdPlatform = when (name.uppercase(Locale.ROOT)) {
            AdMob.name -> AdMob
            Amazon.name -> Amazon
            Facebook.name -> Facebook
            IronSource.name -> IronSource
            MAX.name -> MAX
            Test.name -> Test
            else -> throw IllegalArgumentException("Invalid Ad Platform name")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdPlatform
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }

    @Keep
    class AdPlatformTypeAdapter : TypeAdapter<AdPlatform>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: AdPlatform?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value.name)
            }
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader): AdPlatform? {
            if (`in`.peek() == JsonToken.NULL) {
                `in`.nextNull()
                return null
            } else {
                // An unrecognised name makes the read throw IllegalArgumentException rather than
                // give null; only a JSON null yields null.
                return AdPlatform.fromName(`in`.nextString())
            }
        }
    }
}
