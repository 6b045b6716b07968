/*
 * Subclasses declare properties with delegate(key) { default }. Each read goes to the
 * SharedPreferences file, and each write opens its own editor.
 */
package iq

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** A SharedPreferences file whose values are read and written through property delegates. */
open class PreferenceBase(context: Context, name: String) {
  /**
   * MODE_PRIVATE keeps the file readable only by this app.
   */
  protected val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

  /** A property stored under key; default gives its value while nothing is stored. */
  protected inline fun <reified T : Any> delegate(key: String, noinline default: () -> T?): ReadWriteProperty<Any, T?> =
    PreferenceDelegate(preferences, key, T::class, default)

  class PreferenceDelegate<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val clazz: KClass<T>,
    private val default: () -> T?,
  ) : ReadWriteProperty<Any, T?> {
    // default() runs on every read, even when a value is stored; its result is passed with clazz
    // to getFromPreference.
    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
      preferences.getFromPreference(clazz, default(), key)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
      val editor = preferences.edit()
      // Assigning null removes the key rather than storing null. apply returns at once and writes
      // to disk in the background.
      if (value == null) editor.remove(key) else editor.putToPreference(clazz, value, key)
      editor.apply()
    }
  }
}
