/*
 * Creates a new InitializeSDK task on every invocation and wires all nine of its constructor
 * arguments from the service registry at that moment. Because the factory is a () -> InitializeSDK
 * function type, it can be handed to anything that expects a no-argument supplier.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.task.InitializeSDK

internal class InitializeSDKFactory(
    private val serviceRegistry: ServicesRegistry
) : () -> InitializeSDK {
    override fun invoke(): InitializeSDK {
        return InitializeSDK(
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
        )
    }
}
