/*
 * Builds an AndroidSendDiagnosticEvent from the registry's DiagnosticEventRepository and
 * GetDiagnosticEventRequest on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class SendDiagnosticEventProvider(private val registry: ServicesRegistry): Lambda<SendDiagnosticEvent>(0), Function0<SendDiagnosticEvent> {
    override fun invoke(): SendDiagnosticEvent {
        // The cache, clear-cache, web view error, session and show providers here all resolve
        // SendDiagnosticEvent from the registry. They depend on that entry being in place before
        // they run.
        return AndroidSendDiagnosticEvent(registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository, registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest)
    }
}
