package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import fx.c2_2
import fx.k0_2
import fx.o0_2

internal class TransactionCoroutineScopeFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> o0_2 {
    /**
     * Same keys as TokenCoroutineScopeFactory; only the module method differs, here
     * transactionCoroutineScope instead of getTokenCoroutineScope.
     */
    override fun invoke(): o0_2 {
        return with(module) {
            transactionCoroutineScope(
                isdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
                exceptionHandler = registry.resolveService(ServiceKey("sdk", k0_2::class)),
                parentJob = registry.resolveService(ServiceKey("public_job", c2_2::class))
            )
        }
    }
}
