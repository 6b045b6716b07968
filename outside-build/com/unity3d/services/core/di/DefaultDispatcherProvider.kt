/*
 * Returns whatever the module's defaultDispatcher gives, with no registry lookups, so it can run
 * before anything is registered.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function0

/**
 * Default dispatcher; Provider4 supplies the IO one with the same type.
 */
internal class DefaultDispatcherProvider(private val moduleInstance: UnityAdsModule) : Function0<CoroutineDispatcher> {
    override fun invoke(): CoroutineDispatcher = moduleInstance.defaultDispatcher()
}
