package guru.core.analytics.impl

import model.EventEntity
import monitor.AnalyticsMonitor
import monitor.MonitorEvent

/**
 * Handles a completed session-active upload. setStarted(true) makes onSessionStartError skip
 * dispatchActiveWorker from then on.
 */
internal class ActiveSuccessHandler(val entity: EventEntity) : (Boolean) -> Unit {
    override fun invoke(success : Boolean): Unit {
        jz.a_2.f("active success! $success")
        EventUploader.Logger.logEntity(entity)
        AnalyticsMonitor.getInstance().logEvent(
            MonitorEvent.EVENT_SESSION_ACTIVE
        )

        EventUploader.Logger.setStarted(true)
    }
}
