/*
 * Each call logs at debug level through Timber, then overwrites the server that UploadStats
 * reports, so the last record wins.
 */
package debug

import stats.UploadStats
import timber.log.Timber

/** The DNS debug log: each resolver's answer is written to the log under one tag, and kept as the upload server's. */
object DnsLog {
  private const val TAG = "DnsLog"

  fun record(s: String) {
    Timber.tag(TAG).d(s)
    UploadStats.setServer(s)
  }
}
