/*
 * Hands scope creation to UnityAdsModule.initCoroutineScope and feeds it three registry entries.
 * The module held at construction, not this class, decides how the CoroutineScope is put together
 * from the dispatchers, handler and job.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class InitCoroutineScopeProvider(private val module: UnityAdsModule, private val registry: ServicesRegistry): Lambda<CoroutineScope>(0), Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope {
        // The exception handler and the job come from the keys named sdk and public_job. Each name
        // must match its registration exactly.
        return module.initCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers, registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler, registry.resolveService(ServiceKey("public_job", Job::class)) as Job)
    }
}
