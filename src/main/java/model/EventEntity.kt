/*
 * A Room row of table events, indexed on state and timestamp, the two columns that EventDao
 * filters by.
 */
package model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One stored analytics event. params holds the whole event as the JSON of a
 * guru.core.analytics.data.db.model.Event; state is STATE_PENDING until loadEvents hands the row to
 * an upload (STATE_UPLOADING).
 */
@Entity(tableName = "events", indices = [Index("state"), Index("timestamp")])
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val eventName: String,
    val timestamp: Long,
    val priority: Int,
    val state: Int = STATE_PENDING,
    val params: String
) {
    /**
     * Because id is autoGenerate, inserting an entity with id 0 lets Room assign the next row id.
     */
    companion object {
        const val STATE_PENDING = 0
        const val STATE_UPLOADING = 1
    }
}
