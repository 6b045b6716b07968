package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

import uw.a_2

import vw.p0_2
import vw.v_2

internal class SendDiagnosticEventProvider(private val registry: ServicesRegistry): v_2<SendDiagnosticEvent>(0), a_2<SendDiagnosticEvent> {
    override fun invoke(): SendDiagnosticEvent {
        // SessionRepository, Show, CacheFile, ClearCache and the WebView error providers all
        // resolve this binding by class. Changing it therefore affects each of them.
        return AndroidSendDiagnosticEvent(registry.resolveService(ServiceKey("", p0_2.b(DiagnosticEventRepository::class.java))) as DiagnosticEventRepository, registry.resolveService(ServiceKey("", p0_2.b(GetDiagnosticEventRequest::class.java))) as GetDiagnosticEventRequest)
    }
}
