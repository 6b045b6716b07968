package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import uw.a_2

import vw.p0_2
import vw.v_2

internal class CacheFileProvider(private val registry: ServicesRegistry): v_2<CacheFile>(0), a_2<CacheFile> {
    override fun invoke(): CacheFile {
        // Same two lookups, in the same order, as ClearCacheProvider. Reordering CommonCacheFile's
        // constructor means reordering these lookups too.
        return CommonCacheFile(registry.resolveService(ServiceKey("", p0_2.b(CacheRepository::class.java))) as CacheRepository, registry.resolveService(ServiceKey("", p0_2.b(SendDiagnosticEvent::class.java))) as SendDiagnosticEvent)
    }
}
