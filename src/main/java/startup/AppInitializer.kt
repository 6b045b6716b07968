/*
 * Runs the startup steps in a fixed order: database and recorder first, then the sink, the
 * uploader's DNS settings, its repository, a first upload session and a one-time worker. Timing
 * marks bracket the setup.
 */
package startup

import android.app.Application
import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.impl.AnalyticsWorker
import guru.core.analytics.impl.EventSink
import guru.core.analytics.impl.EventUploader
import iq.AnalyticsPreferences
import kq.EventRecorder
import nq.Timing
import timber.log.Timber
import upload.UploaderFactory

/** The app's start, called from PhotoEnhancerApplication.onCreate. */
object AppInitializer {
    fun initialize(app: Application) {
        GuruAnalyticsDatabase.init(app)
        EventRecorder.init(app)
        Timing.mark("SDK_INIT")
        val prefs = AnalyticsPreferences.getInstance(app)
        EventSink.init(app, prefs.uploadIpAddressList ?: "")
        // DNS mode and IP list must be set before the repository is built, because UploaderFactory
        // reads them only at that point.
        UploaderFactory.setDnsMode(prefs.dnsMode ?: 0)
        // "a|b|" gives [a, b]. A list that holds only separators leaves the factory's IP list as
        // it was.
        prefs.uploadIpAddressList?.split("|")?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
            ?.let { UploaderFactory.setUploadIpAddresses(it) }
        val baseUrl = prefs.uploadEventBaseUrl
        // A stored URL whose scheme starts with http, https included, is used as given. A missing
        // URL or one with any other scheme falls back to UploaderFactory.create.
        val repository = if (Uri.parse(baseUrl ?: "").scheme?.startsWith("http") == true) {
            UploaderFactory.createForUrl(app, Uri.parse(baseUrl))
        } else {
            UploaderFactory.create(app)
        }
        Timing.mark("SDK_INIT_COMPLETED")
        EventUploader(context = app, guruRepository = repository).startSession(null)
        // Under KEEP, an AnalyticsWorker that is already pending or running stays and this request
        // is dropped; CONNECTED holds the work until a network is up.
        val request = OneTimeWorkRequest.Builder(AnalyticsWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // Like the uploader's own worker, a WorkManager that cannot be had is only logged: the app still starts.
        runCatching { WorkManager.getInstance(app).enqueueUniqueWork("AnalyticsWorker", ExistingWorkPolicy.KEEP, request) }
            .onFailure { Timber.w(it, "AnalyticsWorker not enqueued") }
    }
}
