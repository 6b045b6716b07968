/*
 * Builds a DiagnosticEventObserver by looking up each of its six collaborators in the
 * ServicesRegistry and casting each result to the expected type. The registry is held from
 * construction, but the lookups run only when invoke is called, so every dependency must already
 * be resolvable by then. Because the class implements a no-argument function type, it can be
 * passed anywhere a factory lambda returning DiagnosticEventObserver is expected.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

internal class DiagnosticEventObserverProvider(
    private val registry: ServicesRegistry,
) : () -> DiagnosticEventObserver {
    override fun invoke(): DiagnosticEventObserver {
        // Named arguments are evaluated in the order written, so if one lookup fails or its `as`
        // cast throws ClassCastException, the lookups after it never run. The dispatcher key
        // carries the name default_dispatcher, which selects that CoroutineDispatcher binding
        // rather than the one named main_dispatcher.
        return DiagnosticEventObserver(
            getUniversalRequestForPayLoad = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetUniversalRequestForPayLoad::class)
            ) as GetUniversalRequestForPayLoad,
            getDiagnosticEventBatchRequest = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetDiagnosticEventBatchRequest::class)
            ) as GetDiagnosticEventBatchRequest,
            defaultDispatcher = registry.resolveService(
                key = ServiceKey(name = "default_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher,
            diagnosticEventRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = DiagnosticEventRepository::class)
            ) as DiagnosticEventRepository,
            universalRequestDataSource = registry.resolveService(
                key = ServiceKey(name = "", clazz = UniversalRequestDataSource::class)
            ) as UniversalRequestDataSource,
            backgroundWorker = registry.resolveService(
                key = ServiceKey(name = "", clazz = BackgroundWorker::class)
            ) as BackgroundWorker
        )
    }
}
