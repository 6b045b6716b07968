/*
 * Called with a batch of entities: the rows are deleted through EventDao first. Only after that,
 * and only if AnalyticsConfig's debug switch is on at that moment, is each entity logged.
 */
package guru.core.analytics.impl

import config.AnalyticsConfig
import model.EventEntity
import storage.EventDao

/**
 * Deletes only the events it receives. Logging each deleted entity happens only in debug builds.
 */
internal class DeleteUploadedEvents(val dao: EventDao ) : (List<EventEntity>) -> Unit {
        override fun invoke(events: List<EventEntity>) {
            dao.deleteEvents(events)
            if (AnalyticsConfig.getInstance().isDebug()) {
                events.forEach(EventUploader.Logger::logEntity)
            }
        }
}
