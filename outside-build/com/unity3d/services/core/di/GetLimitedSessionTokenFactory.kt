/*
 * Produces the GetLimitedSessionToken use case by resolving the device info, session and mediation
 * repositories from the registry and handing them to the Android implementation. Callers receive
 * the interface type, not AndroidGetLimitedSessionToken.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetLimitedSessionToken
import com.unity3d.ads.core.domain.GetLimitedSessionToken

internal class GetLimitedSessionTokenFactory(
    private val registry: ServicesRegistry
) : () -> GetLimitedSessionToken {
    override fun invoke(): GetLimitedSessionToken {
        // Arguments are passed by name, so reordering the constructor's parameters leaves this
        // call correct.
        return AndroidGetLimitedSessionToken(
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            mediationRepository = registry.resolveService(ServiceKey("", MediationRepository::class))
        )
    }
}
