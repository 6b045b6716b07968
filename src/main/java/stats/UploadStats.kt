package stats

/** In-memory counters of the analytics pipeline for this process; the stored totals live in AnalyticsPreferences. */
object UploadStats {
    @Volatile private var started = false
    @Volatile private var sessionEventCount = 0
    @Volatile private var lastEventCount = 0
    @Volatile private var deletedCount = 0
    @Volatile private var uploadedCount = 0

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

    fun getTotalEvents(): Int = sessionEventCount

    fun getDeletedEvents(): Int = deletedCount

    fun getUploadedEvents(): Int = uploadedCount
}
