/*
 * Obtains a Job from UnityAdsModule.publicApiJob, giving it the DiagnosticEventRepository resolved
 * from the registry. How the Job uses that repository is decided by the module.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import kotlinx.coroutines.Job

internal class PublicApiJobProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> Job {
    override fun invoke(): Job {
        return module.publicApiJob(
            diagnosticEventRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = DiagnosticEventRepository::class)
            ) as DiagnosticEventRepository
        )
    }
}
