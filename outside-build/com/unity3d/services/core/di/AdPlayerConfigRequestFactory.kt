/*
 * Supplies AndroidGetAdPlayerConfigRequest objects wired to the GetUniversalRequestForPayLoad held
 * in the ServicesRegistry, and can be called as a plain () -> GetAdPlayerConfigRequest function.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

@Suppress("TooManyFunctions")
internal class AdPlayerConfigRequestFactory(
    val registry: ServicesRegistry
) : () -> GetAdPlayerConfigRequest {
    override fun invoke(): GetAdPlayerConfigRequest {
        // Each call builds a new instance, and the cast throws ClassCastException if the registry
        // returns some other type.
        return AndroidGetAdPlayerConfigRequest(
            getUniversalRequestForPayLoad = registry.resolveService(key = ServiceKey(name = "", clazz = GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad
        )
    }
}
