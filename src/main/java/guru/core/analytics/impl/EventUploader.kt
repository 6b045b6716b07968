/*
 * Moves recorded analytics events from the local database to the server and keeps counters about
 * them. startSession runs once per instance: it clears expired rows, sends a session_active event
 * either directly or through a WorkManager job, and after the given delay starts pollEvents. Each
 * poll tick that finds uploading enabled and the network usable, or the upload ratio low, loads up
 * to 256 rows, splits them into batches of batchSize and uploads each batch. Successful batches go
 * to DeleteUploadedEvents, and failed ones go back to the DAO's resetEvents. The companion holds
 * the two single-thread schedulers and the sessionStarted flag, which every instance shares.
 */
package guru.core.analytics.impl

import android.content.Context
import android.os.SystemClock
import config.AnalyticsConfig
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import guru.core.analytics.data.model.GuruAnalyticsAuditSnapshot
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kq.EventRecorder
import model.EventEntity
import nq.Timing
import monitor.AnalyticsMonitor
import monitor.MonitorEvent
import org.jetbrains.annotations.NotNull
import iq.AnalyticsPreferences
import repository.GuruRepository
import stats.UploadStats
import timber.log.Timber
import utils.JsonUtils
import utils.NetworkMonitor
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * batchSize is the number of events per upload request, pollPeriod is the gap in seconds between
 * poll ticks, and retentionDays sets the age cutoff that validateEvents hands to the DAO.
 */
class EventUploader(
    @NotNull private val context: Context,
    internal val batchSize: Int = 25,
    private val pollPeriod: Long = 45L,
    private val retentionDays: Int = 7,
    @NotNull private val guruRepository: GuruRepository
) {
    private val preferences: AnalyticsPreferences by lazy { AnalyticsPreferences.getInstance(context) }
    private val networkMonitor: NetworkMonitor by lazy { NetworkMonitor.getInstance(context)}
    private var disposables = CompositeDisposable()
    /**
     * Guards startSession so that its body runs once per instance. Unlike the companion's
     * sessionStarted, it does not say whether session_active reached the server.
     */
    private val started = AtomicBoolean(false)
    /**
     * Read only inside the poll combiner, so a change takes effect on the next tick and does not
     * cancel uploads already running.
     */
    private var uploadEnabled = true
    /**
     * Set to elapsedRealtime after each successful batch upload.
     */
    private var lastUploadTime: Long = 0

    private fun dispatchActiveWorker(){
        Timber.e("dispatchActiveWorker...")
        // Unique work named SessionActive with KEEP: if such work is already queued, this request
        // is dropped, so repeated calls do not stack up. The job waits for a connected network,
        // starts after 5 seconds and backs off linearly from 1 minute.
        val request = OneTimeWorkRequest.Builder(ActiveWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
            .addTag("SessionActive")
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInitialDelay(5, TimeUnit.SECONDS)
            .build()

        // Failures from WorkManager are only logged, so startSession carries on.
        try {
            WorkManager.getInstance(context)
                .enqueueUniqueWork("SessionActive", ExistingWorkPolicy.KEEP, request)
        }catch (ex: Throwable) {
            Timber.tag("EventEngine").i("dispatchActiveWorker error: $ex")
        }
    }

    /**
     * Null preference counts read as 0. These totals come from preferences, not from the
     * per-session UploadStats counters.
     */
    fun getStatistics() = GuruAnalyticsAuditSnapshot(
        total = preferences.eventCountAll ?: 0,
        deleted = preferences.eventCountDeleted ?: 0,
        uploaded = preferences.eventCountUploaded ?: 0
    )

    private fun sendSessionActiveEvent() {
        // Builds the event directly instead of taking it from the database, so it does not wait
        // for the poll loop. A missing uid or firebaseId becomes an empty string.
        val event = EventRecorder.createEntity(
            EventItem(
                "session_active", "success",
                params = mapOf(
                    "uploaded" to UploadStats.getUploadedEvents(),
                    "total" to UploadStats.getTotalEvents(),
                    "uid" to (EventRecorder.getProperty("uid") ?: ""),
                    "fid" to (EventRecorder.getProperty("firebaseId") ?: ""),
                    "method" to "start",
                    "server" to UploadStats.getServer()
                ),
            ),
            5
        )
        // Any server reply counts as success. On success, ActiveSuccessHandler marks the session
        // started. On error, onSessionStartError turns the failure into false, so the stream
        // completes without an error.
        guruRepository.upload(JsonUtils.toJson(listOf(event))).map { ConstantTrue.invoke(it) }
            .doOnSuccess { ActiveSuccessHandler(event).invoke(it) }
            .onErrorReturn { onSessionStartError(it) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Returns the live AtomicBoolean, so callers see later changes.
     */
    fun getStarted() = started

    fun pollEvents() {
        Logger.debug("pollEvents()!! $pollPeriod $batchSize")
        disposables.add(
            Flowable.combineLatest(
                Flowable.interval(5L, pollPeriod, TimeUnit.SECONDS).onBackpressureDrop(),
                EventSink.events().map { ForceTriggerLogger.invoke(it) },
                BiFunction { _: Long, _: Unit ->
                val networkAvailable = try { networkMonitor.isNetworkAvailable() } catch (e: Throwable){
                    Logger.error("networkAvailable error: $e")
                    UploadStats.isNetworkAvailable()
                }
                UploadStats.setNetworkAvailable(networkAvailable)
                // Share of this session's events already uploaded. For example, 30 of 60 gives
                // 0.5, which is below 0.60, so ignoreAvailable lets the upload run even without
                // network unless UploadStats disables it. With no session events, 0f/0 is NaN, the
                // comparison is false, and only the network decides.
                val uploadedRate = (UploadStats.getSessionUploadedCount().toFloat() / UploadStats.getSessionEventCount())
                val ignoreAvailable = !UploadStats.isIgnoreDisabled() && uploadedRate < 0.60

                Logger.debug("enableUpload:$uploadEnabled && (network:$networkAvailable || ignoreAvailable: (${ignoreAvailable})[uploaded(${UploadStats.getUploadedEvents()}) / total(${UploadStats.getTotalEvents()}) = $uploadedRate])")

                uploadEnabled && (networkAvailable || ignoreAvailable)
            })
                .filter { it }
                .flatMap {
                    return@flatMap uploadEvents(256)
                }
                .subscribe()
        )
    }

    @NotNull
    fun uploadEvents(chunk: Int): Flowable<List<EventEntity>> {
        val eventDao = GuruAnalyticsDatabase.getDatabase().getAnalyticsDao()
        UploadStats.setUploading(true)
        Logger.debug("uploadEvents: $chunk")
        // Rows are read on ioScheduler, and batching and uploading continue on the single-thread
        // scheduler. If the read throws, LoadEventsFallback retries with batchSize rows. An empty
        // result ends the chain without uploading.
        return Flowable.just(chunk)
            .map(LoadEventsByCount(eventDao))
            .onErrorReturn(LoadEventsFallback(eventDao, this))
            .filter(NonEmptyPredicate)
            .subscribeOn(ioScheduler)
            .observeOn(scheduler)
            .concatMap { batchEvents(it) }
            .flatMapSingle { uploadBatch(it) }
            .filter(NonEmptyCheck)
            .doOnNext(DeleteUploadedEvents(eventDao))
    }

    private fun batchEvents(events: List<EventEntity>): Flowable<List<EventEntity>> {
        // Example with batchSize 25 and 60 events: ceil(2.4) = 3 batches covering 0–25, 25–50 and
        // 50–60. coerceAtMost cuts the last one short.
        val batchCount = Math.ceil(events.size.toDouble() / batchSize).toInt()
        val batchList = ArrayList<List<EventEntity>>(batchCount)

        for (i in 0 until batchCount) {
            val fromIndex = i * batchSize
            val toIndex = events.size.coerceAtMost((i + 1) * batchSize)
            // subList returns a view backed by the loaded list, not a copy.
            batchList.add(events.subList(fromIndex, toIndex))
        }

        return Flowable.fromIterable(batchList)
    }
    /**
     * Resolves to chunk when the upload succeeds and to an empty list when it fails, so downstream
     * code tells the two apart only by emptiness.
     */
    private fun uploadBatch(chunk: List<EventEntity>): Single<List<EventEntity>> =
        guruRepository
            .upload(JsonUtils.toJson(chunk))
            .map(ConstantTrueNext)
            .observeOn(ioScheduler)
            .doOnSuccess {
                // Counters change only after success. For example, 100 stored plus a batch of 25
                // stores 125, and the session count also rises by 25.
                val allUploadedCount = (preferences.eventCountUploaded ?: 0) + chunk.size
                preferences.eventCountUploaded = allUploadedCount
                UploadStats.setUploadedCount(allUploadedCount)
                UploadStats.setSessionUploadedCount(UploadStats.getSessionUploadedCount() + chunk.size)
                val params = mapOf(
                    "count" to chunk.size,
                    "eventNames" to chunk.joinToString(",", transform = EventNameExtractor),
                    "allUploadedCount" to preferences.eventCountUploaded
                )
                Logger.debug("uploadEvents success: $params")
                AnalyticsMonitor
                    .getInstance()
                    .logEvent(
                        MonitorEvent.UPLOAD_SUCCESS,
                        params
                    )
                lastUploadTime = SystemClock.elapsedRealtime()
            }
            .onErrorReturn { onUploadError(it, chunk) }
            .map(SelectEventsOrEmpty(chunk))

    /**
     * Runs deleteExpiredEvents on ioScheduler and turns any failure into (-1, -1), so subscribers
     * receive a value instead of an error.
     */
    @NotNull
    fun validateEvents(): Single<Pair<Int, Int>> =
        Single.create { emitter: SingleEmitter<Pair<Int, Int>> -> deleteExpiredEvents(this, emitter) }
            .subscribeOn(ioScheduler)
            .onErrorReturn { onDeleteError(it) }

    private fun removeExpiredEvents() {
        // The subscription is kept in disposables. Results go to ValidationLogger and errors go to
        // ErrorLogger.
        disposables.add(validateEvents().subscribe(ValidationLogger, ErrorLogger))
    }

    fun startSession(delay: Long?) {
        // compareAndSet lets only the first call per instance through. Later calls do nothing,
        // whatever delay they pass.
        if (started.compareAndSet(false, true)) {
            Timing.mark("SESSION_START")
            removeExpiredEvents()
            // Refreshes before reading availability, so the choice between a direct send and the
            // worker uses current state.
            networkMonitor.refresh()
            // If the network check or the send throws, the error is only logged and the upload
            // work below is still scheduled.
            try {
                if(networkMonitor.isNetworkAvailable()){
                    sendSessionActiveEvent()
                    Logger.debug("[1] session started!")
                }else{
                    dispatchActiveWorker()
                    Logger.debug("dispatchActiveWorker!")

                }

            }catch (e: Throwable) {
                Logger.debug("session started error!")
            }
            // Polling starts on the single-thread scheduler after delay seconds; null means
            // immediately.
            scheduler.scheduleDirect({ startWorkAfterDelay(delay) }, delay ?: 0L, TimeUnit.SECONDS)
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
        // Starts EventSink before pollEvents subscribes to EventSink.events() inside
        // combineLatest.
        EventSink.startAsync()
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
        Timber.d(
            "startWork"
        )
        pollEvents()
        Timber.d(
            "UploadEventDaemon started!!"
        )
    }

    /**
     * Turns a failed session_active upload into false. The worker is queued only while no success
     * has set sessionStarted, and KEEP stops a pending worker from being replaced.
     */
    private fun onSessionStartError(it: Throwable): Boolean {
        Timber.e("active error! $it")
        AnalyticsMonitor
            .getInstance()
            .logError(
                MonitorEvent.ERROR_SESSION_START_ERROR,
                it.message
            )
        if (!sessionStarted)
        {
            dispatchActiveWorker()
        }

        return false
    }

    /**
     * Hands the failed batch to the DAO's resetEvents and returns false. SelectEventsOrEmpty then
     * yields an empty list, so nothing reaches DeleteUploadedEvents.
     */
    private fun onUploadError(it: Throwable, entities: List<EventEntity>): Boolean {
        GuruAnalyticsDatabase.getDatabase().getAnalyticsDao().resetEvents(entities)
        AnalyticsMonitor
            .getInstance()
            .logError(
                MonitorEvent.UPLOAD_FAIL,
                it.message
            )
        return false // is success
    }

    /**
     * (-1, -1) marks a failed cleanup and cannot be confused with a real count.
     */
    private fun onDeleteError(it: Throwable) = Pair(-1, -1).apply {
        AnalyticsMonitor
            .getInstance()
            .logError(
                MonitorEvent.ERROR_DELETE_EXPIRED,
                it.message
            )
    }

    /**
     * Shared by every EventUploader: the schedulers, the sessionStarted flag and the logging
     * helpers live here. ActiveSuccessHandler and ForceTriggerLogger reach them as
     * EventUploader.Logger.
     */
    companion object Logger {
        /**
         * Set through setStarted by ActiveSuccessHandler and read by onSessionStartError. It is
         * volatile so that a write from an Rx thread is seen by reads on other threads.
         */
        @Volatile
        private var sessionStarted = false

        /**
         * Each scheduler wraps one thread, so work posted to it runs one item at a time, in order.
         */
        private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
        private val ioScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        /**
         * Messages are dropped unless AnalyticsConfig is in debug mode.
         */
        fun debug(message: String, vararg args: Any) {
            if (AnalyticsConfig.getInstance().isDebug()) {
                Timber.tag("UploadEvents").d(message, *args)
            }
        }

        fun logEntity(entity: EventEntity) {
            Timber.log(
                10000, "[" + timeFormat.format(entity.timestamp) + "] " + entity.eventName + " " + entity.params
            )
        }

        /**
         * Logs at info level rather than error, and only in debug mode.
         */
        fun error(message: String, vararg args: Any) {
            if (AnalyticsConfig.getInstance().isDebug()) {
                Timber.tag("UploadEvents").i(message, *args)
            }
        }

        fun setStarted(started: Boolean) {
            sessionStarted = started
        }

        private fun deleteExpiredEvents(uploader: EventUploader, emitter: SingleEmitter<Pair<Int, Int>>) {

            val now = System.currentTimeMillis()
            // With 7 days the cutoff is 7 × 86,400,000 = 604,800,000 ms before now.
            // retentionDays*24*60*60 is computed as an Int before the * 1000L widens the result to
            // Long.
            val expirationTime = now - uploader.retentionDays * 24 * 60 * 60 * 1000L
            Timber.d("validateEvents $now $expirationTime ${uploader.retentionDays}")
            val result = GuruAnalyticsDatabase.getDatabase()
                .getAnalyticsDao().deleteExpiredEvents(expirationTime)

            // result.first is the deleted count. Stored and session counters and the monitor event
            // change only when it is positive, but the result is emitted either way.
            if (result.first > 0) {
                val allDeleteCount = (uploader.preferences.eventCountDeleted ?: 0) + result.first
                uploader.preferences.eventCountDeleted = allDeleteCount
                UploadStats.setDeletedCount(allDeleteCount)
                UploadStats.setSessionDeletedCount(UploadStats.getSessionDeletedCount() + result.first)

                AnalyticsMonitor
                    .getInstance()
                    .logEvent(
                        MonitorEvent.DELETE_EXPIRED,
                        mapOf(
                            "expiredCount" to result.first,
                            "allDeleteCount" to uploader.preferences.eventCountDeleted
                        )
                    )
            }
            emitter.onSuccess(
                result
            )
        }
    }
}
