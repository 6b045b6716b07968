package startup

import android.app.Application

/** The app's start, called from PhotoEnhancerApplication.onCreate. */
object AppInitializer {
    fun initialize(app: Application) {
    }
}
