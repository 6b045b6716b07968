/*
 * Builds the coroutine exception handler as a new SDKErrorHandler on each call, using four
 * registry lookups made inside invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.SDKErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SDKErrorHandlerFactory(
    private val serviceRegistry: ServicesRegistry
) : () -> CoroutineExceptionHandler {
    override fun invoke(): CoroutineExceptionHandler {
        return SDKErrorHandler(
            serviceRegistry.resolve("io_dispatcher"),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve()
        )
    }
}
