/*
 * Produces a CoroutineScope by delegating to UnityAdsModule.omidCoroutineScope. It passes in the
 * SDK dispatchers, the exception handler bound as sdk, and the Job bound as public_job. How the
 * scope is built is decided inside the module; this provider only gathers its three inputs from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class OmidCoroutineScopeProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // Every dependency is looked up on each invoke, so the parent Job is whatever the registry
        // returns for public_job at that moment.
        return module.omidCoroutineScope(
            dispatchers = registry.resolveService(
                key = ServiceKey(name = "", clazz = ISDKDispatchers::class)
            ) as ISDKDispatchers,
            errorHandler = registry.resolveService(
                key = ServiceKey(name = "sdk", clazz = CoroutineExceptionHandler::class)
            ) as CoroutineExceptionHandler,
            parentJob = registry.resolveService(
                key = ServiceKey(name = "public_job", clazz = Job::class)
            ) as Job
        )
    }
}
