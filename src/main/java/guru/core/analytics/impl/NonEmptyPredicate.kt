/*
 * Drops empty loads, so an empty table starts no upload.
 */
package guru.core.analytics.impl

import model.EventEntity
import org.jetbrains.annotations.NotNull

internal object NonEmptyPredicate : (List<EventEntity>) -> Boolean { override fun invoke(@NotNull it: List<EventEntity>): Boolean = it.isNotEmpty() }
