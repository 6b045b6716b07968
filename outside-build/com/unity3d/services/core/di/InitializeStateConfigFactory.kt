/*
 * Creates a new InitializeStateConfig task on every call. Both of its constructor arguments are
 * looked up in the service registry at that moment, not when the factory is built.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.task.InitializeStateConfig

internal class InitializeStateConfigFactory(
    private val serviceRegistry: ServicesRegistry
) : () -> InitializeStateConfig {
    override fun invoke(): InitializeStateConfig {
        return InitializeStateConfig(
            serviceRegistry.resolve(),
            serviceRegistry.resolve()
        )
    }
}
