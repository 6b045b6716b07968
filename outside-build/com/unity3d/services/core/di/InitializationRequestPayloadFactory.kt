/*
 * Builds AndroidGetInitializationRequestPayload from the client-info use case plus the session,
 * device-info and legacy user-consent repositories. Its GetClientInfo dependency is the type
 * ClientInfoFactory yields, and its own output type is what InitializationDataFactory requests.
 * This forms a type-level chain: client info, then the payload, then initialization data.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequestPayload

@Suppress("TooManyFunctions")
internal class InitializationRequestPayloadFactory(
    val registry: ServicesRegistry
) : () -> GetInitializationRequestPayload {
    /**
     * Each invocation resolves all four services anew and returns a newly constructed payload
     * builder.
     */
    override fun invoke(): GetInitializationRequestPayload {
        // GetClientInfo is resolved first. If its cast or any later one fails, a
        // ClassCastException escapes invoke and no object is returned.
        return AndroidGetInitializationRequestPayload(
            getClientInfo = registry.resolveService(key = ServiceKey(name = "", clazz = GetClientInfo::class)) as GetClientInfo,
            sessionRepository = registry.resolveService(key = ServiceKey(name = "", clazz = SessionRepository::class)) as SessionRepository,
            deviceInfoRepository = registry.resolveService(key = ServiceKey(name = "", clazz = DeviceInfoRepository::class)) as DeviceInfoRepository,
            legacyUserConsentRepository = registry.resolveService(key = ServiceKey(name = "", clazz = LegacyUserConsentRepository::class)) as LegacyUserConsentRepository
        )
    }
}
