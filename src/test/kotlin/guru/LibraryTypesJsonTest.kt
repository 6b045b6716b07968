/*
 * Checks how Gson writes and reads the library's ad and analytics types: platform names, platform
 * sets, and the JSON keys of the config and event models.
 */
package guru

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import guru.ads.fusion.engine.AdEngineConfig
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.utils.AdPlatformSetDeserializer
import guru.core.analytics.data.db.model.Event
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.model.GuruAnalyticsAuditSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LibraryTypesJsonTest {
    /**
     * The adapter is registered for exactly this Set<AdPlatform> type, so only fields and calls of
     * that type use AdPlatformSetDeserializer.
     */
    private val setType = object : TypeToken<Set<AdPlatform>>() {}.type
    private val gson = GsonBuilder().registerTypeAdapter(setType, AdPlatformSetDeserializer()).create()

    @Test
    fun adPlatformIsWrittenAsItsNameAndReadBackCaseInsensitively() {
        // The JSON value is the platform's own name, "AMZ", not the Kotlin constant Amazon.
        assertEquals("\"AMZ\"", gson.toJson(AdPlatform.Amazon))
        // Reading ignores case, so "max" gives MAX, while an unknown name throws instead of giving
        // null.
        assertEquals(AdPlatform.MAX, gson.fromJson("\"max\"", AdPlatform::class.java))
        assertThrows(IllegalArgumentException::class.java) { gson.fromJson("\"nope\"", AdPlatform::class.java) }
    }

    @Test
    fun platformSetSkipsUnknownAndRepeatedNames() {
        // "nope" is dropped and "ADMOB" collapses into the same AdMob, so four names yield two
        // platforms.
        val set: Set<AdPlatform> = gson.fromJson("[\"admob\",\"nope\",\"ADMOB\",\"fb\"]", setType)
        assertEquals(setOf(AdPlatform.AdMob, AdPlatform.Facebook), set)
    }

    @Test
    fun adEngineConfigUsesItsAnnotatedKeys() {
        val json = gson.toJson(AdEngineConfig(2, mapOf("k" to "v")))
        assertEquals("{\"strategy\":2,\"config\":{\"k\":\"v\"}}", json)
        // The round trip restores an equal config under the strategy and config keys.
        assertEquals(AdEngineConfig(2, mapOf("k" to "v")), gson.fromJson(json, AdEngineConfig::class.java))
    }

    @Test
    fun analyticsTypesUseTheirAnnotatedKeys() {
        fun keys(value: Any) = gson.toJsonTree(value).asJsonObject.keySet()
        assertEquals(setOf("event_name", "item_category", "item_name", "value", "params"), keys(EventItem("e", "c", "n", 1, mapOf("k" to 1))))
        // The database event model's keys include eventId alongside the event payload maps.
        assertEquals(setOf("timestamp", "event", "info", "param", "properties", "eventId"), keys(Event(1, "e", mapOf(), mapOf(), mapOf(), "id")))
        // A default snapshot writes all 15 of its fields.
        assertEquals(15, keys(GuruAnalyticsAuditSnapshot()).size)
        // Missing keys are read back as the constructor defaults, so the result equals a snapshot
        // built with only total and serverIp.
        assertEquals(GuruAnalyticsAuditSnapshot(total = 3, serverIp = "ip"), gson.fromJson("{\"total\":3,\"serverIp\":\"ip\"}", GuruAnalyticsAuditSnapshot::class.java))
    }
}
