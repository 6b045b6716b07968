/*
 * Builds an AlternativeFlowReader from the registry's ConfigurationReader and SessionRepository,
 * and looks both up only when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlin.jvm.functions.Function0

/**
 * Combines the configuration reader with the session repository; Provider35 resolves this reader,
 * so building an HTTP client pulls both in.
 */
internal class AlternativeFlowReaderProvider(private val registry: ServicesRegistry) :
    Function0<com.unity3d.ads.core.configuration.AlternativeFlowReader> {
    /**
     * The lookups run in constructor order, configuration reader first. A new reader is
     * constructed on every call, so nothing is cached here.
     */
    override fun invoke(): AlternativeFlowReader = AlternativeFlowReader(
        registry.resolveService(ServiceKey("", ConfigurationReader::class)),
        registry.resolveService(ServiceKey("", SessionRepository::class))
    )
}
