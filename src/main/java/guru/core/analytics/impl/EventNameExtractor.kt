/*
 * Returns an event's name, which uploadBatch joins into the success log entry.
 */
package guru.core.analytics.impl

import model.EventEntity
import org.jetbrains.annotations.NotNull

internal object EventNameExtractor : (EventEntity) -> CharSequence { override fun invoke(@NotNull it: EventEntity): CharSequence = it.eventName }
