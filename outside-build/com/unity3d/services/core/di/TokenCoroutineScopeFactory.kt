/*
 * Produces the token CoroutineScope by handing getTokenCoroutineScope from UnityAdsModule three
 * registry lookups: the dispatchers, the handler named "sdk" and the job named "public_job".
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the module only for its scope builder.
 */
internal class TokenCoroutineScopeFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> CoroutineScope {
    /**
     * Same three dependencies and keys as TransactionCoroutineScopeFactory; only
     * getTokenCoroutineScope is called instead of transactionCoroutineScope.
     */
    override fun invoke(): CoroutineScope {
        // with(module) makes the module the receiver, so getTokenCoroutineScope is called
        // unqualified.
        return with(module) {
            getTokenCoroutineScope(
                isdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
                exceptionHandler = registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
                parentJob = registry.resolveService(ServiceKey("public_job", Job::class))
            )
        }
    }
}
