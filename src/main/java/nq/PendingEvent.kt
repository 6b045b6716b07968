package nq

import android.os.SystemClock
import guru.core.analytics.data.model.EventItem
import jq.EventOptions

/** An event dispatched before EventSink started, kept with the moment it was queued. */
data class PendingEvent(
    val item: EventItem,
    val options: EventOptions,
    val queuedAt: Long = SystemClock.elapsedRealtime()
)
