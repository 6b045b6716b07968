/*
 * Each row's params is parsed and added whole, so rows holding {"a":1} and {"b":2} give
 * [{"a":1},{"b":2}], and no rows give []. Malformed params makes JsonParser throw.
 */
package utils

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import model.EventEntity

/** The upload body: a JSON array of the stored events (each row's params holds its Event's JSON). */
object JsonUtils {
    fun toJson(events: List<EventEntity>): String =
        JsonArray().apply { events.forEach { add(JsonParser.parseString(it.params)) } }.toString()
}
