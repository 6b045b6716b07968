/*
 * Builds a GetCachedAsset when invoked, pulling its cache repository and Android Context out of
 * the services registry by class.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.GetCachedAsset

internal class GetCachedAssetFactory(
    private val registry: ServicesRegistry
) : () -> GetCachedAsset {
    /**
     * Each call constructs a new GetCachedAsset instance.
     */
    override fun invoke(): GetCachedAsset = GetCachedAsset(
        cacheRepository = registry.resolveService(ServiceKey("", CacheRepository::class)),
        context = registry.resolveService(ServiceKey("", Context::class))
    )
}
