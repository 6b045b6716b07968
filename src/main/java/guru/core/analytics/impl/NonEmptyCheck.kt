package guru.core.analytics.impl

import model.EventEntity
import org.jetbrains.annotations.NotNull

/**
 * Empty results, which include failed uploads, pass no rows on to DeleteUploadedEvents.
 */
internal object NonEmptyCheck : (List<EventEntity>) -> Boolean { override fun invoke(@NotNull it: List<EventEntity>): Boolean = it.isNotEmpty() }
