/*
 * Tests the analytics DAO's hand-out of pending rows and the uploader's validateEvents, which
 * deletes expired rows and returns rows still in flight to pending. The database comes from a
 * fresh analytics restart and is accessed off the main thread through AnalyticsRestart.
 */
package guru.core.analytics.data.db

import guru.core.analytics.AnalyticsRestart
import guru.core.analytics.impl.EventUploader
import iq.AnalyticsPreferences
import model.EventEntity
import upload.UploaderFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuruAnalyticsDatabaseTest {
    @Test
    fun `loadEvents hands out pending rows once and validateEvents deletes expired rows and resets those in flight`() {
        val app = AnalyticsRestart.start()
        val dao = GuruAnalyticsDatabase.getDatabase().getAnalyticsDao()
        val now = System.currentTimeMillis()
        val loaded = AnalyticsRestart.offMain {
            // Clearing the tables removes the session events that start stored, leaving only the
            // three rows below.
            GuruAnalyticsDatabase.getDatabase().clearAllTables()
            // Eight days old, so validateEvents treats it as expired.
            dao.insert(EventEntity(eventName = "old", timestamp = now - 8 * 86_400_000L, priority = 1, params = "{}"))
            dao.insert(EventEntity(eventName = "late", timestamp = now, priority = 2, params = "{}"))
            dao.insert(EventEntity(eventName = "new", timestamp = now, priority = 1, params = "{}"))
            // Priority 1 rows come before the priority 2 row, and rows handed out once are not
            // handed out again, so the third call is empty.
            listOf(dao.loadEvents(2), dao.loadEvents(5), dao.loadEvents(5)).map { list -> list.map { it.eventName } }
        }
        assertEquals(listOf(listOf("old", "new"), listOf("late"), emptyList<String>()), loaded)

        val expired = EventUploader(context = app, guruRepository = UploaderFactory.create(app)).validateEvents().blockingGet()

        // One expired row is deleted and two handed-out rows are reset, and the deletion also
        // appears in eventCountDeleted.
        assertEquals(Pair(1, 2), expired)
        assertEquals(1, AnalyticsPreferences.getInstance(app).eventCountDeleted)
        assertEquals(
            listOf("late" to EventEntity.STATE_PENDING, "new" to EventEntity.STATE_PENDING),
            AnalyticsRestart.rows().map { it.eventName to it.state }
        )
    }
}
