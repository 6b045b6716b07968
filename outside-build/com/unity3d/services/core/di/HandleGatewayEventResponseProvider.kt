/*
 * Returns a new AndroidHandleGatewayEventResponse as the HandleGatewayEventResponse on each call.
 * It takes no dependencies, so a singleton object with no registry is enough.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.AndroidHandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse

internal object HandleGatewayEventResponseProvider : () -> HandleGatewayEventResponse {
    override fun invoke(): HandleGatewayEventResponse {
        return AndroidHandleGatewayEventResponse()
    }
}
