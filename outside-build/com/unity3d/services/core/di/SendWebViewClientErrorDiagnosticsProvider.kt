package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import uw.a_2

import vw.p0_2
import vw.v_2

internal class SendWebViewClientErrorDiagnosticsProvider(private val registry: ServicesRegistry): v_2<SendWebViewClientErrorDiagnostics>(0), a_2<SendWebViewClientErrorDiagnostics> {
    override fun invoke(): SendWebViewClientErrorDiagnostics {
        // The single dependency is SendDiagnosticEvent, looked up by class on every invoke. A
        // missing or mistyped registration fails here.
        return AndroidSendWebViewClientErrorDiagnostics(registry.resolveService(ServiceKey("", p0_2.b(SendDiagnosticEvent::class.java))) as SendDiagnosticEvent)
    }
}
