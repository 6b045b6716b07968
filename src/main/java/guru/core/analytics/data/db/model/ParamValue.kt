/*
 * Gson record of nullable, null-default fields: String s, Long i and Double d.
 */
package guru.core.analytics.data.db.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ParamValue(
    @SerializedName("s") val s: String? = null,
    @SerializedName("i") val i: Long? = null,
    @SerializedName("d") val d: Double? = null
)
