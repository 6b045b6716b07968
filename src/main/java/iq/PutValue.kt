/*
 * Maps a Kotlin class, by its simple name, to the matching typed SharedPreferences getter or
 * putter for Boolean, Float, Int, Long or String; any other type throws Error.
 */
package iq

import android.content.SharedPreferences
import kotlin.reflect.KClass

/**
 * A null default falls back to false, -1.0f, -1, -1L or "", so a missing Int key with no default
 * reads as -1.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> SharedPreferences.getFromPreference(
    clazz: KClass<T>, defValue: T?, key: String
): T =
  when (clazz.simpleName) {
    "Boolean" -> getBoolean(
        key, if (defValue != null) defValue as Boolean else false
    ) as T
    "Float" -> getFloat(key, if (defValue != null) defValue as Float else -1.0f) as T
    "Int" -> getInt(key, if (defValue != null) defValue as Int else -1) as T
    "Long" -> getLong(key, if (defValue != null) defValue as Long else -1) as T
    "String" -> getString(
        key,
        if (defValue != null) defValue as String else ""
    ) as T
    else -> throw Error("Not found type!")
  }

fun <T : Any> SharedPreferences.Editor.putToPreference(
    clazz: KClass<T>, value: T, key: String
) {
  // Only stages the value on the editor; the caller must still commit or apply it.
  when (clazz.simpleName) {
    "Boolean" -> putBoolean(key, value as Boolean)
    "Float" -> putFloat(key, value as Float)
    "Int" -> putInt(key, value as Int)
    "Long" -> putLong(key, value as Long)
    "String" -> putString(key, value as String)
    else -> throw Error("Not found type!")
  }
}
