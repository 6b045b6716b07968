/*
 * Unlike the other factories here, this one does not call a constructor. It hands registry lookups
 * to UnityAdsModule.showCoroutineScope, which builds the CoroutineScope. It also uses named keys,
 * "sdk" and "public_job", to pick particular registrations.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

@Suppress("TooManyFunctions")
internal class ShowCoroutineScopeFactory(
    val module: UnityAdsModule,
    val registry: ServicesRegistry
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // The sdkJob parameter receives the CoroutineExceptionHandler registered under "sdk", and
        // publicJob receives the Job under "public_job". If a key's name does not match its
        // registration, the lookup resolves a different or absent service.
        return module.showCoroutineScope(
            dispatchers = registry.resolveService(key = ServiceKey(name = "", clazz = ISDKDispatchers::class)) as ISDKDispatchers,
            sdkJob = registry.resolveService(key = ServiceKey(name = "sdk", clazz = CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
            publicJob = registry.resolveService(key = ServiceKey(name = "public_job", clazz = Job::class)) as Job
        )
    }
}
