/*
 * Builds an AndroidGetAdDataRefreshRequest on demand by pulling its four collaborators from the
 * shared ServicesRegistry. The class is itself a () -> GetAdDataRefreshRequest, so whoever holds
 * it can store and call it like a lambda. Each call to invoke repeats the lookups and constructs a
 * new AndroidGetAdDataRefreshRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

@Suppress("TooManyFunctions")
internal class AdDataRefreshRequestFactory(
    val registry: ServicesRegistry
) : () -> GetAdDataRefreshRequest {
    override fun invoke(): GetAdDataRefreshRequest {
        // Named arguments are evaluated in the written order. If one lookup returns an object of
        // the wrong type, its as-cast throws ClassCastException and the services after it are
        // never resolved.
        return AndroidGetAdDataRefreshRequest(
            getUniversalRequestForPayLoad = registry.resolveService(key = ServiceKey(name = "", clazz = GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            sessionRepository = registry.resolveService(key = ServiceKey(name = "", clazz = SessionRepository::class)) as SessionRepository,
            deviceInfoRepository = registry.resolveService(key = ServiceKey(name = "", clazz = DeviceInfoRepository::class)) as DeviceInfoRepository,
            campaignRepository = registry.resolveService(key = ServiceKey(name = "", clazz = CampaignRepository::class)) as CampaignRepository
        )
    }
}
