/*
 * Logs each forced trigger scene in debug mode and returns Unit for combineLatest.
 */
package guru.core.analytics.impl

import org.jetbrains.annotations.NotNull

internal object ForceTriggerLogger : (String) -> Unit { override fun invoke(@NotNull scene: String): Unit = EventUploader.Logger.debug("Force Trigger: $scene") }
