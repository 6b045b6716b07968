/*
 * Creates CommonGetInitializationState, which needs only the SessionRepository from the
 * ServicesRegistry, and exposes creation as a () -> GetInitializationState.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.GetInitializationState

@Suppress("TooManyFunctions")
internal class InitializationStateFactory(
    val registry: ServicesRegistry
) : () -> GetInitializationState {
    override fun invoke(): GetInitializationState {
        // This is a single lookup and cast. A wrong type throws ClassCastException, and each call
        // yields a new instance.
        return CommonGetInitializationState(
            sessionRepository = registry.resolveService(
                key = ServiceKey(
                    name = "",
                    clazz = SessionRepository::class
                )
            ) as SessionRepository
        )
    }
}
