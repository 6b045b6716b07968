/*
 * Builds a CommonCacheFile from the registry's CacheRepository and SendDiagnosticEvent each time
 * invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class CacheFileProvider(private val registry: ServicesRegistry): Lambda<CacheFile>(0), Function0<CacheFile> {
    override fun invoke(): CacheFile {
        // Both lookups happen on every call, in argument order, and the as casts throw if the
        // registry hands back a value of another type.
        return CommonCacheFile(registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
