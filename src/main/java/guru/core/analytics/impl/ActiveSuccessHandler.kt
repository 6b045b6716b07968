/*
 * Runs when the session_active upload succeeds: logs the event entity, reports the active session
 * to the monitor, and sets the shared sessionStarted flag.
 */
package guru.core.analytics.impl

import model.EventEntity
import monitor.AnalyticsMonitor
import monitor.MonitorEvent
import timber.log.Timber

internal class ActiveSuccessHandler(val entity: EventEntity) : (Boolean) -> Unit {
    override fun invoke(success : Boolean): Unit {
        Timber.i("active success! $success")
        EventUploader.Logger.logEntity(entity)
        AnalyticsMonitor.getInstance().logEvent(
            MonitorEvent.EVENT_SESSION_ACTIVE
        )

        EventUploader.Logger.setStarted(true)
    }
}
