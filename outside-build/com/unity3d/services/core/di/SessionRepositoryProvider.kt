/*
 * Assembles an AndroidSessionRepository from seven registry entries: four ByteStringDataSource
 * instances, a NativeConfiguration, the io_dispatcher dispatcher and the diagnostic sender. The
 * four data sources share one type and differ only by key name. Those names alone keep them apart,
 * and they are resolved left to right in the order they are passed.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlinx.coroutines.CoroutineDispatcher

import gatewayprotocol.v1.NativeConfigurationOuterClass

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class SessionRepositoryProvider(private val registry: ServicesRegistry): Lambda<SessionRepository>(0), Function0<SessionRepository> {
    override fun invoke(): SessionRepository {
        // Because all four ByteStringDataSource arguments have the same type, a swapped key still
        // compiles. The position of each of gateway_cache.pb, privacy.pb, privacy_fsm.pb and
        // native_configuration.pb decides which constructor parameter receives that source.
        return AndroidSessionRepository(registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)) as ByteStringDataSource, registry.resolveService(ServiceKey("privacy.pb", ByteStringDataSource::class)) as ByteStringDataSource, registry.resolveService(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)) as ByteStringDataSource, registry.resolveService(ServiceKey("native_configuration.pb", ByteStringDataSource::class)) as ByteStringDataSource, registry.resolveService(ServiceKey("", NativeConfigurationOuterClass.NativeConfiguration::class)) as NativeConfigurationOuterClass.NativeConfiguration, registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
