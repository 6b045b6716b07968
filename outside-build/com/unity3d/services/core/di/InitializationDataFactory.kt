/*
 * Assembles AndroidGetInitializationData from two other use cases in the registry: the
 * initialization request payload builder and the shared universal-request data. The first of these
 * has the type that InitializationRequestPayloadFactory produces.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationData
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

@Suppress("TooManyFunctions")
internal class InitializationDataFactory(
    val registry: ServicesRegistry
) : () -> GetInitializationData {
    override fun invoke(): GetInitializationData {
        // Lookups follow argument order. A mismatched type on GetInitializationRequestPayload
        // throws before GetUniversalRequestSharedData is fetched.
        return AndroidGetInitializationData(
            getInitializationRequestPayload = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetInitializationRequestPayload::class)
            ) as GetInitializationRequestPayload,
            getUniversalRequestSharedData = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetUniversalRequestSharedData::class)
            ) as GetUniversalRequestSharedData
        )
    }
}
