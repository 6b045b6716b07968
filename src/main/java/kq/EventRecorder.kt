/*
 * init must run before createEntity, because info reads the lateinit preferences and otherwise
 * throws UninitializedPropertyAccessException. createEntity turns an EventItem's fields into typed
 * ParamValues. It wraps them in an Event together with the ids, a snapshot of the properties and a
 * random UUID, and stores that Event as JSON in a new EventEntity.
 */
package kq

import android.content.Context
import com.google.gson.Gson
import guru.core.analytics.data.db.model.Event
import guru.core.analytics.data.db.model.ParamValue
import guru.core.analytics.data.model.EventItem
import iq.AnalyticsPreferences
import model.EventEntity
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Turns EventItems into stored rows, stamping each with the stored ids and the user properties set so far. */
object EventRecorder {
    private val properties = ConcurrentHashMap<String, String>()
    private val gson = Gson()
    private lateinit var preferences: AnalyticsPreferences

    fun init(context: Context) {
        preferences = AnalyticsPreferences.getInstance(context)
    }

    /** A pending row for item, timed elapsed ms before now. */
    fun createEntity(item: EventItem, priority: Int, elapsed: Long = 0): EventEntity {
        // elapsed backdates the event: with the clock at 10000 and elapsed 1500, timestamp is
        // 8500.
        val timestamp = System.currentTimeMillis() - elapsed
        val param = HashMap<String, Any>()
        item.itemCategory?.let { param["item_category"] = paramValue(it) }
        item.itemName?.let { param["item_name"] = paramValue(it) }
        item.value?.let { param["value"] = paramValue(it) }
        // The item's params are written last, so a key named value or item_name among them
        // replaces the item's own field.
        item.params?.forEach { (key, value) -> param[key] = paramValue(value) }
        // HashMap(properties) takes a copy, so later setPreference calls do not change events
        // already built. The random UUID keeps two identical items distinct.
        val event = Event(timestamp, item.eventName, info(), param, HashMap(properties), UUID.randomUUID().toString())
        return EventEntity(eventName = item.eventName, timestamp = timestamp, priority = priority, params = gson.toJson(event))
    }

    fun setPreference(name: String, value: String) {
        properties[name] = value
    }

    fun getProperty(name: String): String? = properties[name]

    /**
     * Ids that are null or empty are left out instead of being sent blank; the !! cannot fail
     * after that filter.
     */
    private fun info(): Map<String, String> = mapOf(
        "uid" to preferences.userId,
        "deviceId" to preferences.deviceId,
        "adId" to preferences.adId,
        "adjustId" to preferences.adjustId,
        "firebaseId" to preferences.firebaseId
    ).filterValues { !it.isNullOrEmpty() }.mapValues { it.value!! }

    /**
     * 3.5f becomes d 3.5, 7 becomes i 7, and true becomes s "true". Any other Number is truncated
     * to a long, so a BigDecimal 2.9 becomes i 2.
     */
    private fun paramValue(value: Any): ParamValue = when (value) {
        is Float, is Double -> ParamValue(d = (value as Number).toDouble())
        is Number -> ParamValue(i = value.toLong())
        else -> ParamValue(s = value.toString())
    }
}
