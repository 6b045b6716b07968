/*
 * Logs the deleted and reset counts from validateEvents at debug level.
 */
package guru.core.analytics.impl

internal object ValidationLogger : (Pair<Int, Int>) -> Unit { override fun invoke(it: Pair<Int, Int>): Unit = timber.log.Timber.d("validateEvents deleted:${it.first} reset:${it.second}") }
