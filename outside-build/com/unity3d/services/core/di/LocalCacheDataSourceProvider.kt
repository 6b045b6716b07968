/*
 * Builds the local cache data source from a file-creation use case and a URL-to-extension use
 * case, and returns it as CacheDataSource.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.domain.CreateFile
import com.unity3d.ads.core.domain.GetFileExtensionFromUrl
import kotlin.jvm.functions.Function0

/**
 * Takes CreateFile before GetFileExtensionFromUrl, matching the constructor; both are resolved
 * from the registry on each invoke.
 */
internal class LocalCacheDataSourceProvider(private val registry: ServicesRegistry) :
    Function0<com.unity3d.ads.core.data.datasource.CacheDataSource> {
    /**
     * Both keys use the empty name. Because the return type is the CacheDataSource interface,
     * callers never see AndroidLocalCacheDataSource.
     */
    override fun invoke(): CacheDataSource = AndroidLocalCacheDataSource(
        registry.resolveService(ServiceKey("", CreateFile::class)),
        registry.resolveService(ServiceKey("", GetFileExtensionFromUrl::class))
    )
}
