/*
 * Yields the batch after a successful upload and an empty list after a failure.
 */
package guru.core.analytics.impl

import model.EventEntity

internal class SelectEventsOrEmpty(val events: List<EventEntity>) : (Boolean) -> List<EventEntity> { override fun invoke(it: Boolean): List<EventEntity> = if (it) events else emptyList() }
