/*
 * Builds an InitializeStateConfigWithLoader task on each invocation from four registry lookups.
 * The lookups run inside invoke rather than at construction, so the dependencies need to be
 * registered only before invoke is called, not before the factory is created.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

internal class InitializeStateConfigWithLoaderFactory(
    private val serviceRegistry: ServicesRegistry
) : () -> InitializeStateConfigWithLoader {
    override fun invoke(): InitializeStateConfigWithLoader {
        return InitializeStateConfigWithLoader(
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
        )
    }
}
