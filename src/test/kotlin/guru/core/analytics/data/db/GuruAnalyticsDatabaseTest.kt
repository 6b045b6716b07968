package guru.core.analytics.data.db

import guru.core.analytics.AnalyticsRestart
import model.EventEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuruAnalyticsDatabaseTest {
    @Test
    fun `loadEvents hands out pending rows once and expiry deletes old rows and resets those in flight`() {
        AnalyticsRestart.start()
        val dao = GuruAnalyticsDatabase.getDatabase().getAnalyticsDao()
        val now = System.currentTimeMillis()
        val loaded = AnalyticsRestart.offMain {
            dao.insert(EventEntity(eventName = "old", timestamp = 100, priority = 1, params = "{}"))
            dao.insert(EventEntity(eventName = "late", timestamp = now, priority = 2, params = "{}"))
            dao.insert(EventEntity(eventName = "new", timestamp = now, priority = 1, params = "{}"))
            listOf(dao.loadEvents(2), dao.loadEvents(5), dao.loadEvents(5)).map { list -> list.map { it.eventName } }
        }
        assertEquals(listOf(listOf("guru_sdk_init_start", "old"), listOf("new", "late"), emptyList<String>()), loaded)

        val expired = AnalyticsRestart.offMain { dao.deleteExpiredEvents(1000) }

        assertEquals(Pair(1, 3), expired)
        assertEquals(
            listOf("guru_sdk_init_start" to EventEntity.STATE_PENDING, "late" to EventEntity.STATE_PENDING, "new" to EventEntity.STATE_PENDING),
            AnalyticsRestart.rows().map { it.eventName to it.state }
        )
    }
}
