package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import uw.a_2

import vw.p0_2
import vw.v_2

internal class ClearCacheProvider(private val registry: ServicesRegistry): v_2<ClearCache>(0), a_2<ClearCache> {
    override fun invoke(): ClearCache {
        // Shares the CacheRepository and SendDiagnosticEvent lookups with CacheFileProvider. Both
        // providers receive whatever is registered under those keys.
        return CommonClearCache(registry.resolveService(ServiceKey("", p0_2.b(CacheRepository::class.java))) as CacheRepository, registry.resolveService(ServiceKey("", p0_2.b(SendDiagnosticEvent::class.java))) as SendDiagnosticEvent)
    }
}
