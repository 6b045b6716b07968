/*
 * Creates a CommonCoroutineTimer that runs on a dispatcher fetched from the registry, and returns
 * it as the CoroutineTimer interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.utils.CommonCoroutineTimer
import com.unity3d.ads.core.utils.CoroutineTimer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds only the registry and keeps no timer, so each invoke yields a separate timer instance.
 */
internal class CoroutineTimerFactory(
    private val registry: ServicesRegistry,
) : Lambda<CoroutineTimer>(0), Function0<CoroutineTimer> {

    override fun invoke(): CoroutineTimer {
        // Bound to "default_dispatcher", not the main or I/O names. The timer gets whatever
        // dispatcher that name resolves to.
        return CommonCoroutineTimer(
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        )
    }
}
