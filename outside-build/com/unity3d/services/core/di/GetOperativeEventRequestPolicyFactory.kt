/*
 * Creates the operative event request policy from the registered SessionRepository, typed as the
 * shared GetRequestPolicy interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class GetOperativeEventRequestPolicyFactory(
    private val registry: ServicesRegistry
): () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        // Each call returns a fresh GetOperativeEventRequestPolicy.
        return GetOperativeEventRequestPolicy(
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
