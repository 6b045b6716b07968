/*
 * Maps any batch upload reply to true before SelectEventsOrEmpty runs.
 */
package guru.core.analytics.impl

import org.jetbrains.annotations.NotNull

internal object ConstantTrueNext : (Unit) -> Boolean { override fun invoke(@NotNull it: Unit): Boolean = true }
