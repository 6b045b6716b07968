/*
 * Supplies GetTransactionRequest as a CommonGetTransactionRequest, built around the
 * DeviceInfoRepository resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.CommonGetTransactionRequest
import com.unity3d.ads.core.domain.events.GetTransactionRequest

internal class GetTransactionRequestProvider(
    private val registry: ServicesRegistry,
) : () -> GetTransactionRequest {
    override fun invoke(): GetTransactionRequest {
        // Returning the interface type keeps consumers independent of the concrete class. The same
        // device-info key is also resolved by GetOperativeEventRequestProvider.
        return CommonGetTransactionRequest(
            deviceInfoRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = DeviceInfoRepository::class)
            ) as DeviceInfoRepository
        )
    }
}
