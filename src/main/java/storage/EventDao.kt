/*
 * Room DAO that drives the upload cycle. Rows are inserted as pending, and loadEvents claims a
 * batch by marking it uploading. The batch is then deleted or reset to pending, while
 * deleteExpiredEvents prunes old rows and releases rows left uploading.
 */
package storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import model.EventEntity

@Dao
abstract class EventDao {

    @Insert
    abstract fun insert(entity: EventEntity): Long

    @Delete
    abstract fun deleteEvents(events: List<EventEntity>): Int

    /**
     * Hands at most count pending rows to an upload, lowest priority value first, and marks them
     * uploading so no other pass takes them.
     */
    @Transaction
    open fun loadEvents(count: Int): List<EventEntity> {
        // Ordered by priority, then id: rows (id 2, priority 1), (5, 0) and (9, 0) with count 2
        // give ids 5 and 9.
        val events = selectEvents(EventEntity.STATE_PENDING, count)
        // The transaction stops a second pass from selecting these rows before they are marked. An
        // empty batch skips the update.
        if (events.isNotEmpty()) updateState(events.map { it.id }, EventEntity.STATE_UPLOADING)
        return events
    }

    /** Puts rows whose upload failed back to pending. */
    open fun resetEvents(events: List<EventEntity>): Int =
        updateState(events.map { it.id }, EventEntity.STATE_PENDING)

    /** Deletes rows older than time and puts rows left uploading back to pending: (deleted, reset). */
    @Transaction
    open fun deleteExpiredEvents(time: Long): Pair<Int, Int> =
        Pair(deleteOlderThan(time), changeState(EventEntity.STATE_UPLOADING, EventEntity.STATE_PENDING))

    @Query("SELECT * FROM events WHERE state = :state ORDER BY priority, id LIMIT :count")
    protected abstract fun selectEvents(state: Int, count: Int): List<EventEntity>

    @Query("UPDATE events SET state = :state WHERE id IN (:ids)")
    protected abstract fun updateState(ids: List<Long>, state: Int): Int

    @Query("UPDATE events SET state = :to WHERE state = :from")
    protected abstract fun changeState(from: Int, to: Int): Int

    /**
     * Deletes by timestamp whatever the state, so uploading rows older than time are removed too.
     */
    @Query("DELETE FROM events WHERE timestamp < :time")
    protected abstract fun deleteOlderThan(time: Long): Int
}
