/*
 * Creates the InitializeStateNetworkError task and gives it the SDK dispatchers from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The registry is the only field and is read only inside invoke, so construction succeeds even
 * before ISDKDispatchers is registered.
 */
internal class InitializeStateNetworkErrorFactory(
    private val registry: ServicesRegistry,
) : Lambda<InitializeStateNetworkError>(0), Function0<InitializeStateNetworkError> {

    override fun invoke(): InitializeStateNetworkError {
        // Needs only ISDKDispatchers. The cast fails when invoke runs if that key is bound to
        // another type.
        return InitializeStateNetworkError(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        )
    }
}
