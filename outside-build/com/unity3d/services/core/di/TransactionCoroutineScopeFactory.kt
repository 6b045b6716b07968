/*
 * Produces a CoroutineScope from UnityAdsModule.transactionCoroutineScope, fed by three registry
 * lookups. It shares the exception handler and parent job keys with the token scope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Every dependency is fetched at invoke time, so the registry must hold all three by then.
 */
internal class TransactionCoroutineScopeFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> CoroutineScope {
    /**
     * Same keys as TokenCoroutineScopeFactory; only the module method differs, here
     * transactionCoroutineScope instead of getTokenCoroutineScope.
     */
    override fun invoke(): CoroutineScope {
        // with(module) makes the module the receiver for transactionCoroutineScope.
        return with(module) {
            transactionCoroutineScope(
                isdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
                exceptionHandler = registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
                parentJob = registry.resolveService(ServiceKey("public_job", Job::class))
            )
        }
    }
}
