/*
 * Builds a SendPrivacyUpdateRequest from three registry lookups: the privacy update request
 * builder, the request policy bound as other_req, and the GatewayClient. All three are resolved
 * when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class SendPrivacyUpdateRequestProvider(
    private val registry: ServicesRegistry,
) : () -> SendPrivacyUpdateRequest {
    override fun invoke(): SendPrivacyUpdateRequest {
        // The policy key's name chooses among GetRequestPolicy bindings. This provider and the
        // transaction observer ask for other_req, while the initialization-completed trigger asks
        // for init_req. Here that policy is passed as getUniversalRequestPolicy.
        return SendPrivacyUpdateRequest(
            getPrivacyUpdateRequest = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetPrivacyUpdateRequest::class)
            ) as GetPrivacyUpdateRequest,
            getUniversalRequestPolicy = registry.resolveService(
                key = ServiceKey(name = "other_req", clazz = GetRequestPolicy::class)
            ) as GetRequestPolicy,
            gatewayClient = registry.resolveService(
                key = ServiceKey(name = "", clazz = GatewayClient::class)
            ) as GatewayClient
        )
    }
}
