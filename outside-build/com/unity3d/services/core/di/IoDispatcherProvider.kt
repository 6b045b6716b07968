/*
 * Returns the module's ioDispatcher result without touching the registry. Several factories here
 * look up a dispatcher under the name io_dispatcher.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function0

/**
 * IO dispatcher; same CoroutineDispatcher type as Provider3's default one.
 */
internal class IoDispatcherProvider(private val moduleInstance: UnityAdsModule) : Function0<CoroutineDispatcher> {
    override fun invoke(): CoroutineDispatcher = moduleInstance.ioDispatcher()
}
