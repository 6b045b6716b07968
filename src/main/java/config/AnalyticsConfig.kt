/*
 * One process-wide instance, reached through getInstance. isDebug and isEnabled read whatever
 * callers last set.
 */
package config

import java.util.concurrent.ConcurrentHashMap

/** Analytics switches: debug logging and named features, all off until set. */
class AnalyticsConfig private constructor() {
    @Volatile
    var debug = false
    /**
     * A concurrent key set, so names can be added and checked from several threads; matching is
     * exact.
     */
    val enabledFeatures: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun isDebug(): Boolean = debug

    fun isEnabled(name: String): Boolean = name in enabledFeatures

    companion object {
        private val instance = AnalyticsConfig()

        fun getInstance(): AnalyticsConfig = instance
    }
}
