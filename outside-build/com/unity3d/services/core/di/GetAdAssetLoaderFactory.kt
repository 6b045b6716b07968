/*
 * Supplies a GetAdAssetLoader by calling provideGetAdCacheAssetLoader with the Context registered
 * under the unnamed key.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Only the registry is stored. If the unnamed Context key is bound to a different type, the
 * Context cast fails at invoke time.
 */
internal class GetAdAssetLoaderFactory(
    private val registry: ServicesRegistry,
) : Lambda<GetAdAssetLoader>(0), Function0<GetAdAssetLoader> {

    override fun invoke(): GetAdAssetLoader {
        // The loader comes from provideGetAdCacheAssetLoader rather than a constructor, so what it
        // builds is decided there. Only Context is supplied.
        return provideGetAdCacheAssetLoader(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
        )
    }
}
