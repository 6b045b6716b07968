/*
 * Stores analytics events on one background thread. Before start() runs, events wait in a deque;
 * afterwards they go straight to the analytics database. init wires up preferences and the network
 * monitor, queues the init-start event, and turns network changes into scene strings. startAsync
 * writes the session, first-open and init-complete events, then drains the waiting events. Each
 * stored event bumps a persisted counter and may emit a scene through sceneSubject, which events()
 * exposes. init must run first, because store reads the lateinit preferencesManager.
 */
package guru.core.analytics.impl

import android.content.Context
import android.os.SystemClock
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import iq.AnalyticsPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import jq.EventOptions
import timber.log.Timber
import kq.EventRecorder
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject
import monitor.AnalyticsMonitor
import monitor.MonitorEvent
import nq.PendingEvent
import nq.Timing
import stats.UploadStats
import utils.NetworkMonitor

/**
 * 분석 이벤트 큐잉 및 디스패칭 관리자
 *
 * 이벤트를 백그라운드 스레드에서 저장합니다.
 * 시작 전에 발생한 이벤트는 큐에 보관했다가 시작 시 저장합니다.
 *
 * **스레드 안전성:**
 * - 단일 스레드 Executor로 모든 이벤트 저장 처리
 * - ConcurrentLinkedDeque로 시작 전 이벤트 큐잉
 * - AtomicBoolean으로 시작 상태 추적
 *
 * **라이프사이클:**
 * - init(): Connectivity 및 preferences 초기화
 * - scheduleInit(): guru_sdk_init_start 이벤트 저장
 * - startAsync(): session_start/first_open/guru_sdk_init_complete 저장 및 큐잉된 이벤트 플러시
 *
 * @property connectivity 네트워크 연결 상태 감시자
 * @property preferencesManager 분석 preferences 관리자
 */
internal data object EventSink {
    /**
     * A PublishSubject sends only to current subscribers, so a scene emitted before anyone
     * subscribes to events() is lost.
     */
    private val sceneSubject = PublishSubject.create<String>()
    /**
     * Filled by deliverEvent while started is false and emptied in FIFO order by
     * dispatchPendingEvents.
     */
    private val pendingEvents = ConcurrentLinkedDeque<PendingEvent>()
    private val started = AtomicBoolean(false)
    /**
     * A single thread runs the queued tasks one at a time in submission order, so an event
     * dispatched after startAsync waits behind start() and sees started as true.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Holds the last reported network state, so only changes emit a scene.
     */
    private val networkAvailable = AtomicBoolean(false)
    private lateinit var connectivity: NetworkMonitor
    private lateinit var preferencesManager: AnalyticsPreferences
    /**
     * Caches the first computed value, so later calls in the same process return the same number
     * without touching preferences.
     */
    private var sessionNumber: Int? = null
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)

    /**
     * preferencesManager is assigned before scheduleInit queues a task that reads it.
     */
    fun init(context: Context, host: String) {
        preferencesManager = AnalyticsPreferences.getInstance(context)
        connectivity = NetworkMonitor.getInstance(context)
        scheduleInit(host)
        connectivity.observeNetwork()
            .subscribe { available ->
                if (networkAvailable.getAndSet(available) != available) {
                    Timber.d("Network available: $available")
                    emit("NETWORK_AVAILABLE")
                }
            }
    }

    /**
     * SDK 초기화 명령을 백그라운드 스레드에 큐잉합니다.
     *
     * guru_sdk_init_start 이벤트를 저장하여 초기화 타이밍을 추적합니다.
     */
    fun scheduleInit(uploadIpAddrList: String?) {
        // sendInitStartEvent calls store directly, so this event is written even before start().
        executor.execute { sendInitStartEvent() }
    }

    /**
     * 백그라운드 초기화를 시작합니다.
     *
     * session_start, first_open, guru_sdk_init_complete 이벤트를 저장한 뒤
     * 큐잉된 모든 이벤트를 순차적으로 저장합니다.
     *
     * **스레드 안전성:**
     * - AtomicBoolean.compareAndSet()으로 1회만 실행 보장
     */
    private fun start() {
        // Only the first caller wins the compare-and-set; later calls do nothing. session_start is
        // written before first_open, and queued events come after all three.
        if (started.compareAndSet(false, true)) {
            Timber.d("EventDispatcher started!")
            trackSessionStart()
            trackFirstOpen()
            trackInitComplete()
            dispatchPendingEvents()
            UploadStats.setStarted(true)
        }
    }

    /**
     * start()를 백그라운드 스레드에서 실행합니다.
     */
    fun startAsync() {
        executor.execute { start() }
    }

    fun dispatch(item: EventItem, options: EventOptions) {
        execute { deliverEvent(item, options) }
    }

    fun setPreference(name: String, value: String) {
        execute { applyPreference(name, value) }
    }

    private fun execute(command: Runnable) = executor.execute(command)

    private fun deliverEvent(item: EventItem, options: EventOptions) {
        if (started.get()) {
            Timber.d("EventDispatcher deliverEvent!")
            store(item, options)
        } else {
            Timber.d("EventDispatcher deliverEvent pending!")
            pendingEvents.offer(PendingEvent((item), options))
        }
    }

    /**
     * elapsed defaults to 0; queued events pass the time they spent waiting.
     */
    private fun store(item: EventItem, options: EventOptions, elapsed: Long = 0L) {
        val entity = EventRecorder.createEntity(item, options.priority, elapsed = elapsed)
        GuruAnalyticsDatabase.getDatabase().getAnalyticsDao().insert(entity)

        val count = incrementEventCount()
        // Every priority-0 event emits EMERGENCE. Otherwise DELIVERED fires when the low five bits
        // are all set, at counts 31, 63, 95 and so on. A priority-0 event landing on count 31
        // emits only EMERGENCE.
        if(options.priority == 0) {
            EventUploader.debug("EMERGENCE: ${item.eventName} forceUpload")
            emit("EMERGENCE")
        } else if ((count and 0x1f) == 0x1f) {
            EventUploader.debug("Already delivered $count events!! forceUpload")
            emit("DELIVERED")
        }
    }

    private fun applyPreference(name: String, value: String) {
        EventRecorder.setPreference(name, value)
    }

    private fun sendInitStartEvent() {
        // 통계 정보를 UploadStats에서 수집
        val params = mapOf(
            "host" to 1,
            "total_events" to UploadStats.getTotalEvents(),
            "deleted_events" to UploadStats.getDeletedEvents(),
            "uploaded_events" to UploadStats.getUploadedEvents()
        )
        store(
            EventItem(
                "guru_sdk_init_start",
                params = params
            ),
            EventOptions(0),
            Timing.elapsedSince("SDK_INIT"),
        )
    }

    private fun trackFirstOpen() {
        // A null flag counts as not first open. The flag is cleared only after the event is
        // stored.
        if (preferencesManager.isFirstOpen == true) {
            store(EventItem("first_open"), EventOptions(0), Timing.elapsedSince("SESSION_START"))
            preferencesManager.isFirstOpen = false
            AnalyticsMonitor.getInstance().logEvent(MonitorEvent.EVENT_FIRST_OPEN)
        }
    }

    private fun trackSessionStart() {
        store(
            EventItem(
                "session_start",
                params = mapOf("session_number" to nextSessionNumber())
            ),
            EventOptions(0),
            Timing.elapsedSince("SESSION_START"),
        )
    }

    private fun trackInitComplete() {
        val params = mapOf(
            "duration" to Timing.durationBetween("SDK_INIT", "SDK_INIT_COMPLETED"),
            "result" to "success"
        )
        store(
            EventItem(
                "guru_sdk_init_complete",
                params = params
            ),
            EventOptions(0),
            Timing.elapsedSince("SDK_INIT_COMPLETED"),
        )
    }

    private fun nextSessionNumber(): Int {
        // Example: if the stored date is absent or differs from today's yyyyMMdd string, the count
        // restarts at 1 and the date is saved. Otherwise a stored count of 4 becomes 5. Either way
        // the result is saved as the new count and cached.
        return sessionNumber ?: run {
            val currentDateString = preferencesManager.sessionDate ?: ""
            val today = dateFormat.format(Date())
            val lastSession = if (currentDateString != today) {
                preferencesManager.sessionDate = today
                1
            } else (preferencesManager.sessionCount ?: 0) + 1
            preferencesManager.sessionCount = lastSession
            sessionNumber = lastSession
            lastSession
        }
    }

    fun emit(scene: String) {
        sceneSubject.onNext(scene)
    }

    /**
     * DROP discards scenes that arrive while downstream has no outstanding request.
     */
    fun events() = sceneSubject.toFlowable(BackpressureStrategy.DROP)

    private fun incrementEventCount(): Int {
        // A missing stored count makes this the first event, so the count is 1.
        val eventCount = preferencesManager.eventCountAll?.let { it + 1 } ?: 1
        preferencesManager.eventCountAll = eventCount

        UploadStats.setSessionEventCount(eventCount)
        UploadStats.setLastEventCount(UploadStats.getLastEventCount() + 1)
        return eventCount
    }

    /**
     * 큐잉된 이벤트를 큐에서 꺼내 저장합니다.
     *
     * SDK 시작 전에 발생한 이벤트를 순서대로 저장합니다.
     * 큐가 비어있으면 아무 동작도 하지 않습니다.
     */
    private fun dispatchPendingEvents() {
        Timber.d("EventDispatcher dispatchPendingEvent ${pendingEvents.size}!")
        if (!pendingEvents.isEmpty()) {
            while (true) {
                // poll returns null once the deque is empty, which ends the loop. Each entry's
                // elapsed time is the current elapsedRealtime minus its queuedAt.
                val next = pendingEvents.poll() ?: break
                store(next.item, next.options, SystemClock.elapsedRealtime() - next.queuedAt)
            }
        }
    }
}
