/*
 * Runs when the first event load fails and retries with the uploader's batchSize. If that also
 * throws, it reports the first error's message and returns an empty list, which NonEmptyPredicate
 * then filters out.
 */
package guru.core.analytics.impl

import model.EventEntity
import monitor.AnalyticsMonitor
import monitor.MonitorEvent
import org.jetbrains.annotations.NotNull
import storage.EventDao

internal class LoadEventsFallback(val dao: EventDao , val uploader : EventUploader) : (Throwable) -> List<EventEntity> { override fun invoke(@NotNull it: Throwable): List<EventEntity> = try {
    dao.loadEvents(uploader.batchSize)
} catch (e: Throwable) {
    AnalyticsMonitor.getInstance().logError(
        MonitorEvent.ERROR_LOAD_MARK,
        it.message
    )
    emptyList()
}
}
