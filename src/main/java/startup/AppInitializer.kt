package startup

import android.app.Application
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.impl.EventSink
import iq.AnalyticsPreferences
import kq.EventRecorder
import nq.Timing

/** The app's start, called from PhotoEnhancerApplication.onCreate. */
object AppInitializer {
    fun initialize(app: Application) {
        GuruAnalyticsDatabase.init(app)
        EventRecorder.init(app)
        Timing.mark("SDK_INIT")
        EventSink.init(app, AnalyticsPreferences.getInstance(app).uploadIpAddressList ?: "")
        Timing.mark("SDK_INIT_COMPLETED")
    }
}
