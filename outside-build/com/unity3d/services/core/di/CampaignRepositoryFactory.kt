/*
 * Registry-backed provider that, on each invoke, resolves GetSharedDataTimestamps by its class and
 * passes it as the sole constructor argument of a new AndroidCampaignRepository, returned as a
 * CampaignRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CampaignRepositoryFactory(val registry: ServicesRegistry) : Lambda<CampaignRepository>(0), Function0<CampaignRepository> {
    override fun invoke(): CampaignRepository {
        return AndroidCampaignRepository(
            registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class))
        )
    }
}
