/*
 * Creates an AndroidSendWebViewClientErrorDiagnostics whose only dependency is the registry's
 * SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class SendWebViewClientErrorDiagnosticsProvider(private val registry: ServicesRegistry): Lambda<SendWebViewClientErrorDiagnostics>(0), Function0<SendWebViewClientErrorDiagnostics> {
    override fun invoke(): SendWebViewClientErrorDiagnostics {
        // Its single lookup happens per call, so the sender must be registered before this
        // provider is invoked.
        return AndroidSendWebViewClientErrorDiagnostics(registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
