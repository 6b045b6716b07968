/*
 * Builds an AndroidTcfRepository around the TcfDataSource found under the unnamed key, and returns
 * it as TcfRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.TcfDataSource
import com.unity3d.ads.core.data.repository.AndroidTcfRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import kotlin.jvm.functions.Function0

/**
 * Wraps whatever TcfDataSource the registry holds, so changing that binding changes this
 * repository's source.
 */
internal class TcfRepositoryProvider(private val registry: ServicesRegistry) :
    Function0<com.unity3d.ads.core.data.repository.TcfRepository> {
    /**
     * The lookup happens on every invoke, so each repository wraps the source the registry returns
     * at that moment.
     */
    override fun invoke(): TcfRepository = AndroidTcfRepository(registry.resolveService(ServiceKey("", TcfDataSource::class)))
}
