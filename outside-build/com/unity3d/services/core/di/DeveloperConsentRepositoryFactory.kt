/*
 * Registry-backed provider that, on each invoke, resolves the DeveloperConsentDataSource
 * registered for that class and wraps it in a new AndroidDeveloperConsentRepository. The caller
 * receives it only through the DeveloperConsentRepository interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeveloperConsentRepositoryFactory(val registry: ServicesRegistry) : Lambda<DeveloperConsentRepository>(0), Function0<DeveloperConsentRepository> {
    override fun invoke(): DeveloperConsentRepository {
        return AndroidDeveloperConsentRepository(
            registry.resolveService(ServiceKey("", DeveloperConsentDataSource::class))
        )
    }
}
