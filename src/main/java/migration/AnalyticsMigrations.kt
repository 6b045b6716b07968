/*
 * Returns an empty array, so Room is given no migrations to add.
 */
package migration

import androidx.room.migration.Migration

/** Schema migrations of GuruAnalyticsDatabase; version 1 is the first schema, so there are none yet. */
object AnalyticsMigrations {
    fun getMigrations(): Array<Migration> = emptyArray()
}
