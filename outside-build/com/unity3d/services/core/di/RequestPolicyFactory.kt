/*
 * Returns a GetRequestPolicy backed by AndroidGetAdRequestPolicy, whose only dependency is the
 * registry's SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

@Suppress("TooManyFunctions")
internal class RequestPolicyFactory(
    val registry: ServicesRegistry
) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        // A new policy object is built per call, and the cast throws if the lookup returns another
        // type.
        return AndroidGetAdRequestPolicy(
            sessionRepository = registry.resolveService(key = ServiceKey(name = "", clazz = SessionRepository::class)) as SessionRepository
        )
    }
}
