/*
 * Builds the Android implementation of GetUniversalRequestForPayLoad from the
 * GetUniversalRequestSharedData held in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class GetUniversalRequestForPayLoadFactory(
    private val registry: ServicesRegistry
) : () -> GetUniversalRequestForPayLoad {
    override fun invoke(): GetUniversalRequestForPayLoad {
        // Resolving here pulls in the chain that GetUniversalRequestSharedDataFactory assembles.
        return AndroidGetUniversalRequestForPayLoad(
            getUniversalRequestSharedData = registry.resolveService(ServiceKey("", GetUniversalRequestSharedData::class))
        )
    }
}
