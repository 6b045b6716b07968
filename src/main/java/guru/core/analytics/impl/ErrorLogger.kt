/*
 * Logs a throwable through Timber at error level; removeExpiredEvents uses it for validation
 * failures.
 */
package guru.core.analytics.impl

internal object ErrorLogger : (Throwable) -> Unit { override fun invoke(it: Throwable): Unit = timber.log.Timber.e(it) }
