/*
 * Gson model of the DNS JSON reply; answer is null when the JSON lacks Answer.
 */
package app.dns

import com.google.gson.annotations.SerializedName

data class IpResponse(
    @SerializedName("Answer") val answer: List<Answer>? = null
)
