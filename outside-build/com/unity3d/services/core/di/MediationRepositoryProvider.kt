package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

import uw.a_2

import vw.p0_2
import vw.v_2

internal class MediationRepositoryProvider(private val registry: ServicesRegistry): v_2<MediationRepository>(0), a_2<MediationRepository> {
    override fun invoke(): MediationRepository {
        // Each call builds a new AndroidMediationRepository. The resolved source must be a
        // MediationDataSource, or the cast throws ClassCastException.
        return AndroidMediationRepository(registry.resolveService(ServiceKey("", p0_2.b(MediationDataSource::class.java))) as MediationDataSource)
    }
}
