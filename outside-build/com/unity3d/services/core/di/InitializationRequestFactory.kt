/*
 * Supplies a new AndroidGetInitializationRequest on each call, built from the payload builder and
 * the universal request builder that the shared ServicesRegistry returns for class-only keys.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

/**
 * Implementing a no-argument function type lets an instance be invoked like a lambda wherever a
 * GetInitializationRequest provider is expected.
 */
@Suppress("TooManyFunctions")
internal class InitializationRequestFactory(
    val registry: ServicesRegistry
) : () -> GetInitializationRequest {
    /**
     * Depends on GetInitializationRequestPayload. When InitializationRequestPayloadFactory serves
     * that key, resolving this also pulls in that factory's four dependencies.
     */
    override fun invoke(): GetInitializationRequest {
        // The payload resolves before the universal request builder, so a throwing payload lookup
        // or cast leaves the second lookup unrun.
        return AndroidGetInitializationRequest(
            getInitializationRequestPayload = registry.resolveService(key = ServiceKey(name = "", clazz = GetInitializationRequestPayload::class)) as GetInitializationRequestPayload,
            getUniversalRequestForPayLoad = registry.resolveService(key = ServiceKey(name = "", clazz = GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad
        )
    }
}
