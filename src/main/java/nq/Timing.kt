/*
 * mark stores the current elapsedRealtime under a name, replacing any earlier mark. elapsedSince
 * and durationBetween subtract marks and return 0 as soon as a needed mark is missing.
 */
package nq

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/** Named moments of the analytics start on the elapsedRealtime clock; an unmarked name counts as 0 ms. */
object Timing {
    private val marks = ConcurrentHashMap<String, Long>()

    fun mark(name: String) {
        marks[name] = SystemClock.elapsedRealtime()
    }

    fun elapsedSince(name: String): Long = marks[name]?.let { SystemClock.elapsedRealtime() - it } ?: 0L

    fun durationBetween(start: String, end: String): Long {
        val from = marks[start] ?: return 0L
        val to = marks[end] ?: return 0L
        // SDK_INIT marked at 1000 and SDK_INIT_COMPLETED at 1250 give 250; passing them the other
        // way round gives -250.
        return to - from
    }
}
