/*
 * Builds the Android handler for gateway universal responses, giving it the session and device
 * info repositories from the registry, and exposes only the HandleGatewayUniversalResponse
 * interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

internal class HandleGatewayUniversalResponseFactory(
    private val registry: ServicesRegistry
) : () -> HandleGatewayUniversalResponse {
    override fun invoke(): HandleGatewayUniversalResponse {
        // A new handler is constructed on every invocation.
        return AndroidHandleGatewayUniversalResponse(
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class))
        )
    }
}
