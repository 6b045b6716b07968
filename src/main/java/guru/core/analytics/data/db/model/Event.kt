/*
 * Gson record of one analytics event: timestamp, name and id, plus nullable info and properties
 * string maps and a param map holding any value type.
 */
package guru.core.analytics.data.db.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Event(
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("event") val event: String,
    @SerializedName("info") val info: Map<String, String>?,
    @SerializedName("param") val param: Map<String, Any>?,
    @SerializedName("properties") val properties: Map<String, String>?,
    @SerializedName("eventId") val eventId: String,
)
