/*
 * Supplies a GetWebViewCacheAssetLoader by passing the registered Context to
 * provideGetWebViewCacheAssetLoader when invoked.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Stores nothing but the registry, so the Context is read again and the provide function is called
 * again on every invoke.
 */
internal class GetWebViewCacheAssetLoaderFactory(
    private val registry: ServicesRegistry,
) : Lambda<GetWebViewCacheAssetLoader>(0), Function0<GetWebViewCacheAssetLoader> {

    override fun invoke(): GetWebViewCacheAssetLoader {
        // Same shape as the ad cache factory, but it returns a GetWebViewCacheAssetLoader. Both
        // depend only on the registered Context.
        return provideGetWebViewCacheAssetLoader(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
        )
    }
}
