/*
 * Builds a GetPrivacyUpdateRequest around the GetUniversalRequestForPayLoad resolved from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetPrivacyUpdateRequestFactory(
    private val registry: ServicesRegistry
) : () -> GetPrivacyUpdateRequest {
    override fun invoke(): GetPrivacyUpdateRequest {
        // GetUniversalRequestForPayLoadFactory shows how that dependency is itself assembled.
        return GetPrivacyUpdateRequest(
            getUniversalRequestForPayLoad = registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class))
        )
    }
}
