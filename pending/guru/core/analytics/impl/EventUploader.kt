package guru.core.analytics.impl

import android.content.Context
import android.os.SystemClock
import config.AnalyticsConfig
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import j5.c0_2
import j5.d_2
import j5.r_2
import model.EventEntity
import model.EventStatistics
import monitor.AnalyticsMonitor
import monitor.MonitorEvent
import org.jetbrains.annotations.NotNull
import iq.AnalyticsPreferences
import processor.EventProcessor
import repository.GuruRepository
import session.SessionCleaner
import session.SessionTracker
import stats.UploadStats
import utils.JsonUtils
import utils.NetworkMonitor
import utils.TimeProvider
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Drives event upload: a one-time session start, periodic polling, loading, batching, uploading,
 * deleting uploaded rows and expiring old rows.
 */
class EventUploader(
    @NotNull private val context: Context,
    internal val batchSize: Int = 25,
    private val pollPeriod: Long = 45L,
    private val retentionDays: Int = 7,
    @NotNull private val guruRepository: GuruRepository
) {
    /**
     * Lazy, so the preference store is created only when first read.
     */
    private val sessionStore: AnalyticsPreferences by lazy { AnalyticsPreferences.getInstance(context) }
    private val eventStore: NetworkMonitor by lazy { NetworkMonitor.getInstance(context)}
    private val sessionCleaner = SessionCleaner(context)
    private var disposables = nv.a_2()
    private val started = AtomicBoolean(false)
    private var uploadEnabled = true
    private var lastUploadTime: Long = 0

    private fun dispatchActiveWorker(){
        jz.a_2.c("dispatchActiveWorker...")
        val request = j5.t_2.a_2(ActiveWorker::class.java)
            .i(j5.a_2.LINEAR, 1, TimeUnit.MINUTES)
            .a("SessionActive")
            .j(d_2.a_2().b(r_2.CONNECTED).a())
            .l(5, TimeUnit.SECONDS)
            .b()

        // Failures are caught and logged so that startSession and onSessionStartError carry on
        // even when the worker cannot be queued.
        try {
            c0_2.g(context)
                .e("SessionActive", j5.h_2.KEEP, request)
        }catch (ex: Throwable) {
            jz.a_2.i("EventEngine").i("dispatchActiveWorker error: $ex")
        }
    }

    /**
     * A missing stored count reads as 0, so the statistics never carry nulls.
     */
    fun getStatistics() = EventStatistics(
        sessionStore.getEventCount() ?: 0,
        sessionStore.getDeletedCount() ?: 0,
        sessionStore.getUploadedCount() ?: 0
    )

    private fun sendSessionActiveEvent() {
        // A missing uid or firebaseId is sent as an empty string, not omitted, so the params
        // always hold the same keys.
        val event = EventProcessor.createEntity(
            EventItem(
                "session_active", "success",
                params = mapOf(
                    "uploaded" to UploadStats.getUploaded(),
                    "total" to UploadStats.getTotal(),
                    "uid" to (EventProcessor.getProperty("uid") ?: ""),
                    "fid" to (EventProcessor.getProperty("firebaseId") ?: ""),
                    "method" to "start",
                    "server" to UploadStats.getServer()
                ),
            ),
            5
        )
        // On error, onSessionStartError dispatches the fallback worker, but only while no earlier
        // success has marked the session started.
        guruRepository.upload(JsonUtils.toJson(listOf(event))).h { ConstantTrue.invoke(it) }
            .d { ActiveSuccessHandler(event).invoke(it) }
            .j { onSessionStartError(it) }
            .n(dw.a_2.c())
            .k()
    }

    fun getStarted() = started

    fun pollEvents() {
        Logger.debug("pollEvents()!! $pollPeriod $batchSize")
        disposables.a(
            mv.c_2.c(
                mv.c_2.q(5L, pollPeriod, TimeUnit.SECONDS).y(),
                UploadTrigger.triggers().t { ForceTriggerLogger.invoke(it) }
            ) { _: Long, _: Unit ->
                val networkAvailable = try { eventStore.isNetworkAvailable() } catch (e: Throwable){
                    Logger.error("networkAvailable error: $e")
                    // If the network check throws, the last value stored in UploadStats is reused.
                    UploadStats.isNetworkAvailable()
                }
                UploadStats.setNetworkAvailable(networkAvailable)
                // Float division: with a session event count of 0 this is NaN or Infinity. NaN <
                // 0.60 is false, so ignoreAvailable becomes false.
                val uploadedRate = (UploadStats.getSessionUploadedCount().toFloat() / UploadStats.getSessionEventCount())
                // only reported in the log, not used for the decision
                val ignoreAvailable = !UploadStats.isIgnoreDisabled() && uploadedRate < 0.60

                Logger.debug("enableUpload:$uploadEnabled && (network:$networkAvailable || ignoreAvailable: (${ignoreAvailable})[uploaded(${UploadStats.getUploaded()}) / total(${UploadStats.getTotal()}) = $uploadedRate])")

                // Only this value decides whether a pass uploads. ignoreAvailable never affects
                // it.
                uploadEnabled && networkAvailable
            }
                .k { it }
                .l {
                    // Each pass asks for up to 256 rows, which batchEvents then splits into groups
                    // of batchSize.
                    return@l uploadEvents(256)
                }
                .D()
        )
    }

    @NotNull
    fun uploadEvents(chunk: Int): mv.c_2<List<EventEntity>> {
        // Sets the uploading flag before any rows are read.
        val eventDao = GuruAnalyticsDatabase.getInstance().eventDao()
        UploadStats.setUploading(true)
        Logger.debug("uploadEvents: $chunk")
        return mv.c_2.s(chunk)
            .t(LoadEventsByCount(eventDao))
            .A(LoadEventsFallback(eventDao, this))
            .k(NonEmptyPredicate)
            .J(ioScheduler)
            .u(scheduler)
            .f{ batchEvents(it) }
            .n { uploadBatch(it) }
            .k(NonEmptyCheck)
            .i(EventSaver(eventDao))
    }

    private fun batchEvents(events: List<EventEntity>): mv.c_2<List<EventEntity>> {
        // Example: 256 events with batchSize 25 gives ceil(10.24) = 11 batches, and the last one
        // holds 6 events (250..255).
        val batchCount = Math.ceil(events.size.toDouble() / batchSize).toInt()
        val batchList = ArrayList<List<EventEntity>>(batchCount)

        for (i in 0 until batchCount) {
            val fromIndex = i * batchSize
            // Clamping to events.size keeps the final, shorter batch in range. An empty list gives
            // 0 batches.
            val toIndex = events.size.coerceAtMost((i + 1) * batchSize)
            batchList.add(events.subList(fromIndex, toIndex))
        }

        return mv.c_2.p(batchList)
    }
    private fun uploadBatch(chunk: List<EventEntity>): mv.j_2<List<EventEntity>> =
        guruRepository
            .upload(JsonUtils.toJson(chunk))
            .h(ConstantTrueNext)
            .i(ioScheduler)
            .d {
                // The persisted total is read back and increased by the chunk size, so counts add
                // up across sessions. The session count is kept separately.
                val allUploadedCount = (sessionStore.getUploadedCount() ?: 0) + chunk.size
                sessionStore.setUploadedCount(allUploadedCount)
                UploadStats.setUploadedCount(allUploadedCount)
                UploadStats.setSessionUploadedCount(UploadStats.getSessionUploadedCount() + chunk.size)
                val params = mapOf(
                    "count" to chunk.size,
                    "eventNames" to chunk.joinToString(",", transform = EventNameExtractor),
                    "allUploadedCount" to sessionStore.getUploadedCount()
                )
                Logger.debug("uploadEvents success: $params")
                AnalyticsMonitor
                    .getInstance()
                    .logEvent(
                        MonitorEvent.UPLOAD_SUCCESS,
                        params
                    )
                // elapsedRealtime is monotonic, so changes to the wall clock do not move this
                // timestamp.
                lastUploadTime = SystemClock.elapsedRealtime()
            }
            .j { onUploadError(it, chunk) }
            .h(SelectEventsOrEmpty(chunk))

    @NotNull
    fun validateEvents(): mv.j_2<Pair<Int, Int>> =
        mv.j_2.c { emitter: mv.k_2<Pair<Int, Int>> -> deleteExpiredEvents(this, emitter) }
            .n(ioScheduler)
            .j { onDeleteError(it) }

    /**
     * The subscription goes into disposables, so the expiry pass is tied to the same lifetime as
     * polling.
     */
    private fun removeExpiredEvents() {
        disposables.a(validateEvents().l(ValidationLogger, ErrorLogger))
    }

    fun startSession(delay: Long?) {
        // compareAndSet lets only the first call start a session. Later calls do nothing, even
        // while the first is still running.
        if (started.compareAndSet(false, true)) {
            SessionTracker.mark("SESSION_START")
            removeExpiredEvents()
            eventStore.refresh()
            sessionCleaner.clean()
            // Any failure here is only logged, so the scheduled work below still starts.
            try {
                if(eventStore.isNetworkAvailable()){
                    sendSessionActiveEvent()
                    Logger.debug("[1] session started!")
                }else{
                    dispatchActiveWorker()
                    Logger.debug("dispatchActiveWorker!")

                }

            }catch (e: Throwable) {
                Logger.debug("session started error!")
            }
            // A null delay starts the work immediately.
            scheduler.d({ startWorkAfterDelay(delay) }, delay ?: 0L, TimeUnit.SECONDS)
            // The session is flagged as started even when the active event went to the worker or
            // failed.
            UploadStats.setSessionStarted(true)
        }
    }

    fun setUploadEnabled(enable: Boolean) {
        uploadEnabled = enable
        AnalyticsMonitor
            .getInstance()
            .logEvent(
                MonitorEvent.ENABLE_UPLOAD,
                mapOf(
                    "enable" to enable
                )
            )
    }

    private fun startWorkAfterDelay(delay: Long?) {
        UploadTrigger.start()
        startWork()
        AnalyticsMonitor
            .getInstance()
            .logEvent(
                MonitorEvent.STATE_START_WORK,
                mapOf(
                    "startUploadDelayInSecond" to delay
                )
            )
    }

    private fun startWork() {
        jz.a_2.a(
            "startWork"
        )
        pollEvents()
        jz.a_2.a(
            "UploadEventDaemon started!!"
        )
    }

    private fun onSessionStartError(it: Throwable): Boolean {
        jz.a_2.c("active error! $it")
        AnalyticsMonitor
            .getInstance()
            .logError(
                MonitorEvent.ERROR_SESSION_START_ERROR,
                it.message
            )
        // sessionStarted is set only by ActiveSuccessHandler, so the worker is queued only if no
        // active event has succeeded yet.
        if (!sessionStarted)
        {
            dispatchActiveWorker()
        }

        return false
    }

    private fun onUploadError(it: Throwable, entities: List<EventEntity>): Boolean {
        // The failed chunk is handed back to resetEvents before the failure is logged.
        GuruAnalyticsDatabase.getInstance().eventDao().resetEvents(entities)
        AnalyticsMonitor
            .getInstance()
            .logError(
                MonitorEvent.UPLOAD_FAIL,
                it.message
            )
        return false // is success
    }

    /**
     * (-1, -1) marks a failed expiry pass. Real deletion counts are never negative, so
     * ValidationLogger logs deleted:-1 reset:-1 only on failure.
     */
    private fun onDeleteError(it: Throwable) = Pair(-1, -1).apply {
        AnalyticsMonitor
            .getInstance()
            .logError(
                MonitorEvent.ERROR_DELETE_EXPIRED,
                it.message
            )
    }

    companion object Logger {
        /**
         * Volatile because ActiveSuccessHandler writes it and onSessionStartError reads it,
         * possibly on different threads.
         */
        @Volatile
        private var sessionStarted = false

        /**
         * Each scheduler has one thread, so the tasks on each one run strictly one after another.
         */
        private val scheduler = dw.a_2.b(Executors.newSingleThreadExecutor())
        private val ioScheduler = dw.a_2.b(Executors.newSingleThreadExecutor())
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        fun debug(message: String, vararg args: Any) {
            if (AnalyticsConfig.getInstance().isDebug()) {
                jz.a_2.i("UploadEvents").a(message, args)
            }
        }

        fun logEntity(entity: EventEntity) {
            jz.a_2.g(
                10000, "[" + timeFormat.format(entity.timestamp()) + "] " + entity.eventName() + " " + entity.params()
            )
        }

        fun error(message: String, vararg args: Any) {
            if (AnalyticsConfig.getInstance().isDebug()) {
                jz.a_2.i("UploadEvents").i(message, args)
            }
        }

        fun setStarted(started: Boolean) {
            sessionStarted = started
        }

        private fun deleteExpiredEvents(uploader: EventUploader, emitter: mv.k_2<Pair<Int, Int>>) {

            val now = TimeProvider.now()
            // Example: 7 days = 7 * 86,400,000 = 604,800,000 ms. The first three factors multiply
            // as Int, so values stay correct only while retentionDays is at most 24855.
            val expirationTime = now - uploader.retentionDays * 24 * 60 * 60 * 1000L
            jz.a_2.a("validateEvents $now $expirationTime ${uploader.retentionDays}")
            val result = GuruAnalyticsDatabase.getInstance()
                .eventDao().deleteExpiredEvents(expirationTime)

            // Counters and the monitor event change only when rows were actually deleted. The
            // result is emitted either way.
            if (result.first > 0) {
                val allDeleteCount = (uploader.sessionStore.getDeletedCount() ?: 0) + result.first
                uploader.sessionStore.setDeletedCount(allDeleteCount)
                UploadStats.setDeletedCount(allDeleteCount)
                UploadStats.setSessionDeletedCount(UploadStats.getSessionDeletedCount() + result.first)

                AnalyticsMonitor
                    .getInstance()
                    .logEvent(
                        MonitorEvent.DELETE_EXPIRED,
                        mapOf(
                            "expiredCount" to result.first,
                            "allDeleteCount" to uploader.sessionStore.getDeletedCount()
                        )
                    )
            }
            emitter.onSuccess(
                result
            )
        }
    }
}
