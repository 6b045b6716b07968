/*
 * Loads stored events from the DAO, passing the requested count straight through.
 */
package guru.core.analytics.impl

import model.EventEntity
import org.jetbrains.annotations.NotNull
import storage.EventDao

internal class LoadEventsByCount(val dao: EventDao) : (Int) -> List<EventEntity> { override fun invoke(@NotNull it: Int): List<EventEntity> = dao.loadEvents(it) }
