/*
 * Restarts the analytics stack between Robolectric tests by clearing its static singletons,
 * latches and files through reflection, then calling the Application's onCreate again. start
 * drains the previous test's threads and detaches the old uploaders before resetting anything, so
 * no earlier work writes into this test's database. settle, awaitSink and drain wait for the sink
 * executor and the uploader schedulers. rows and offMain read the database on a single background
 * thread.
 */
package guru.core.analytics

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import utils.NetworkMonitor
import org.robolectric.RuntimeEnvironment
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.impl.EventSink
import guru.core.analytics.impl.EventUploader
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import stats.UploadStats
import upload.UploaderFactory
import java.util.concurrent.atomic.AtomicReference
import iq.AnalyticsPreferences
import model.EventEntity
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The analytics singletons outlive a Robolectric test (each test has a new Application and files):
 * forget them, then run the Application's onCreate again, which starts the analytics on this test's files.
 * With holdSession the uploader's session start waits until releaseSession().
 */
object AnalyticsRestart {
    /**
     * Non-null only while a session start is being held, and cleared by releaseSession.
     */
    private var hold: CountDownLatch? = null

    fun start(holdSession: Boolean = false, prefs: (AnalyticsPreferences) -> Unit = {}): Application {
        val app = RuntimeEnvironment.getApplication()
        // Frees any session held by an earlier test first, otherwise settle would wait on its
        // blocked scheduler.
        releaseSession()
        settle()
        stopEarlierUploaders()
        // The blocking task is queued on the uploader scheduler before onCreate, ahead of the
        // session start it is meant to delay.
        if (holdSession) hold = CountDownLatch(1).also { latch -> uploaderScheduler("scheduler").scheduleDirect({ latch.await() }, 0, TimeUnit.SECONDS) }
        // Any failure from closing the old database is ignored, so the restart goes on.
        runCatching { GuruAnalyticsDatabase.getDatabase().close() }
        // Clearing these statics makes onCreate build new singletons and a new session instead of
        // reusing the previous test's state.
        setStatic(GuruAnalyticsDatabase::class.java, "INSTANCE", null)
        setStatic(AnalyticsPreferences::class.java, "instance", null)
        setStatic(NetworkMonitor::class.java, "instance", null)
        setStatic(EventSink::class.java, "sessionNumber", null)
        setStatic(EventUploader::class.java, "sessionStarted", false)
        (getStatic(EventSink::class.java, "started") as java.util.concurrent.atomic.AtomicBoolean).set(false)
        (getStatic(EventSink::class.java, "pendingEvents") as MutableCollection<*>).clear()
        // Deleting the database file and clearing the preference file restarts counts and
        // first-open flags from scratch.
        app.deleteDatabase("guru_analytics")
        app.getSharedPreferences("guru_analytics", 0).edit().clear().commit()
        // The hook runs after the clearing and before onCreate, so startup sees the preset values.
        prefs(AnalyticsPreferences.getInstance(app))
        app.onCreate()
        // While a session is held, only the sink executor is awaited, because settle also drains
        // the held scheduler.
        if (hold == null) settle() else awaitSink()
        return app
    }

    /**
     * Every Application so far (one per test) started an uploader that polls on an interval and on
     * EventSink's triggers: stop their timers and detach them from the triggers.
     */
    private fun stopEarlierUploaders() {
        // Restarting RxJava's schedulers cancels the interval timers of every earlier uploader.
        Schedulers.shutdown()
        Schedulers.start()
        // Setting the subject's subscribers to its EMPTY array detaches every earlier observer of
        // sceneSubject without completing the subject.
        val subscribers = PublishSubject::class.java.getDeclaredField("subscribers").apply { isAccessible = true }
            .get(getStatic(EventSink::class.java, "sceneSubject")) as AtomicReference<Any?>
        subscribers.set(PublishSubject::class.java.getDeclaredField("EMPTY").apply { isAccessible = true }.get(null))
        UploadStats.setSessionUploadedCount(0)
        UploaderFactory.setUploadIpAddresses(emptyList())
    }

    /** This test's device has an internet connection (Robolectric's default network has none). */
    fun online() {
        // Gives the active network the internet capability.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun releaseSession() {
        // Nulling the latch makes a second call do nothing.
        hold?.countDown()
        hold = null
    }

    /**
     * Waits until the analytics threads are idle: EventSink's executor and the uploaders' two schedulers
     * (shared by every uploader started so far, so earlier tests' upload passes end here too).
     */
    fun settle() = repeat(4) {
        awaitSink()
        drain(uploaderScheduler("ioScheduler"))
        drain(uploaderScheduler("scheduler"))
    }

    private fun drain(scheduler: Scheduler) =
        CountDownLatch(1).also { latch -> scheduler.scheduleDirect({ latch.countDown() }, 0, TimeUnit.SECONDS) }.await()

    private fun uploaderScheduler(name: String) = getStatic(EventUploader::class.java, name) as Scheduler

    /** Waits until EventSink's executor has run everything handed to it so far. */
    fun awaitSink() {
        (getStatic(EventSink::class.java, "executor") as ExecutorService).submit {}.get()
    }

    /** Stored rows, oldest first (Room refuses the main thread). */
    fun rows(): List<EventEntity> = offMain { GuruAnalyticsDatabase.getDatabase().query("SELECT * FROM events ORDER BY id", null).use { c ->
        generateSequence { if (c.moveToNext()) c else null }.map {
            EventEntity(
                it.getLong(it.getColumnIndexOrThrow("id")), it.getString(it.getColumnIndexOrThrow("eventName")),
                it.getLong(it.getColumnIndexOrThrow("timestamp")), it.getInt(it.getColumnIndexOrThrow("priority")),
                it.getInt(it.getColumnIndexOrThrow("state")), it.getString(it.getColumnIndexOrThrow("params"))
            )
        }.toList()
    } }

    /**
     * Runs the block on the background thread and waits; a failure comes back wrapped by
     * Future.get.
     */
    fun <T> offMain(block: () -> T): T = background.submit(Callable(block)).get()

    /**
     * One thread is shared by every test, so offMain calls run one at a time.
     */
    private val background = Executors.newSingleThreadExecutor()

    private fun getStatic(cls: Class<*>, name: String): Any? =
        cls.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun setStatic(cls: Class<*>, name: String, value: Any?) =
        cls.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
}
