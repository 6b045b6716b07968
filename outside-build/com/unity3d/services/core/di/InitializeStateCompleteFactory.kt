/*
 * Builds a fresh InitializeStateComplete task each time it is invoked. Its only constructor
 * argument is taken from the service registry during that call.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.task.InitializeStateComplete

internal class InitializeStateCompleteFactory(
    private val serviceRegistry: ServicesRegistry
) : () -> InitializeStateComplete {
    override fun invoke(): InitializeStateComplete {
        return InitializeStateComplete(
            serviceRegistry.resolve()
        )
    }
}
