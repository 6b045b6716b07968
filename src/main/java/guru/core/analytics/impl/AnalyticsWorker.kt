package guru.core.analytics.impl

import android.content.Context
import android.net.Uri
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import config.AnalyticsConfig
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import iq.AnalyticsPreferences
import timber.log.Timber
import kq.EventRecorder
import io.reactivex.Single
import oq.FileLogTree
import repository.GuruRepository
import upload.UploaderFactory

/**
 * Analytics 이벤트 업로더 Worker
 *
 * WorkManager Worker로 실행되어 분석 이벤트를 원격 서버에 업로드합니다.
 *
 * **실행 단계:**
 * 1. 파일 로깅 초기화 및 Database/EventRecorder 초기화
 * 2. 이벤트 검증 (삭제/리셋 건수 기록)
 * 3. DNS 설정 생성
 * 4. 배치 단위로 서버에 업로드 (최대 500개씩)
 *
 * **DNS 설정:**
 * - 업로드 base URL이 http로 시작하면 해당 URI 기반 설정 사용
 * - AnalyticsPreferences에 저장된 IP 주소 목록 적용
 * - CompositeDns 모드 적용
 */
class AnalyticsWorker(
    val context: Context,
    workerParams: WorkerParameters
) : RxWorker(context.applicationContext, workerParams) {

    override fun createWork(): Single<Result> {
        // FileLogTree를 원자적으로 1회만 설치
        if (StartupGuard.Initialized.compareAndSet(false, true)) {
            Timber.plant(FileLogTree(context, true))
        }
        val forceUpload = AnalyticsConfig.getInstance().isEnabled("AnalyticsWorker")
        Timber.d("OnWork..forceUpload:${forceUpload}")
        // When the flag is enabled the work ends as success at once, without initializing the
        // database or reading any events.
        return if (forceUpload) {
            Single.just(Result.success())
        } else {
            GuruAnalyticsDatabase.init(context)
            EventRecorder.init(context)
            Timber.d("OnWork..initialized")
            
            val guruRepository = createUploader(context)
            val eventUploader = EventUploader(context = context, guruRepository = guruRepository)
            val validateEvents = eventUploader.validateEvents()
                .doOnSuccess { result -> Timber.d("validateEvents deleted:${result.first} reset:${result.second}") }
                .toFlowable()

            // Upload starts only after validation succeeds, so the batches of up to 500 are read
            // after deletions and resets are settled.
            validateEvents.flatMap { eventUploader.uploadEvents(500) }
                .map { true }.toList()
                .map { Result.success() }
                .onErrorReturn { Result.success() }
        }
    }

    private fun createUploader(context: Context): GuruRepository {
        val prefs = AnalyticsPreferences.getInstance(context)
        // An unset mode counts as 0. It is applied before the base URL check, so it holds on both
        // return paths.
        val mode = (prefs.dnsMode ?: 0).also {
            UploaderFactory.setDnsMode(it)
        }
        val baseUrl = prefs.uploadEventBaseUrl
        Timber.tag("AnalyticsWorker").i("baseUrl: $baseUrl useCompositeDns: $mode")
        if (baseUrl != null) {
            runCatching {
                if (Uri.parse(baseUrl).scheme?.startsWith("http") == true)
                    // This return leaves createUploader, so an http or https base URL skips the
                    // stored IP list. A parse or config error is only logged and falls through to
                    // it.
                    return UploaderFactory.createForUrl(context, Uri.parse(baseUrl))
            }.onFailure { Timber.e("[Worker] Invalid base url: $baseUrl") }
        }
        prefs.uploadIpAddressList?.split("|")?.takeIf { it.isNotEmpty() }?.let {
            UploaderFactory.setUploadIpAddresses(it)
        }
        return UploaderFactory.create(context)
    }

    companion object
}
