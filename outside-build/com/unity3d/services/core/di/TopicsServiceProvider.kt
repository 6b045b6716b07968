/*
 * Obtains a TopicsService from the module's topicsService, passing it the registered Context and
 * SDK dispatchers.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0

/**
 * Same inputs as the measurements provider; each invoke resolves them afresh and asks the module
 * for a topics service.
 */
internal class TopicsServiceProvider(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) :
    Function0<TopicsService> {
    /**
     * Context goes first and ISDKDispatchers second. The module is called only after both lookups
     * succeed.
     */
    override fun invoke(): TopicsService = moduleInstance.topicsService(
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("", ISDKDispatchers::class))
    )
}
