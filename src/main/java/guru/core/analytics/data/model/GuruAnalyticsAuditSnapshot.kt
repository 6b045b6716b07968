/*
 * Holds a flat, Gson-serializable record of analytics state: several readiness flags, lifetime and
 * per-session event counters, a DNS mode number and a server IP string. Every field has a default,
 * so a snapshot can be built from only the fields a caller knows, and each JSON key matches its
 * property name.
 */
package guru.core.analytics.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GuruAnalyticsAuditSnapshot(
    @SerializedName("initialized")
    val initialized: Boolean = false,

    @SerializedName("engineInitialized")
    val engineInitialized: Boolean = false,

    @SerializedName("useCronet")
    val useCronet: Boolean = false,

    @SerializedName("eventDispatcherStarted")
    val eventDispatcherStarted: Boolean = false,

    @SerializedName("fgHelperInitialized")
    val fgHelperInitialized: Boolean = false,

    @SerializedName("connectionState")
    val connectionState: Boolean = false,

    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("deleted")
    val deleted: Int = 0,

    @SerializedName("uploaded")
    val uploaded: Int = 0,

    @SerializedName("sessionUploaded")
    val sessionUploaded: Int = 0,

    @SerializedName("sessionDeleted")
    val sessionDeleted: Int = 0,

    @SerializedName("sessionTotal")
    val sessionTotal: Int = 0,

    @SerializedName("uploadReady")
    val uploadReady: Boolean = false,

    @SerializedName("dnsMode")
    val dnsMode: Int = 0,

    @SerializedName("serverIp")
    var serverIp: String = ""


)
