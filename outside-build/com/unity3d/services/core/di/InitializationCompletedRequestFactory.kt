/*
 * Builds the GetInitializationCompletedRequest implementation from the registry's
 * GetUniversalRequestForPayLoad and DeviceInfoRepository. It is exposed as a () ->
 * GetInitializationCompletedRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

@Suppress("TooManyFunctions")
internal class InitializationCompletedRequestFactory(
    val registry: ServicesRegistry
) : () -> GetInitializationCompletedRequest {
    override fun invoke(): GetInitializationCompletedRequest {
        // A new AndroidGetInitializationCompletedRequest is returned per call. The payload wrapper
        // is resolved first, then device info.
        return AndroidGetInitializationCompletedRequest(
            getUniversalRequestForPayLoad = registry.resolveService(key = ServiceKey(name = "", clazz = GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            deviceInfoRepository = registry.resolveService(key = ServiceKey(name = "", clazz = DeviceInfoRepository::class)) as DeviceInfoRepository
        )
    }
}
