/*
 * Creates the init request policy from the registered SessionRepository and returns it as the
 * general GetRequestPolicy, so callers see only that interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class GetInitRequestPolicyFactory(
    private val registry: ServicesRegistry
) : () -> GetRequestPolicy  {
    override fun invoke(): GetRequestPolicy {
        return GetInitRequestPolicy(registry.resolveService(ServiceKey("", SessionRepository::class)))
    }
}
