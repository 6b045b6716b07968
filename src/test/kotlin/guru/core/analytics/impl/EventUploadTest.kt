/*
 * Robolectric tests of the analytics upload path, run against a MockWebServer. The dispatcher
 * stores the event names of every request body in batches and answers with the current status, so
 * each test switches status between 200 and 500 to accept or refuse uploads. The tests start the
 * app, drive WorkManager's test driver to run AnalyticsWorker, ActiveWorker or the SessionActive
 * unique work, and then check which batches arrived, which rows stay in the database and what
 * AnalyticsPreferences counted. Uploads and work finish on other threads, so results are polled
 * with waitFor, and AnalyticsRestart.settle() is called before rows or batches are read after work
 * has run.
 */
package guru.core.analytics.impl

import android.net.Uri
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.JsonParser
import guru.core.analytics.AnalyticsRestart
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import iq.AnalyticsPreferences
import kq.EventRecorder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber
import upload.UploaderFactory
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventUploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    @Volatile private var status = 200
    /** The event names of each request body the server received. */
    private val batches = CopyOnWriteArrayList<List<String>>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every body must be a JSON array of objects that each have an event field, or
                // parsing throws inside the dispatcher. For example, [{"event":"a"},{"event":"b"}]
                // adds ["a","b"], and "[]" adds an empty list.
                batches += JsonParser.parseString(request.body.readUtf8()).asJsonArray.map { it.asJsonObject["event"].asString }
                return MockResponse().setResponseCode(status)
            }
        }
        server.start()
        // Must run before the app starts, so that WorkManager.getInstance returns the test
        // instance, whose TestDriver the tests use to meet delays and constraints.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun tearDown() {
        server.shutdown()
        Timber.uprootAll()
    }

    private fun startApp(online: Boolean = true): android.app.Application {
        if (online) AnalyticsRestart.online()
        // Points uploads at the mock server's /events path, so every request goes through the
        // dispatcher above.
        return AnalyticsRestart.start { it.uploadEventBaseUrl = server.url("/events").toString() }
    }

    private fun <T : Any> waitFor(block: () -> T?): T {
        // Tries up to 200 times, 25 ms apart (about 5 s), and returns the first non-null result.
        repeat(200) { block()?.let { return it }; Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    /**
     * singleOrNull gives null when no work, or more than one, is under that name, so a caller's !!
     * fails in both cases.
     */
    private fun uniqueWork(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()

    private fun finished(id: java.util.UUID) =
        waitFor { WorkManager.getInstance(app).getWorkInfoById(id).get()?.state?.takeIf { it.isFinished } }

    private fun run(worker: Class<out androidx.work.ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.from(worker)
        // result.get() blocks until the enqueue is done, so finished can then look the work up by
        // its id.
        WorkManager.getInstance(app).enqueue(request).result.get()
        return finished(request.id)
    }

    @Test
    fun `the app start stores the session, uploads session_active and enqueues AnalyticsWorker on a connected network`() {
        startApp()
        // The first request to reach the server must hold session_active alone.
        assertEquals(listOf("session_active"), waitFor { batches.firstOrNull() })
        // session_start and guru_sdk_init_complete must still be stored after start, not uploaded.
        assertTrue(AnalyticsRestart.rows().map { it.eventName }.containsAll(listOf("session_start", "guru_sdk_init_complete")))
        val work = uniqueWork("AnalyticsWorker")!!
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }

    @Test
    fun `AnalyticsWorker expires old rows and uploads the rest in batches, a server error puts a batch back`() {
        startApp()
        // Waits for the session_active upload from start-up, then forgets it, so only the worker's
        // requests are counted.
        waitFor { batches.firstOrNull() }
        batches.clear()
        val dao = GuruAnalyticsDatabase.getDatabase().getAnalyticsDao()
        AnalyticsRestart.offMain {
            // Empties the tables so they hold exactly the 31 rows inserted below.
            GuruAnalyticsDatabase.getDatabase().clearAllTables()
            // The test expects this row, with elapsed set to 8 days (8 × 86,400,000 ms), to be
            // deleted instead of uploaded, so eventCountDeleted becomes 1.
            dao.insert(EventRecorder.createEntity(EventItem("expired"), 1, elapsed = 8 * 86_400_000L))
            repeat(30) { dao.insert(EventRecorder.createEntity(EventItem("e$it"), 1)) }
        }
        val prefs = AnalyticsPreferences.getInstance(app)

        status = 500
        val work = uniqueWork("AnalyticsWorker")!!
        // Meets the CONNECTED constraint of the enqueued work, so the test driver runs it now.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        assertEquals(WorkInfo.State.SUCCEEDED, finished(work.id))
        AnalyticsRestart.settle()
        // The 30 rows go out as one batch of 25 and one of 5. The worker still ends SUCCEEDED
        // although both batches got 500.
        assertEquals(listOf(25, 5), batches.map { it.size })
        // Both refused batches are back in state 0, and nothing is counted as uploaded.
        assertEquals(30, AnalyticsRestart.rows().count { it.state == 0 })
        assertEquals(listOf(1, 0), listOf(prefs.eventCountDeleted, prefs.eventCountUploaded))

        status = 200
        batches.clear()
        // A fresh one-off AnalyticsWorker sends the same 30 rows, in insertion order, now that the
        // server answers 200.
        assertEquals(WorkInfo.State.SUCCEEDED, run(AnalyticsWorker::class.java))
        AnalyticsRestart.settle()
        assertEquals((0 until 30).map { "e$it" }, batches.flatten())
        assertEquals(emptyList<Any>(), AnalyticsRestart.rows())
        assertEquals(30, prefs.eventCountUploaded)
    }

    @Test
    fun `a failed session_active goes to ActiveWorker, which succeeds on upload and fails on a server error`() {
        // The start-up session_active upload gets 500, and the test expects this to enqueue the
        // unique work SessionActive.
        status = 500
        startApp()
        val work = waitFor { uniqueWork("SessionActive") }
        status = 200
        WorkManagerTestInitHelper.getTestDriver(app)!!.run {
            // The test driver runs the work only after both its initial delay and its constraints
            // are met.
            setInitialDelayMet(work.id)
            setAllConstraintsMet(work.id)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, finished(work.id))
        // The server records a body whatever status it answers, so the first entry is the refused
        // start-up attempt and the second is the worker's upload.
        assertEquals(listOf(listOf("session_active"), listOf("session_active")), batches)

        status = 500
        // Run as one-off work, ActiveWorker ends FAILED on a 500, not ENQUEUED for a retry.
        assertEquals(WorkInfo.State.FAILED, run(ActiveWorker::class.java))
    }

    @Test
    fun `polling uploads on a trigger while offline when under 60 percent of the session's events are uploaded`() {
        // Not marked online, so nothing is uploaded at start-up and stored lists every row the app
        // kept.
        startApp(online = false)
        val stored = AnalyticsRestart.rows().map { it.eventName }
        val time = TestScheduler()
        // Routes computation-scheduler work to a TestScheduler, so advanceTimeBy fires polling's 5
        // s of timers at once. The finally block resets the handler so later code gets real time
        // again.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        try {
            EventUploader(context = app, guruRepository = UploaderFactory.createForUrl(app, Uri.parse(server.url("/events").toString()))).pollEvents()
            time.advanceTimeBy(5, TimeUnit.SECONDS)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        // The test expects this trigger to upload every stored row while offline, because none of
        // the session's events have been uploaded yet (under 60 percent).
        EventSink.emit("EMERGENCE")
        AnalyticsRestart.settle()
        assertEquals(stored, batches.flatten())
        assertEquals(emptyList<Any>(), AnalyticsRestart.rows())
    }

    @Test
    fun `the uploader's resolver answers the upload host from the stored IP list`() {
        UploaderFactory.setDnsMode(0)
        UploaderFactory.setUploadIpAddresses(listOf("not an ip", "127.0.0.1"))
        UploaderFactory.createForUrl(app, Uri.parse("http://upload.test:${server.port}/events")).upload("[]").blockingGet()
        // Uploading "[]" arrives as a single request with no events.
        assertEquals(listOf(emptyList<String>()), batches)
    }
}
