package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import fx.c2_2
import fx.k0_2
import fx.o0_2

@Suppress("TooManyFunctions")
internal class ShowCoroutineScopeFactory(
    val module: UnityAdsModule,
    val registry: ServicesRegistry
) : () -> o0_2 {
    /**
     * The two jobs are looked up under the distinct names "sdk" and "public_job". Renaming either
     * here without changing its registration breaks the lookup.
     */
    override fun invoke(): o0_2 {
        return module.showCoroutineScope(
            dispatchers = registry.resolveService(key = ServiceKey(name = "", clazz = ISDKDispatchers::class)) as ISDKDispatchers,
            sdkJob = registry.resolveService(key = ServiceKey(name = "sdk", clazz = k0_2::class)) as k0_2,
            publicJob = registry.resolveService(key = ServiceKey(name = "public_job", clazz = c2_2::class)) as c2_2
        )
    }
}
