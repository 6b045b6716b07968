/*
 * Produces CommonSetInitializationState from the registry's SessionRepository. It has the same
 * single dependency that InitializationStateFactory uses for CommonGetInitializationState.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.SetInitializationState

@Suppress("TooManyFunctions")
internal class SetInitializationStateFactory(
    val registry: ServicesRegistry
) : () -> SetInitializationState {
    override fun invoke(): SetInitializationState {
        // This is a single lookup and as-cast. A type mismatch throws ClassCastException, and
        // every call constructs a new instance.
        return CommonSetInitializationState(
            sessionRepository = registry.resolveService(
                key = ServiceKey(
                    name = "",
                    clazz = SessionRepository::class
                )
            ) as SessionRepository
        )
    }
}
