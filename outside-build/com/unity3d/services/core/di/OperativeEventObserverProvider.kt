/*
 * Builds an OperativeEventObserver from five registry lookups: the payload-to-universal-request
 * converter, the dispatcher bound as default_dispatcher, the operative event repository, the
 * universal request data source and the background worker. The set matches
 * DiagnosticEventObserverProvider, except that there is no batch request builder and the operative
 * repository takes the place of the diagnostic one.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

internal class OperativeEventObserverProvider(
    private val registry: ServicesRegistry,
) : () -> OperativeEventObserver {
    override fun invoke(): OperativeEventObserver {
        // Lookups run in argument order on each invoke. A failed lookup or a ClassCastException
        // from `as` stops construction before the later dependencies are resolved.
        return OperativeEventObserver(
            getUniversalRequestForPayLoad = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetUniversalRequestForPayLoad::class)
            ) as GetUniversalRequestForPayLoad,
            defaultDispatcher = registry.resolveService(
                key = ServiceKey(name = "default_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher,
            operativeEventRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = OperativeEventRepository::class)
            ) as OperativeEventRepository,
            universalRequestDataSource = registry.resolveService(
                key = ServiceKey(name = "", clazz = UniversalRequestDataSource::class)
            ) as UniversalRequestDataSource,
            backgroundWorker = registry.resolveService(
                key = ServiceKey(name = "", clazz = BackgroundWorker::class)
            ) as BackgroundWorker
        )
    }
}
