/*
 * Runs as a WorkManager RxWorker that sends one session_active event straight to the upload
 * endpoint. createWork builds the event from upload counters and stored ids, turns it into an
 * entity through EventRecorder, serializes it as a one-element JSON list and uploads it with the
 * repository from createUploader. createUploader picks an uploader from preferences: a base URL
 * whose scheme starts with http, otherwise the factory default after it registers any saved IP
 * list. On success the worker marks the logger started and records a monitor event, and any error
 * becomes Result.failure through onError.
 */
package guru.core.analytics.impl

import android.content.Context
import android.net.Uri
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import kq.EventRecorder
import guru.core.analytics.data.model.EventItem
import io.reactivex.Single
import timber.log.Timber
import oq.FileLogTree
import iq.AnalyticsPreferences
import monitor.AnalyticsMonitor
import monitor.MonitorEvent
import stats.UploadStats
import repository.GuruRepository
import upload.UploaderFactory
import utils.JsonUtils

class ActiveWorker(private val context: Context, workerParams: WorkerParameters) :
    RxWorker(context.applicationContext, workerParams) {

    override fun createWork(): Single<Result> {

        // Only the caller that flips the flag from false to true plants the file tree, so repeated
        // worker runs in one process don't add duplicate trees.
        if (StartupGuard.Initialized.compareAndSet(false, true)) {
            Timber.plant(FileLogTree(context, true))
        }
        Timber.d("Active OnWork...")

        val properties = mapOf(

            "uploaded" to UploadStats.getUploadedEvents(),
            "total" to UploadStats.getTotalEvents(),
            "uid" to (EventRecorder.getProperty("uid") ?: ""),
            "fid" to (EventRecorder.getProperty("firebaseId") ?: ""),
            "method" to "worker",
            "server" to UploadStats.getServer(),
        )
        val event = EventItem(
            "session_active", "success", params = properties
        )
        EventRecorder.init(context)
        val entity = EventRecorder.createEntity(event, 5)

        val payload = JsonUtils.toJson(listOf(entity))
        return createUploader().upload(payload)
            .map {
                // Any value emitted by upload maps to success; the value itself is not inspected.
                Result.success()
            }.doOnSuccess {
                Timber.i("active success! $it")
                // These side effects run only after a successful upload, and they log the same
                // entity that was sent.
                EventUploader.Logger.logEntity(entity)
                AnalyticsMonitor.getInstance().logEvent(MonitorEvent.EVENT_SESSION_ACTIVE)
                EventUploader.Logger.setStarted(true)

            }.onErrorReturn(::onError)


    }

    private fun createUploader(): GuruRepository {
        val pref = AnalyticsPreferences.getInstance(context)
        // A missing DNS mode becomes 0, and it is set on the factory before any uploader is built,
        // so every branch below uses it.
        val dnsMode = pref.dnsMode ?: 0
        UploaderFactory.setDnsMode(dnsMode)
        val baseUrl = pref.uploadEventBaseUrl

        // ----------------------- 1. Do we have an explicitly configured base-URL? --------------------- //
        if (baseUrl != null) {
            try {
                val scheme = Uri.parse(baseUrl).scheme
                // A null scheme or a parse exception falls through to the IP-list step instead of
                // returning.
                if (scheme != null && scheme.startsWith("http")) {
                    return UploaderFactory.createForUrl(context, Uri.parse(baseUrl))

                }
            } catch (e: Throwable) {
                Timber.w("[Worker] Invalid base url: $baseUrl")
            }
            // otherwise we will try the IP-list next
        }

        // ------------------------- 2. Try to fall back to a saved IP list -------------------- //
        val ipListString = pref.uploadIpAddressList
        // For example "a|b" gives two entries, while a null preference gives null, which the check
        // below skips.
        val ipList = ipListString?.split("|")   // pipe separated list

        if (!ipList.isNullOrEmpty()) {
            UploaderFactory.setUploadIpAddresses(ipList)
        }
        Timber.tag("ActiveWorker").i("baseUrl: $baseUrl useCompositeDns: $dnsMode uploadIpAddress:$ipList")


        // ------------------------- 3. Last resort – default uploader ---------------- //
        return UploaderFactory.create(context)
    }

    companion object {
        /**
         * As a companion function it can be passed as ::onError; returning failure means
         * WorkManager does not retry this run.
         */
        private fun onError(it: Throwable): Result {
            Timber.e("active error! $it")
            AnalyticsMonitor.getInstance().logError(MonitorEvent.ERROR_SESSION_START_ERROR, it.message)
            return Result.failure()
        }
    }

}
