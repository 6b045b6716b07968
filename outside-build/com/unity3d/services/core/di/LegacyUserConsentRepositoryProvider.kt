/*
 * Wraps the registry's LegacyUserConsentDataSource in a new AndroidLegacyUserConsentRepository
 * each time invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class LegacyUserConsentRepositoryProvider(private val registry: ServicesRegistry): Lambda<LegacyUserConsentRepository>(0), Function0<LegacyUserConsentRepository> {
    override fun invoke(): LegacyUserConsentRepository {
        // The data source is resolved by type at call time, and the as cast throws if the stored
        // value is of another type.
        return AndroidLegacyUserConsentRepository(registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class)) as LegacyUserConsentDataSource)
    }
}
