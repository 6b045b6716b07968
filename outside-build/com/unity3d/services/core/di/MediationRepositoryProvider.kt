/*
 * Builds an AndroidMediationRepository over the registry's MediationDataSource whenever invoke
 * runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class MediationRepositoryProvider(private val registry: ServicesRegistry): Lambda<MediationRepository>(0), Function0<MediationRepository> {
    override fun invoke(): MediationRepository {
        // No state is kept between calls. Each result gets whatever data source the registry
        // returns at that moment.
        return AndroidMediationRepository(registry.resolveService(ServiceKey("", MediationDataSource::class)) as MediationDataSource)
    }
}
