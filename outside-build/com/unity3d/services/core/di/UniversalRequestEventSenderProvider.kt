/*
 * Builds a UniversalRequestEventSender from the GatewayClient and the HandleGatewayEventResponse,
 * both resolved from the registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient

internal class UniversalRequestEventSenderProvider(
    private val registry: ServicesRegistry,
) : () -> UniversalRequestEventSender {
    override fun invoke(): UniversalRequestEventSender {
        // HandleGatewayEventResponseProvider returns the type this second key names. A binding of
        // another type would fail at the `as` cast before the sender is created.
        return UniversalRequestEventSender(
            gatewayClient = registry.resolveService(
                key = ServiceKey(name = "", clazz = GatewayClient::class)
            ) as GatewayClient,
            handleGatewayEventResponse = registry.resolveService(
                key = ServiceKey(name = "", clazz = HandleGatewayEventResponse::class)
            ) as HandleGatewayEventResponse
        )
    }
}
