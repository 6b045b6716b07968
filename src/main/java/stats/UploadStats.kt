/*
 * Flags and counters for the whole process, written by the pipeline and read for diagnostics.
 * Setters replace values rather than add to them, so callers pass totals: setUploadedCount(5)
 * twice still leaves 5.
 */
package stats

/** In-memory counters of the analytics pipeline for this process; the stored totals live in AnalyticsPreferences. */
object UploadStats {
    /**
     * Volatile makes each single read and write visible across threads, but a pair such as
     * uploadedCount and sessionUploadedCount can be seen half-updated.
     */
    @Volatile private var started = false
    @Volatile private var sessionEventCount = 0
    @Volatile private var lastEventCount = 0
    @Volatile private var deletedCount = 0
    @Volatile private var uploadedCount = 0
    @Volatile private var sessionStarted = false
    @Volatile private var uploading = false
    @Volatile private var networkAvailable = false
    @Volatile private var ignoreDisabled = false
    @Volatile private var sessionUploadedCount = 0
    @Volatile private var sessionDeletedCount = 0
    /**
     * Every setServer overwrites it, DnsLog's records included, so only the latest string stays.
     */
    @Volatile private var server = ""

    fun setStarted(started: Boolean) {
        this.started = started
    }

    /** EventSink sets it to the running total of stored events. */
    fun setSessionEventCount(count: Int) {
        sessionEventCount = count
    }

    fun setLastEventCount(count: Int) {
        lastEventCount = count
    }

    fun getLastEventCount(): Int = lastEventCount

    fun setDeletedCount(count: Int) {
        deletedCount = count
    }

    fun setUploadedCount(count: Int) {
        uploadedCount = count
    }

    /**
     * Reads the same field as getSessionEventCount.
     */
    fun getTotalEvents(): Int = sessionEventCount

    fun getDeletedEvents(): Int = deletedCount

    fun getUploadedEvents(): Int = uploadedCount

    fun getSessionEventCount(): Int = sessionEventCount

    fun setSessionStarted(started: Boolean) {
        sessionStarted = started
    }

    fun setUploading(uploading: Boolean) {
        this.uploading = uploading
    }

    fun setNetworkAvailable(available: Boolean) {
        networkAvailable = available
    }

    fun isNetworkAvailable(): Boolean = networkAvailable

    fun isIgnoreDisabled(): Boolean = ignoreDisabled

    fun setSessionUploadedCount(count: Int) {
        sessionUploadedCount = count
    }

    fun getSessionUploadedCount(): Int = sessionUploadedCount

    fun setSessionDeletedCount(count: Int) {
        sessionDeletedCount = count
    }

    fun getSessionDeletedCount(): Int = sessionDeletedCount

    /** The upload server's addresses, as the uploader's resolver last answered them. */
    fun setServer(addresses: String) {
        server = addresses
    }

    fun getServer(): String = server
}
