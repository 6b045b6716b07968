/*
 * Builds a new BackgroundWorker on every call, passing it one dependency that is looked up in the
 * service registry during that call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.work.BackgroundWorker

internal class BackgroundWorkerFactory(
    private val registry: ServicesRegistry
) : () -> BackgroundWorker {
    override fun invoke(): BackgroundWorker {
        return BackgroundWorker(registry.resolve())
    }
}
