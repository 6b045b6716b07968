/*
 * Holds one answer record from a JSON DNS reply, with Gson mapping each field from its JSON key.
 */
package app.dns

import com.google.gson.annotations.SerializedName

data class Answer(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("type")
    val type: Int? = null,
    @field:SerializedName("TTL")
    val ttl: Int? = null,
    @field:SerializedName("data")
    val data: String? = null
)
