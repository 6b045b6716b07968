/*
 * Tests EventSink's storage of events: the order of session events and queued events at startup,
 * session numbering across starts, and which stored events trigger an upload. Each test restarts
 * analytics through AnalyticsRestart and reads the stored rows in id order.
 */
package guru.core.analytics.impl

import com.google.gson.JsonParser
import guru.core.analytics.AnalyticsRestart
import guru.core.analytics.data.model.EventItem
import iq.AnalyticsPreferences
import jq.EventOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EventSinkTest {
    private fun names() = AnalyticsRestart.rows().map { it.eventName }

    /**
     * session_number is stored in the row's params JSON, wrapped in an object under "i".
     */
    private fun sessionNumber() = AnalyticsRestart.rows().first { it.eventName == "session_start" }.params
        .let { JsonParser.parseString(it).asJsonObject["param"].asJsonObject["session_number"].asJsonObject["i"].asInt }

    @Test
    fun `events logged before start are stored after the session events, then each event is a row`() {
        // The session start is held, so the events below are dispatched before it.
        val app = AnalyticsRestart.start(holdSession = true)
        EventSink.dispatch(EventItem("photo_saved", params = mapOf("count" to 2)), EventOptions(1))
        EventSink.dispatch(EventItem("photo_shared"), EventOptions(1))
        AnalyticsRestart.awaitSink()
        // Only the init-start row exists, because the two events wait for the session.
        assertEquals(listOf("guru_sdk_init_start"), names())

        AnalyticsRestart.releaseSession()
        // Releasing the session stores its events first, then the two queued events, then the
        // event dispatched after settling.
        AnalyticsRestart.settle()
        EventSink.dispatch(EventItem("photo_opened"), EventOptions(1))
        AnalyticsRestart.awaitSink()

        assertEquals(
            listOf("guru_sdk_init_start", "session_start", "first_open", "guru_sdk_init_complete",
                "photo_saved", "photo_shared", "photo_opened"),
            names()
        )
        assertEquals(1, sessionNumber())
        // eventCountAll counts every stored row: the four startup events plus three app events
        // make 7.
        assertEquals(7, AnalyticsPreferences.getInstance(app).eventCountAll)
    }

    @Test
    fun `a later start the same day numbers the session on and stores no first_open`() {
        // Same day, not a first open and three earlier sessions: the new session is number 4 and
        // no first_open is stored.
        AnalyticsRestart.start { prefs ->
            prefs.isFirstOpen = false
            prefs.sessionDate = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            prefs.sessionCount = 3
        }

        assertEquals(listOf("guru_sdk_init_start", "session_start", "guru_sdk_init_complete"), names())
        assertEquals(4, sessionNumber())
    }

    @Test
    fun `priority 0 and every 32nd stored event trigger an upload`() {
        val prefs = AnalyticsPreferences.getInstance(AnalyticsRestart.start())
        // Subscribes before dispatching, so every trigger from here on is recorded.
        val triggers = EventSink.events().test()

        // Starting from 29, a, b and c bring the count to 30, 31 and 32; the 32nd stored event
        // gives DELIVERED, and d, at priority 0, gives EMERGENCE.
        prefs.eventCountAll = 29
        EventSink.dispatch(EventItem("a"), EventOptions(1))
        EventSink.dispatch(EventItem("b"), EventOptions(1))
        EventSink.dispatch(EventItem("c"), EventOptions(1))
        EventSink.dispatch(EventItem("d"), EventOptions(0))
        AnalyticsRestart.awaitSink()

        assertEquals(listOf("DELIVERED", "EMERGENCE"), triggers.values())
    }
}
