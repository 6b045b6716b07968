/*
 * Produces the GetClientInfo use case by building an AndroidGetClientInfo from the session
 * repository, mediation repository and OmidManager in the ServicesRegistry. Its output type is the
 * one InitializationRequestPayloadFactory asks the registry for.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetClientInfo
import com.unity3d.ads.core.domain.GetClientInfo

@Suppress("TooManyFunctions")
internal class ClientInfoFactory(
    val registry: ServicesRegistry
) : () -> GetClientInfo {
    override fun invoke(): GetClientInfo {
        // The three services are resolved in the order listed, and each unchecked cast throws on a
        // type mismatch.
        return AndroidGetClientInfo(
            sessionRepository = registry.resolveService(key = ServiceKey(name = "", clazz = SessionRepository::class)) as SessionRepository,
            mediationRepository = registry.resolveService(key = ServiceKey(name = "", clazz = MediationRepository::class)) as MediationRepository,
            omidManager = registry.resolveService(key = ServiceKey(name = "", clazz = OmidManager::class)) as OmidManager
        )
    }
}
