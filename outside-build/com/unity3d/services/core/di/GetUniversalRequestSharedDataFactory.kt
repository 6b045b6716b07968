/*
 * Assembles AndroidGetUniversalRequestSharedData from five registry entries: timestamps, the
 * session, device info and developer consent repositories, and the limited session token use case.
 * Two of these, GetSharedDataTimestamps and GetLimitedSessionToken, are themselves built by
 * factories shown alongside it. Resolving this one therefore requires them and their own
 * dependencies to be resolvable.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class GetUniversalRequestSharedDataFactory(
    private val registry: ServicesRegistry
) : () -> GetUniversalRequestSharedData {
    override fun invoke(): GetUniversalRequestSharedData {
        // Named arguments tie each resolved service to its parameter regardless of declaration
        // order.
        return AndroidGetUniversalRequestSharedData(
            getSharedDataTimestamps = registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            getLimitedSessionToken = registry.resolveService(ServiceKey("", GetLimitedSessionToken::class)),
            developerConsentRepository = registry.resolveService(ServiceKey("", DeveloperConsentRepository::class))
        )
    }
}
