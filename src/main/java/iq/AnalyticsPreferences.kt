/*
 * Holds analytics counters, identifiers, network settings and session data as one shared object
 * over a preference store named "guru_analytics". Most values are delegated properties, each bound
 * to a string key with a default supplied by a lambda. The foreground event duration is instead
 * read and written through direct Long accessors. getInstance creates the object once from the
 * application context.
 */
package iq

import android.content.Context

class AnalyticsPreferences private constructor(context: Context) : PreferenceBase(context, "guru_analytics") {
  var isFirstOpen: Boolean? by delegate("is_first_open") { true }
  var eventCountAll: Int? by delegate("event_count_all") { 0 }
  var eventCountDeleted: Int? by delegate("event_count_deleted") { 0 }
  var eventCountUploaded: Int? by delegate("event_count_uploaded") { 0 }
  var uploadEventBaseUrl: String? by delegate("update_event_base_url") { "" }
  /**
   * Uses the same key as getTotalDurationFgEvent and setTotalDurationFgEvent, which bypass this
   * property.
   */
  private var totalDurationFgEvent: Long? by delegate("total_duration_fg_event") { 0L }

  var hostAddressJson: String? by delegate("host_address") { "" }
  var uploadIpAddressList: String? by delegate("upload_ip_address") { "" }
  val useCompositeDns: Boolean? by delegate("use_composite_dns") { false }
  var dnsMode: Int? by delegate("dns_mode") { 0 }
  var firebaseId: String? by delegate("firebase_id") { "" }
  var userId: String? by delegate("user_id") { "" }
  var adjustId: String? by delegate("adjust_id") { "" }
  var deviceId: String? by delegate("device_id") { "" }
  var adId: String? by delegate("ad_id") { "" }
  var sessionDate: String? by delegate("session_date") { "" }
  var sessionCount: Int? by delegate("session_count") { 0 }
  var guruSdkVersion: String? by delegate("guru_sdk_version") { "" }

  fun getLongValue(key: String, defaultValue: Long): Long {
    return preferences.getLong(key, defaultValue)
  }

  // Falls back to 0 when the stored value cannot be read.
  fun getTotalDurationFgEvent(): Long {
    try {
      return getLongValue("total_duration_fg_event", 0)
    } catch (ignored: Throwable) {
    }
    return 0
  }

  fun putLongValue(key: String, value: Long) {
    // commit() writes synchronously, and its success result is discarded.
    preferences.edit().putLong(key, value).commit()
  }

  fun setTotalDurationFgEvent(value: Long) {
    putLongValue("total_duration_fg_event", value)
  }

  companion object {
    @Volatile
    private var instance: AnalyticsPreferences? = null

    /**
     * Double-checked locking: the volatile read skips the lock once an instance is published, and
     * the second check inside the lock keeps two threads from both constructing one.
     */
    fun getInstance(context: Context): AnalyticsPreferences = instance ?: synchronized(this) {
      instance ?: AnalyticsPreferences(context.applicationContext).also {
        instance = it
      }
    }
  }
}
