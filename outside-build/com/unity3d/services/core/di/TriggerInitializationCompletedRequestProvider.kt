/*
 * Supplies TriggerInitializationCompletedRequest as an
 * AndroidTriggerInitializationCompletedRequest. It wires in the initialization-completed request
 * builder, the request policy bound as init_req, the GatewayClient and the diagnostic event
 * sender, all resolved from the registry at invoke time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidTriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class TriggerInitializationCompletedRequestProvider(
    private val registry: ServicesRegistry,
) : () -> TriggerInitializationCompletedRequest {
    override fun invoke(): TriggerInitializationCompletedRequest {
        // The init_req policy key differs from the other_req key used by the privacy update and
        // transaction providers, so this trigger gets a separate GetRequestPolicy binding. Lookups
        // run in the listed order, and the first failure stops the rest.
        return AndroidTriggerInitializationCompletedRequest(
            getInitializationCompletedRequest = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetInitializationCompletedRequest::class)
            ) as GetInitializationCompletedRequest,
            getRequestPolicy = registry.resolveService(
                key = ServiceKey(name = "init_req", clazz = GetRequestPolicy::class)
            ) as GetRequestPolicy,
            gatewayClient = registry.resolveService(
                key = ServiceKey(name = "", clazz = GatewayClient::class)
            ) as GatewayClient,
            sendDiagnosticEvent = registry.resolveService(
                key = ServiceKey(name = "", clazz = SendDiagnosticEvent::class)
            ) as SendDiagnosticEvent
        )
    }
}
