/*
 * Exposes the module's main dispatcher as a zero-argument function. The legacy load factory asks
 * the registry for a dispatcher named main_dispatcher.
 */
package com.unity3d.services.core.di

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

internal class MainDispatcherFactory(private val module: UnityAdsModule) :
    Lambda<CoroutineDispatcher>(0), Function0<CoroutineDispatcher> {
    /**
     * Delegates straight to the module. There is no registry lookup, so nothing has to be
     * registered first.
     */
    override fun invoke(): CoroutineDispatcher = module.mainDispatcher()
}
