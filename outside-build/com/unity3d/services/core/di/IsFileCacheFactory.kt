/*
 * Supplies CommonGetIsFileCache wired to the registry's CacheRepository and SendDiagnosticEvent.
 * Callers invoke it as a () -> GetIsFileCache function.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

@Suppress("TooManyFunctions")
internal class IsFileCacheFactory(
    val registry: ServicesRegistry
) : () -> GetIsFileCache {
    override fun invoke(): GetIsFileCache {
        // The cache repository is resolved before the diagnostic sender. A failed cast on either
        // throws, and no partially built object is returned.
        return CommonGetIsFileCache(
            cacheRepository = registry.resolveService(
                key = ServiceKey(
                    name = "",
                    clazz = CacheRepository::class
                )
            ) as CacheRepository,
            sendDiagnosticEvent = registry.resolveService(
                key = ServiceKey(
                    name = "",
                    clazz = SendDiagnosticEvent::class
                )
            ) as SendDiagnosticEvent
        )
    }
}
