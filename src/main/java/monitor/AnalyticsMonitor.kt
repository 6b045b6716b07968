/*
 * One instance per process. Every event goes to Timber at info level and is queued with its params
 * in memory, and records() gives a copy of that queue.
 */
package monitor

import timber.log.Timber

/** The analytics diagnostics sink: keeps the latest records in memory and logs each one. */
class AnalyticsMonitor private constructor() {
  data class Record(val event: MonitorEvent, val params: Map<String, Any?>)

  private val records = ArrayDeque<Record>()

  fun logEvent(event: MonitorEvent, params: Map<String, Any?> = emptyMap()) {
    Timber.tag(TAG).i("$event $params")
    synchronized(records) {
      // Keeps at most 200 records: adding the 201st first drops the oldest, so the queue holds the
      // latest 200 in arrival order.
      if (records.size == MAX_RECORDS) records.removeFirst()
      records.addLast(Record(event, params))
    }
  }

  /**
   * log and logError store the message under "message" or "error"; a null message is kept as null.
   */
  fun logError(event: MonitorEvent, message: String?) = logEvent(event, mapOf("error" to message))

  fun log(event: MonitorEvent, message: String?) = logEvent(event, mapOf("message" to message))

  /**
   * The copy is taken under the lock, so callers can iterate it while logging continues.
   */
  fun records(): List<Record> = synchronized(records) { records.toList() }

  companion object {
    private const val TAG = "AnalyticsMonitor"
    private const val MAX_RECORDS = 200
    private val instance = AnalyticsMonitor()

    fun getInstance(): AnalyticsMonitor = instance
  }
}
