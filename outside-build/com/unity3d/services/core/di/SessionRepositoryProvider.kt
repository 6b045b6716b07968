package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import fx.j0_2

import gatewayprotocol.v1.NativeConfigurationOuterClass

import uw.a_2

import vw.p0_2
import vw.v_2

internal class SessionRepositoryProvider(private val registry: ServicesRegistry): v_2<SessionRepository>(0), a_2<SessionRepository> {
    override fun invoke(): SessionRepository {
        // All four stores share the ByteStringDataSource type and differ only by name. Swapping
        // two names still compiles and casts, but hands the repository the wrong file. Keep the
        // names in the constructor's parameter order, with the "io_dispatcher" dispatcher sixth.
        return AndroidSessionRepository(registry.resolveService(ServiceKey("gateway_cache.pb", p0_2.b(ByteStringDataSource::class.java))) as ByteStringDataSource, registry.resolveService(ServiceKey("privacy.pb", p0_2.b(ByteStringDataSource::class.java))) as ByteStringDataSource, registry.resolveService(ServiceKey("privacy_fsm.pb", p0_2.b(ByteStringDataSource::class.java))) as ByteStringDataSource, registry.resolveService(ServiceKey("native_configuration.pb", p0_2.b(ByteStringDataSource::class.java))) as ByteStringDataSource, registry.resolveService(ServiceKey("", p0_2.b(NativeConfigurationOuterClass.NativeConfiguration::class.java))) as NativeConfigurationOuterClass.NativeConfiguration, registry.resolveService(ServiceKey("io_dispatcher", p0_2.b(j0_2::class.java))) as j0_2, registry.resolveService(ServiceKey("", p0_2.b(SendDiagnosticEvent::class.java))) as SendDiagnosticEvent)
    }
}
