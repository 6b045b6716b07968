/*
 * Creates an AndroidGetAdPlayerContext from the DeviceInfoRepository and SessionRepository found
 * in the ServicesRegistry. It is typed by the concrete class rather than an interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdPlayerContext

@Suppress("TooManyFunctions")
internal class AdPlayerContextFactory(
    val registry: ServicesRegistry
) : () -> AndroidGetAdPlayerContext {
    override fun invoke(): AndroidGetAdPlayerContext {
        // Device info is resolved before the session repository. A failed cast on the first lookup
        // stops the second lookup from running.
        return AndroidGetAdPlayerContext(
            deviceInfoRepository = registry.resolveService(key = ServiceKey(name = "", clazz = DeviceInfoRepository::class)) as DeviceInfoRepository,
            sessionRepository = registry.resolveService(key = ServiceKey(name = "", clazz = SessionRepository::class)) as SessionRepository
        )
    }
}
