package guru.core.analytics.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so an empty snapshot reads as all flags false, all counts zero and no
 * server IP. serverIp alone is a var and can be set after construction.
 */
@Keep
data class GuruAnalyticsAuditSnapshot(
    @c_2("initialized")
    val initialized: Boolean = false,

    @c_2("engineInitialized")
    val engineInitialized: Boolean = false,

    @c_2("useCronet")
    val useCronet: Boolean = false,

    @c_2("eventDispatcherStarted")
    val eventDispatcherStarted: Boolean = false,

    @c_2("fgHelperInitialized")
    val fgHelperInitialized: Boolean = false,

    @c_2("connectionState")
    val connectionState: Boolean = false,

    @c_2("total")
    val total: Int = 0,

    @c_2("deleted")
    val deleted: Int = 0,

    @c_2("uploaded")
    val uploaded: Int = 0,

    @c_2("sessionUploaded")
    val sessionUploaded: Int = 0,

    @c_2("sessionDeleted")
    val sessionDeleted: Int = 0,

    @c_2("sessionTotal")
    val sessionTotal: Int = 0,

    @c_2("uploadReady")
    val uploadReady: Boolean = false,

    @c_2("dnsMode")
    val dnsMode: Int = 0,

    @c_2("serverIp")
    var serverIp: String = ""


)
