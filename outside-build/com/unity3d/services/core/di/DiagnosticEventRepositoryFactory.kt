/*
 * Registry-backed provider that builds an AndroidDiagnosticEventRepository from a CoroutineTimer
 * and a GetDiagnosticEventRequest, both resolved by class each time invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.utils.CoroutineTimer

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DiagnosticEventRepositoryFactory(val registry: ServicesRegistry) : Lambda<DiagnosticEventRepository>(0), Function0<DiagnosticEventRepository> {
    override fun invoke(): DiagnosticEventRepository {
        // The timer comes first and the request use case second, following the constructor's
        // positional order.
        return AndroidDiagnosticEventRepository(
            registry.resolveService(ServiceKey("", CoroutineTimer::class)),
            registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class))
        )
    }
}
