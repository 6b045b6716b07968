/*
 * Creates the policy for other requests from the registered SessionRepository and returns it as
 * the shared GetRequestPolicy interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class GetOtherRequestPolicyFactory(
    private val registry: ServicesRegistry
) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        // A new GetOtherRequestPolicy is built per call.
        return GetOtherRequestPolicy(
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
