/*
 * Provides the GatewayClient interface by constructing a new CommonGatewayClient on each call. All
 * four constructor arguments come from separate registry lookups made inside invoke, and callers
 * receive only the interface type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.ads.gatewayclient.GatewayClient

internal class GatewayClientFactory(
    private val serviceRegistry: ServicesRegistry
) : () -> GatewayClient {
    override fun invoke(): GatewayClient {
        return CommonGatewayClient(
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve(),
            serviceRegistry.resolve()
        )
    }
}
