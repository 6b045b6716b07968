/*
 * Produces an AsyncTokenStorage by handing the module a token store and a metrics sender from the
 * registry, and defers both lookups until invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The module and registry are the only state. Both are fixed at construction because invoke reads
 * them on every call.
 */
internal class AsyncTokenStorageFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<AsyncTokenStorage>(0), Function0<AsyncTokenStorage> {

    override fun invoke(): AsyncTokenStorage {
        // TokenStorage and SDKMetricsSender are resolved on each invoke and passed in
        // asyncTokenStorage's parameter order. A missing registration fails this call.
        return module.asyncTokenStorage(
            registry.resolveService(ServiceKey("", TokenStorage::class)) as TokenStorage,
            registry.resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender,
        )
    }
}
