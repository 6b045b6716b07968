package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

import uw.a_2

import vw.p0_2
import vw.v_2

internal class LegacyUserConsentRepositoryProvider(private val registry: ServicesRegistry): v_2<LegacyUserConsentRepository>(0), a_2<LegacyUserConsentRepository> {
    override fun invoke(): LegacyUserConsentRepository {
        // Each call builds a new AndroidLegacyUserConsentRepository. The key's name and class must
        // match the data source's registration, or the cast throws.
        return AndroidLegacyUserConsentRepository(registry.resolveService(ServiceKey("", p0_2.b(LegacyUserConsentDataSource::class.java))) as LegacyUserConsentDataSource)
    }
}
