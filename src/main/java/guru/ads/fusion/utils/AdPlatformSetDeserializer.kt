/*
 * Gson deserializer that resolves each name in a JSON array through AdPlatform.fromName,
 * collapsing repeated names into one set entry.
 */
package guru.ads.fusion.utils

import guru.ads.fusion.engine.AdPlatform

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AdPlatformSetDeserializer : JsonDeserializer<Set<AdPlatform>> {
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Set<AdPlatform> {
    // Input that is not a JSON array throws here rather than giving an empty set.
    val array = json.asJsonArray;
    // Names that are not a known platform are skipped
    return array.mapNotNull { item ->
      try {
        AdPlatform.fromName(item.asString)
      } catch (_: IllegalArgumentException) {
        null
      }
    }
    .toSet()
  }
}
