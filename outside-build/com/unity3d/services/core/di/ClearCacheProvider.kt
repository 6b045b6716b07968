/*
 * Builds a CommonClearCache each time invoke runs, wired to the same two registry types that
 * CacheFileProvider resolves: CacheRepository and SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class ClearCacheProvider(private val registry: ServicesRegistry): Lambda<ClearCache>(0), Function0<ClearCache> {
    override fun invoke(): ClearCache {
        // Resolution waits until this call, so both types must already be in the registry when the
        // provider is first invoked.
        return CommonClearCache(registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
